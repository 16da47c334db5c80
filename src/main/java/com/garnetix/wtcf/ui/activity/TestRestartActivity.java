package com.garnetix.wtcf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Restarts the app on a given screen: opens it in a new task that replaces the old one, then
 * closes itself.
 */
public class TestRestartActivity extends Activity {

    public static void restartApp(Context context, Intent intent) {
        Intent restart = new Intent(context, TestRestartActivity.class);
        restart.putExtra("restart_intent", intent);
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(restart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent().getParcelableExtra("restart_intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
