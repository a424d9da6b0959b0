package com.melsator.smtv;

import android.app.Application;

import com.melsator.smtv.common.net.NetworkRestAdapter;

/**
 * Builds the shared rest adapter before any screen asks a manager for data.
 */
public class SmtvApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in the application's onCreate, so the adapter exists before any activity starts.
        NetworkRestAdapter.getInstance().initRestAdapter(this);
    }
}
