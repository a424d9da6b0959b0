/*
 * Covers push from end to end. MainActivity must start RegistrationIntentService, whose run stores
 * the instance token in preferences and sends it to the server's register path without writing it
 * to the log. A push message handed to PushNotificationService must then post a notification with
 * the message text, whose tap intent opens SinglePost with the post id.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.melsator.smtv.common.Utility.Constants.AppConstant;
import com.melsator.smtv.common.gcm.service.PushNotificationService;
import com.melsator.smtv.common.gcm.service.RegistrationIntentService;
import com.melsator.smtv.common.io.PreferenceManager;
import com.melsator.smtv.home.ui.MainActivity;
import com.melsator.smtv.singlepage.SinglePost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void mainActivityRegistersTheDeviceTokenWithTheServer() throws Exception {
        NewsServer server = Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent registration = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());

        // Robolectric does not run started services, so the queued intent is handled here on the
        // test thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        Application app = RuntimeEnvironment.getApplication();
        // Asking again with the same project number and scope is expected to return the token the
        // service stored.
        String token = InstanceID.getInstance(app).getToken(AppConstant.PROJECT_NUMBER,
                GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        assertEquals(token, PreferenceManager.getInstance(app).getPushToken());
        // The device_token and gcm parameters both carry the token, and device_type is fixed to
        // Android.
        Backend.waitFor(() -> server.requests.contains(
                "/register?device_token=" + token + "&device_type=Android&gcm=" + token));
        // Every log line is scanned, so the token must appear in none of them.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void pushMessageShowsANotificationThatOpensThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, PushNotificationService.class).putExtra("message", "Rail link reopens")
                .putExtra("single_id", "3").putExtra("imageUrl", "http://localhost:8765/images/post.png");
        Robolectric.buildIntentService(PushNotificationService.class, message).create().handleIntent();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Looked up by the service's fixed notification id.
        Notification notification = shadowOf(notifications).getNotification(PushNotificationService.MESSAGE_NOTIFICATION_ID);
        assertEquals("Rail link reopens", notification.extras.getString(Notification.EXTRA_TEXT));
        // Robolectric keeps the intent wrapped in the PendingIntent, and it is checked in place of
        // a real tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SinglePost.class.getName(), tap.getComponent().getClassName());
        assertEquals("3", tap.getStringExtra("single_id"));
    }
}
