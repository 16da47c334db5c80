/*
 * Lets the user enter a server address and an image server address with ports, store them as
 * config entries and restart the app. submit checks and saves each address in turn, and stops with
 * a toast at the first problem. On success it finishes all activities through the application
 * instance and restarts into MainActivity. An empty address passes the check and is not saved.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

public class TestActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_host)
    EditText etHost;

    @BindView(R.id.et_host_port)
    EditText etHostPort;

    @BindView(R.id.et_image)
    EditText etImage;

    @BindView(R.id.et_image_port)
    EditText etImagePort;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_test);
        ButterKnife.bind(this);
    }

    @OnClick
    void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvSubmit) {
            submit();
        }
    }

    private void submit() {
        String host = etHost.getText().toString();
        String hostPort = etHostPort.getText().toString();
        // An empty host passes here; only a malformed one stops submit.
        if (!isValidAddress(host)) {
            Toast.makeText(this, "服务器地址不合法", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(host)) {
            if (TextUtils.isEmpty(hostPort)) {
                Toast.makeText(this, "输入服务器端口号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The host is saved before the image address is checked, so a later image error leaves
            // the new host already stored.
            AppUtils.saveConfig("_HOST", "http://" + host + ":" + hostPort + "/interface/interfacecode.do?returntype=2", this);
        }

        String image = etImage.getText().toString();
        String imagePort = etImagePort.getText().toString();

        if (!isValidAddress(image)) {
            Toast.makeText(this, "图片地址不合法", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(image)) {
            if (TextUtils.isEmpty(imagePort)) {
                Toast.makeText(this, "输入图片地址端口号", Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtils.saveConfig("_IMAGE_HOST", "http://" + image + ":" + imagePort + "/interface/interfacecode.do?returntype=2", this);
        }

        // This is reached only if no non-empty address failed. When both were empty nothing was
        // saved, so the user is asked for an address.
        if (TextUtils.isEmpty(image) && TextUtils.isEmpty(host)) {
            Toast.makeText(this, "输入地址", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();

        // finishAll runs on the application instance first, and then restartApp is given a fresh
        // MainActivity intent.
        WTCFApplication.instance.finishAll();

        TestRestartActivity.restartApp(this, new Intent(this, MainActivity.class));
    }

    /**
     * Empty or null input counts as valid. Otherwise the input needs exactly four dot-separated
     * groups of one to three digits, each at most 255, so "1.2.3" fails with three groups and
     * "1..2.3" with an empty one.
     */
    private boolean isValidAddress(String address) {
        boolean result = true;
        if (!TextUtils.isEmpty(address)) {
            // split takes a regex, so the dot is escaped; a bare dot would match every character.
            String[] array = address.split("\\.");
            if (array.length == 4) {
                for (String temp : array) {
                    //如果不符合数字和.的规则
                    if (!temp.matches("^[0-9]{1,3}$") || Integer.parseInt(temp) > 255) {
                        result = false;
                        break;
                    }
                }
                // This returns false at the first bad group, or true when all four groups pass.
                return result;
            } else {
                result = false;
            }
        }
        return result;
    }
}
