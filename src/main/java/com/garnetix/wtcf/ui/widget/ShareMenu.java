/*
 * A bottom share sheet built on a Dialog. The constructor inflates the menu layout, binds its
 * three views through Butter Knife, and places the dialog at the bottom of the screen at full
 * screen width. Clicks on cancel, QQ and Weibo go to a ShareMenuListener. The back key calls the
 * listener's onCancel, or dismisses the dialog if no listener is set. show opens the dialog only
 * while the activity is not destroyed or finishing.
 */
package com.garnetix.wtcf.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.ui.activity.BaseActivity;

/**
 * 分享菜单
 */
public class ShareMenu {
    /**
     * This may stay null; every use checks it first.
     */
    ShareMenuListener listener;
    private Dialog dialog;
    private BaseActivity activity;

    public ShareMenu(BaseActivity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.view_share_menu, null);
        // Binding happens before the dialog exists and fills the fields that onClick compares
        // against.
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(activity, R.style.ShareMenuDialog);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = AppUtils.getScreenWidth(this.activity);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited params are passed back to the dialog so the bottom gravity and full width
        // apply.
        dialog.onWindowAttributesChanged(windowParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only key down acts, so one press calls the listener once rather than for both
                // down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (listener != null) {
                            listener.onCancel();
                        } else {
                            dismiss();
                        }
                    }
                }
                // Returning false lets the dialog's own back handling run as well, so back also
                // cancels the dialog when a listener is set.
                return false;
            }
        });
    }

    public void setListener(ShareMenuListener shareMenuListener) {
        this.listener = shareMenuListener;
    }



    @OnClick({R.id.ib_cancel, R.id.tv_share_qq, R.id.tv_share_weibo})
    void onClick(View v) {
        // The comparison works only after ButterKnife.bind in the constructor has set these
        // fields.
        if (v == ibCancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == tvShareQQ) {
            if (listener != null) {
                listener.onShareQQ();
            }
        } else if (v == tvShareWeibo) {
            if (listener != null) {
                listener.onShareWeibo();
            }
        }
    }

    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQQ;
    @BindView(R.id.tv_share_weibo)
    TextView tvShareWeibo;

    public void show() {
        // Before JELLY_BEAN_MR2 the destroyed and finishing checks are skipped, and only a
        // non-null activity is needed.
        if ((activity != null)
                && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) ? !(activity.isDestroyed() || activity.isFinishing()) : true)) {
            // A dialog that is already showing is dismissed and then shown again.
            dismiss();
            if (dialog != null)
                dialog.show();
        }
    }

    public void dismiss() {
        // Calling this while the dialog is hidden does nothing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
