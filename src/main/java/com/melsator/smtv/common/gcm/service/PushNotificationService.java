/*
 * Receives push messages and turns each one into a notification. onMessageReceived pulls the
 * message text, an image URL and an id from the payload and passes them with a fixed notification
 * id to GCMClientManager, which builds the notification.
 */
package com.melsator.smtv.common.gcm.service;

import android.os.Bundle;
import android.util.Log;

import com.melsator.smtv.common.gcm.GCMClientManager;
import com.google.android.gms.gcm.GcmListenerService;

public class PushNotificationService extends GcmListenerService {
    public static final int MESSAGE_NOTIFICATION_ID = 435345;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A key missing from the payload yields null, and that null is passed on unchanged to
        // createNotification.
        String message = data.getString("message");
        String single_id = data.getString("single_id");
        Log.d("----", "PushNotificationService from " + from);
        Log.d("----", "PushNotificationService data " + data);
        String image_url = data.getString("imageUrl");
        // The title is always empty; only the body, image and id come from the payload.
        createNotification("", message, image_url, single_id);
    }

    private void createNotification(String title, String body, String image_url, String single_id) {
        GCMClientManager.createNotification(title, body, image_url, getBaseContext(), MESSAGE_NOTIFICATION_ID, single_id);
    }
}
