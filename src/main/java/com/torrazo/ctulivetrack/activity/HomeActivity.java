/*
 * Builds the dashboard as a column of buttons, each inflated from row_home_entry and starting one
 * screen. onCreate also asks for the server notice, registers a device id when none is stored, and
 * starts the master-data sync once per process. EmergencyMessage gets this activity as its
 * callback, so getEmergencyValues fills the scrolling notice when the server says to show it. The
 * language receiver is registered in onCreate and unregistered in onDestroy, so each recreate
 * unregisters it and registers it again.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrazo.ctulivetrack.EmergencyMessage;
import com.torrazo.ctulivetrack.activity.about_apsrtc.CallBusStationsActivity;
import com.torrazo.ctulivetrack.activity.about_apsrtc.RTCContactsActivity;
import com.torrazo.ctulivetrack.activity.book_ticket.TicketBookingActivity;
import com.torrazo.ctulivetrack.activity.bus_fare.BusFareActivity;
import com.torrazo.ctulivetrack.activity.emergency_category.EmergencyCategoryActivity;
import com.torrazo.ctulivetrack.activity.faqs.FaqsActivity;
import com.torrazo.ctulivetrack.activity.grievance.GrievanceActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeModuleActivity;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.torrazo.ctulivetrack.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.GetDeviceIdFromIMEIService;
import com.torrazo.ctulivetrack.api.SyncRouteApiService;
import com.torrazo.ctulivetrack.api.bean.DeviceIdFromIMEIModel;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The dashboard: the scrolling notice of the server, and one entry for every top-level screen.
 * Login opens it after sign-in; notifications open it.
 */
public class HomeActivity extends LanguageSettingsActivity implements EmergencyMessage.GetEmergencyData {

    /** The notices in the server's order; other screens read their own notice by index. */
    public static List<EmergencyMessageInfo> emergencyMessageInfoList = EmergencyMessage.emergencyInfo;

    /** The master data is synced once per process, not each time home is opened again. */
    private static boolean masterDataSyncStarted;

    /**
     * Filled and made visible only by getEmergencyValues.
     */
    private TextView tvNotice;

    /** LanguageActivity's broadcast: home is built again in the chosen language. */
    private final BroadcastReceiver languageChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // recreate runs onDestroy and then onCreate again with a saved state, so the receiver
            // is re-registered, the notice is asked for in the new language, and registerDevice is
            // skipped.
            recreate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tvNotice = findViewById(R.id.tv_home_notice);
        // Buttons appear in the order of the addEntry calls below.
        LinearLayout entries = findViewById(R.id.ll_home_entries);
        addEntry(entries, R.string.track_search_by_service_number, SearchByServiceNumber.class);
        addEntry(entries, R.string.home_track_service_no, TrackBusServiceNoActivity.class);
        addEntry(entries, R.string.home_track_route_no, TrackBusByRoutesActivity.class);
        addEntry(entries, R.string.home_track_vehicle_no, TrackByVehicleNumber.class);
        addEntry(entries, R.string.home_vehicle_details, VehicleDetailsActivity.class);
        addEntry(entries, R.string.home_stop_codes, StopCodeActivity.class);
        addEntry(entries, R.string.jrn_plan_journey, PlanJourney.class);
        addEntry(entries, R.string.jrn_buses_between_stops,
                com.torrazo.ctulivetrack.activity.bus_between_two_location.BusBetweenTwoLocationActivity.class);
        addEntry(entries, R.string.home_stops_near_me, com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity.class);
        addEntry(entries, R.string.home_favourites, FavouritesActivity.class);
        addEntry(entries, R.string.home_bus_fare, BusFareActivity.class);
        addEntry(entries, R.string.home_contacts, RTCContactsActivity.class);
        addEntry(entries, R.string.home_bus_stations, CallBusStationsActivity.class);
        // FAQs use the Intent overload because FaqsActivity builds its own Intent with the
        // argument 1.
        addEntry(entries, R.string.home_faqs, FaqsActivity.getIntent(this, 1));
        addEntry(entries, R.string.home_alerts, AlertsActivity.class);
        addEntry(entries, R.string.home_announcements, AnnouncementActivity.class);
        addEntry(entries, R.string.home_book_ticket, TicketBookingActivity.class);
        addEntry(entries, R.string.home_grievance, GrievanceActivity.class);
        addEntry(entries, R.string.home_feedback, FeedbackActivity.class);
        addEntry(entries, R.string.grv_feedback_history_title, FeedbackHistoryActivity.class);
        addEntry(entries, R.string.home_emergency, EmergencyCategoryActivity.class);
        addEntry(entries, R.string.grv_sos_title, com.torrazo.ctulivetrack.activity.emergency_category.EmergencyActivity.class);
        addEntry(entries, R.string.home_smart_card, SmartCardRechargeModuleActivity.class);
        addEntry(entries, R.string.home_language, LanguageActivity.class);
        addEntry(entries, R.string.home_sign_in, com.torrazo.ctulivetrack.activity.lrf.LoginActivity.class);

