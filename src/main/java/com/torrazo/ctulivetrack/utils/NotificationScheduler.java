/*
 * Builds and posts one high-importance notification whose tap opens the given Activity on top of
 * that Activity's declared parent stack. It builds the tap intent and back stack first, then the
 * notification. On Android O and later it then drops the default FCM channel and registers the
 * app's own channel before posting.
 */
package com.torrazo.ctulivetrack.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.torrazo.ctulivetrack.R;

public class NotificationScheduler {

    /**
     * Serves as both the PendingIntent request code and the notification id; with
     * FLAG_UPDATE_CURRENT, later calls update the same PendingIntent instead of adding one.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;
    public static final String TAG = "NotificationScheduler";

    public static void showNotification(Context context, Class<?> cls, String title, String content) {
        // Default alarm sound for the notification
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        // Create an explicit content Intent that starts the given Activity.
        Intent notificationIntent = new Intent(context, cls);
        // CLEAR_TOP brings an already running instance of cls to the top by discarding the
        // Activities above it, rather than stacking a duplicate.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Construct a task stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Add the parents of the given Activity to the task stack.
        stackBuilder.addParentStack(cls);

        // Push the content Intent onto the stack.
        stackBuilder.addNextIntent(notificationIntent);

        // Get a PendingIntent containing the entire back stack.
        PendingIntent notificationPendingIntent =
                stackBuilder.getPendingIntent(DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android O and later this id must match the channel created below, or the notification
        // is not shown.
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(ringtone)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setSmallIcon(R.drawable.ctu_logo)
                .setContentIntent(notificationPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /**
         * Removing fcm_default_channel.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("fcm_default_channel");
        }

        /**
         * Creating the channel with high importance.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Re-creating an existing channel id does not change its importance. On O and later
            // the sound also comes from the channel, not from setSound.
            NotificationChannel mChannel = new NotificationChannel(channelId, "ETAReminder", importance);
            notificationManager.createNotificationChannel(mChannel);
        }

        // The fixed id replaces any notification already shown under it, so at most one is visible
        // at a time.
        notificationManager.notify(DAILY_REMINDER_REQUEST_CODE, builder.build());
    }

}
