/*
 * Builds and posts one notification per call: it registers the channel, wraps an intent for
 * SinglePost that carries the post id, and adds a large picture when the image URL downloads and
 * decodes. A tap opens the post and dismisses the notification. Notifying again with the same id
 * replaces the earlier notification.
 */
package com.melsator.smtv.common.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.melsator.smtv.R;
import com.melsator.smtv.singlepage.SinglePost;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows push messages as notifications that open the post they name.
 */
public class GCMClientManager {
    private static final String CHANNEL_ID = "posts";

    /**
     * Blocks while the image downloads, so it is called off the main thread.
     */
    public static void createNotification(String title, String body, String imageUrl, Context context,
                                          int notificationId, String singleId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so each call can
        // register it before posting.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        Intent intent = new Intent(context, SinglePost.class);
        intent.putExtra("single_id", singleId);
        // NEW_TASK lets the start work from a context that is not an activity; CLEAR_TOP drops any
        // screens above an open SinglePost.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code, so notifications with different ids
        // keep separate pending intents, and FLAG_UPDATE_CURRENT puts the newest post id into a
        // reused one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icn_all_news)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // A null bitmap from an empty URL, a failed read or undecodable data leaves a plain text
        // notification.
        Bitmap image = downloadImage(imageUrl);
        if (image != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(image).setSummaryText(body));
        }
        notificationManager.notify(notificationId, builder.build());
    }

    private static Bitmap downloadImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // The stream closes on both return paths, and any IOException is printed and treated as no
        // image.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
