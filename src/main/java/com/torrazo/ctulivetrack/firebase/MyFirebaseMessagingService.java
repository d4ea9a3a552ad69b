/*
 * Turns Firebase Cloud Messaging data messages into a system notification that opens HomeActivity
 * when tapped. onMessageReceived re-serialises the data map through Gson into a JSONObject and
 * reads the status, title and body keys. It posts a notification through sendNotification only
 * when the title is non-empty and the status is exactly "1". sendNotification builds the
 * notification, creates its channel on Android O and later, and posts it under one fixed ID.
 */
package com.torrazo.ctulivetrack.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * COUNTDOWN_BR is a compile-time constant, so Java inlines it here even though its declaration
     * comes after this field.
     */
    Intent bi = new Intent(COUNTDOWN_BR);
    public final static String COUNTDOWN_BR = "com.itms.countdown_br";
    private static final String TAG = "MyFirebaseMsgService";
    private static final String ADMIN_CHANNEL_ID = "admin_channel";
    private static final String NOTIFICATION_ID_EXTRA = "notificationId";
    private static final String IMAGE_URL_EXTRA = "imageUrl";
    private NotificationManager notificationManager;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, Object> params = new HashMap<String, Object>();
                params.putAll(remoteMessage.getData());

                Gson gson = new Gson();
                // Gson turns the String-to-String map into a JSON object so its keys can be read
                // by JSONObject; getString then throws JSONException when a key is absent, and the
                // catch below drops the message with only a stack trace.
                String json = gson.toJson(remoteMessage.getData());


                JSONObject object = new JSONObject(json);
                String status = object.getString("status");

                String title = object.getString("title");
                String description = object.getString("body");
                // A status of "0" with title "Delay" returns here, and so does a status of "1"
                // with an empty title; only a status of "1" with a non-empty title reaches
                // sendNotification.
                if (TextUtils.isEmpty(title) || !TextUtils.equals(status, "1")) {
                    return;
                }

                // The payload title is passed as the message body, so it shows as both the
                // collapsed and the expanded text under a fixed heading.
                sendNotification("APSRTC Notification", title, description);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        // Only writes a debug log line.
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String strTitle, String messageBody, String description) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // From Android S on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions use FLAG_ONE_SHOT, which lets the intent fire only once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        // The same channel ID is given to the builder and to the channel created below, so on O
        // and later the notification is posted to that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle shows the full text when the notification is expanded, and auto-cancel
        // removes it on tap. The vibrate pattern means wait 2000 ms, then vibrate 2000 ms.
        // PRIORITY_MAX only affects versions before O, where the channel importance takes over
        // instead.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ctu_logo)
                        .setContentTitle(strTitle)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setColor(Color.BLUE)
                        .setVibrate(new long[]{2000, 2000})
                        .setPriority(NotificationCompat.PRIORITY_MAX);



        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so repeating
            // this call on every notification keeps whatever importance the first creation set.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Every notification uses ID 0, so each new message replaces the one still showing instead
        // of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Setup the notification channels for Android O
     */
    private void setupChannels() {
        CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
        String adminChannelDescription = getString(R.string.notifications_admin_channel_description);

        NotificationChannel adminChannel;
        // The admin channel is low importance with red lights and vibration enabled, and it is
        // registered only when the notificationManager field is non-null.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
