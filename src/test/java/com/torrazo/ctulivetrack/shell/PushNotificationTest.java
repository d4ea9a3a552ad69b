/*
 * Feeds data messages straight into the messaging service's onMessageReceived and inspects the
 * shadow NotificationManager: status "0" posts nothing and status "1" posts one notification. The
 * posted notification's content intent is then used to build HomeActivity, as tapping it would.
 * message builds each RemoteMessage with a status, a title and a fixed body.
 */
package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A data message with status "1" becomes a notification whose tap opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void statusOneMessageIsShownAndOpensHome() {
        StubServer.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A status of "0" is dropped, and the manager still holds no notification.
        service.onMessageReceived(message("0", "Route 5 diverted"));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(message("1", "Route 5 diverted near Sector 17"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The title data field becomes the notification's content text.
        assertEquals("Route 5 diverted near Sector 17", shadowOf(notification).getContentText().toString());
        // Android refuses to post a notification without a small icon
        assertEquals(R.drawable.ctu_logo, notification.getSmallIcon().getResId());

        // The intent is read from the PendingIntent's shadow without firing it; it targets home
        // with CLEAR_TOP set.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        assertTrue(home.getWindow().getDecorView().isShown());
    }

    private static RemoteMessage message(String status, String title) {
        // Only the status and title differ between the two calls; the body is the same each time.
        return new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("status", status)
                .addData("title", title)
                .addData("body", "Buses run via Sector 22 until 6 pm")
                .build();
    }
}
