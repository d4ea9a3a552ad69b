/*
 * Reacts to a reminder broadcast by vibrating for 2 seconds and posting a notification that opens
 * HomeActivity. The intent extras service_no, vehicle_no and origin_bus_station_name fill the
 * notification body, and an intent without service_no is ignored. The title and body are read in
 * the language returned by LocaleManager.getLanguage, not in the device's current locale, through
 * getStringByLocal.
 */
package com.torrazo.ctulivetrack.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Vibrator;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.NotificationScheduler;

import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String serviceNo = intent.getStringExtra("service_no");
        String vehicleNo = intent.getStringExtra("vehicle_no");
        String originBusStationName = intent.getStringExtra("origin_bus_station_name");
        // Only service_no is checked; a missing vehicle or station extra still produces a
        // notification, and String.format renders it as the text "null".
        if (serviceNo == null)
            return;
        // Vibrate the mobile phone
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);

        // The body resource is a format string whose placeholders are filled in this order:
        // service number, vehicle number, origin station.
        NotificationScheduler.showNotification(context, HomeActivity.class,
                getStringByLocal(context, R.string.ctu_reminder_notification_title, LocaleManager.getLanguage(context)),
                String.format(getStringByLocal(context, R.string.reminder_notification_body, LocaleManager.getLanguage(context)), serviceNo, vehicleNo, originBusStationName));
    }


    /**
     * Reads one string resource in a chosen language without changing the context's own
     * configuration. It copies the current configuration, sets the locale on the copy, and reads
     * the string through a context built from that copy. For example, passing "mr" reads the
     * Marathi variant of the resource when one exists.
     */
    public static String getStringByLocal(Context mContext, int id, String locale) {
        Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
        configuration.setLocale(new Locale(locale));
        return mContext.createConfigurationContext(configuration).getResources().getString(id);
    }
}