        // The action text must match the one LanguageActivity sends. A local broadcast only
        // reaches receivers in this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(languageChanged, new IntentFilter("app_language_changed"));
        // The only parameter is "lan", the language code read now; the recreate after a language
        // change sends it again with the new code.
        new EmergencyMessage(this, EmergencyMessage.HOME_ACTIVITY, new HashMap<>(Collections.singletonMap("lan", LocaleManager.getLanguage(this))), this);
        // Null only on a fresh start, so a recreate or a restore after rotation does not repeat
        // the registration check.
        if (savedInstanceState == null) {
            registerDevice();
        }
        // The static flag is set before the sync starts, so another home instance in the same
        // process skips it whatever the outcome. The empty callbacks mean a failed sync is not
        // started again until the process restarts.
        if (!masterDataSyncStarted) {
            masterDataSyncStarted = true;
            // master data for the offline search
            new SyncRouteApiService(this, new SyncRouteApiService.SyncServiceListener() {
                @Override
                public void onSyncCompleted() {
                }

                @Override
                public void onSyncFail() {
                }
            }).startSync();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageChanged);
        super.onDestroy();
    }

    private void addEntry(LinearLayout entries, int label, Class<?> screen) {
        // Wraps the screen class in an explicit Intent for this package.
        addEntry(entries, label, new Intent(this, screen));
    }

    private void addEntry(LinearLayout entries, int label, Intent screen) {
        // Inflating with attachToRoot false and then calling addView gives the row the layout
        // params of entries. The cast expects the root of row_home_entry to be a Button.
        Button button = (Button) LayoutInflater.from(this).inflate(R.layout.row_home_entry, entries, false);
        button.setText(label);
        // The same Intent object is started on every click.
        button.setOnClickListener(v -> startActivity(screen));
        entries.addView(button);
    }

    /** The device id that favourites and recent searches are stored under (DEVICE_ID). */
    private void registerDevice() {
        // An empty stored id means none has been saved yet; any stored value ends the method
        // without a request.
        if (!TextUtils.isEmpty(PreferenceUtil.getPref(this).getString("DEVICE_ID", ""))) {
            return;
        }
        new GetDeviceIdFromIMEIService(this, null).executeDeviceIdFromIMEIService(Utils.getAndroidId(this),
                new GetDeviceIdFromIMEIService.GetDeviceIdFromIMEIListener() {
                    @Override
                    public void onLoadDeviceIdFromIMEIList(ArrayList<DeviceIdFromIMEIModel> list) {
                        // Only the first model's id is kept. A null or empty list leaves DEVICE_ID
                        // unset, so the next fresh home start asks again.
                        if (list != null && list.size() > 0) {
                            PreferenceUtil.getPref(HomeActivity.this).edit()
                                    .putString("DEVICE_ID", String.valueOf(list.get(0).getDeviceId())).apply();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    @Override
    public void getEmergencyValues(String isDisplay, EmergencyMessageInfo emergencyMessageInfo) {
        // Only "1" shows the notice; any other value, or a null info, leaves the notice as it was.
        if (TextUtils.equals(isDisplay, "1") && emergencyMessageInfo != null) {
            // English users get the English text, falling back to the regional one when it is
            // empty; other languages do the reverse. For example, "hi" with an empty regional text
            // shows the English one.
            if (TextUtils.equals(LocaleManager.getLanguage(this), "en")) {
                tvNotice.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInEnglish()) ? emergencyMessageInfo.getMessageInRegional() : emergencyMessageInfo.getMessageInEnglish());
            } else {
                tvNotice.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInRegional()) ? emergencyMessageInfo.getMessageInEnglish() : emergencyMessageInfo.getMessageInRegional());
            }
            // Selecting the view lets a marquee-ellipsized TextView scroll.
            tvNotice.setSelected(true);
            tvNotice.setVisibility(View.VISIBLE);
        }
    }
}
