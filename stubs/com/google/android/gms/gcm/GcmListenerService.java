/*
 * Stand-in for Google Play services' GcmListenerService (Google's push service is not reachable
 * here): a service that hands each message intent's extras to onMessageReceived on a worker
 * thread.
 */
package com.google.android.gms.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public abstract class GcmListenerService extends IntentService {

    public GcmListenerService() {
        super("GcmListenerService");
    }

    public abstract void onMessageReceived(String from, Bundle data);

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle data = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        onMessageReceived(data.getString("from"), data);
    }
}
