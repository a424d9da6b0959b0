/*
 * Shows a launch screen for three seconds, then checks connectivity and opens either the home
 * screen or a network-error screen before closing itself. The delayed task runs on the main thread
 * through a Handler, and onDestroy cancels it so a closed splash opens nothing.
 */
package com.melsator.smtv.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.melsator.smtv.ShowNetwork;
import com.melsator.smtv.common.Utility.NetworkUtils;
import com.melsator.smtv.home.ui.MainActivity;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread with the activity, so the posted task runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Connectivity is checked when the delay ends, not when the activity starts; when
                // offline the helper has already shown a toast.
                if (NetworkUtils.hasInternetConnectionOtherwiseShowToast(getApplicationContext())) {
                    startNextScreen();
                } else {
                    showErrorScreen();
                }
                finish();
            }

        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends drops the delayed start, so it opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * show the network error message screen
     */
    private void showErrorScreen() {
        Intent errorIntent = new Intent(this, ShowNetwork.class);
        startActivity(errorIntent);
        finish();
    }

    /***
     * start the home screen
     */
    private void startNextScreen() {
        // Either path finishes the splash after starting the next screen, so Back from there does
        // not return here.
        Intent nextIntent = new Intent(this, MainActivity.class);
        startActivity(nextIntent);
        finish();
    }
}
