/*
 * A custom AlertDialog whose layout is picked by mode. Mode 1 is a bottom sheet with two choices
 * and a cancel button, mode 2 is a waiting dialog with a progress bar, and mode 3 is a prompt with
 * confirm and cancel. The constructors inflate the view and set the labels. onCreate, which runs
 * on the first show, installs the view and wires the cancel button. show and dismiss add steps for
 * each mode, and DailogShow stores the message that show writes into tvContent for modes 2 and 3.
 */
package com.garnetix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.wtcf.R;

public class CustomAliertDailog extends AlertDialog implements View.OnClickListener {
  /**
   * @Fields DAILOG_MODE 自定义的对话框类型
   *    1代表从屏幕底部出来的两项选择对话框
   *    2代表带进度条的等待对话框
   *    3代表确认/取消的提示对话框
   */
  int DAILOG_MODE = 0;
  ProgressBar par;
  Context context;
  View view;
  RelativeLayout relative;
  TextView prompt_dialog_no,prompt_dialog_ok,dialog_Sex_cancel,dialog_Sex_man,dialog_Sex_woman;
  /**
   * @Fields ismodetwofirst 模式1的对话框是否已创建，是的话再次显示时重新设置进入动画。
   */
  boolean ismodetwofirst = false;
  public CustomAliertDailog(Context mcontext, int mode) {
    super(mcontext);
    this.DAILOG_MODE = mode;
    this.context = mcontext;
    // With this constructor, any mode other than 2 or 3 leaves view null, so mode 1 relies on the
    // four-argument constructor.
    if (mode == 3) {
      view = LayoutInflater.from(context).inflate(R.layout.custom_prompt_dialog, null); // 创建自定义视图
      tvContent = (TextView) view.findViewById(R.id.prompt_dialog_content);
      prompt_dialog_ok = (TextView) view.findViewById(R.id.prompt_dialog_ok);
      prompt_dialog_ok.setText(BaseApplication.TextValue.Confirm);
      prompt_dialog_no = (TextView) view.findViewById(R.id.prompt_dialog_no);
      prompt_dialog_no.setText(BaseApplication.TextValue.Cancel);
    } else if (mode == 2) {
      view = LayoutInflater.from(mcontext).inflate(R.layout.custom_alert_dialog, null); // 创建自定义视图
      tvContent = (TextView) view.findViewById(R.id.dialog_content);
    }
  }
  public CustomAliertDailog(Context mcontext, int mode,String topStr,String downStr) {
	    super(mcontext);
	  	    this.DAILOG_MODE = mode;
	    this.context = mcontext;
	      // This layout is inflated whatever mode is passed. topStr and downStr label the two
	      // choices.
	      view = LayoutInflater.from(mcontext).inflate(R.layout.custom_alert_sexdialog, null);
	    // 创建自定义视图
	   dialog_Sex_cancel = (TextView) view.findViewById(R.id.dialog_Sex_cancel);
	   dialog_Sex_cancel.setText(BaseApplication.TextValue.Cancel);
	   dialog_Sex_cancel = (TextView) view.findViewById(R.id.dialog_Sex_cancel);
	                           dialog_Sex_cancel.setText(BaseApplication.TextValue.Cancel);
	                           dialog_Sex_man = (TextView) view.findViewById(R.id.dialog_Sex_man);
	                           dialog_Sex_man.setText(topStr);
	                           dialog_Sex_woman = (TextView) view.findViewById(R.id.dialog_Sex_woman);
	                           dialog_Sex_woman.setText(downStr);
	  }
  
  
  
  public View getView() {
    return view;
  }

 

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    switch (DAILOG_MODE) {
      case 1:

        setContentView(view); // 设置自定义视图
         relative = (RelativeLayout) view.findViewById(R.id.dialog_Sex_relative);
        getWindow().setGravity(Gravity.BOTTOM);
        relative.setAnimation(AnimationUtils.loadAnimation(context, R.anim.sexanimin));
        view.findViewById(R.id.dialog_Sex_cancel).setOnClickListener(this);
        // Records that relative now exists, so later shows can replay the entry animation.
        ismodetwofirst = true;
        break;
      case 2:
        setContentView(view); // 设置自定义视图
        par = (ProgressBar) findViewById(R.id.dialog_progress);
        break;
      case 3:
        setContentView(view); // 设置自定义视图
        // Only the cancel button is wired here, and it dismisses through onClick. The confirm
        // button can be reached through getView.
        view.findViewById(R.id.prompt_dialog_no).setOnClickListener(this); // 获取自定义视图中的按钮
        break;
      default:
        break;
    }
  }

  /**
   * Found in the constructor for modes 2 and 3. show copies content into it.
   */
  TextView tvContent;
  String content;
  public void DailogShow(String mcontent) {
    this.content = mcontent;
    this.show();
  }

  @Override
  public void show() {
    if (DAILOG_MODE == 1) {
      // On the first show, onCreate has not run yet and relative is still null. onCreate then sets
      // the animation itself.
      if (ismodetwofirst) {
        relative.setAnimation(AnimationUtils.loadAnimation(context, R.anim.sexanimin));
      }
    } else if (DAILOG_MODE > 1) {
      // Calling show directly reuses the last DailogShow text, which is null before the first
      // DailogShow.
      tvContent.setText(content);
    }
    super.show();
  }

  @Override
  public void dismiss() {
    if (DAILOG_MODE == 2) {
      par.clearAnimation();
    }
    super.dismiss();
  }

  @Override
  public void onClick(View v) {
    dismiss();
  }


}
