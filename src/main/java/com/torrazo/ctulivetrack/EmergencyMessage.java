/*
 * Fetches emergency messages from the server and passes the one that matches a screen code to a
 * callback. Creating an instance starts the request at once. A non-empty result replaces the
 * static emergencyInfo list, and provideEmergencyValues then picks the entry whose id equals the
 * screen code. Because the list and that method are both static, a screen can reread the last
 * fetched messages without a new request, but before any fetch the list is empty.
 */
package com.torrazo.ctulivetrack;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torrazo.ctulivetrack.api.GetEmargencyMessage;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * fetches the emergency alert and sends to the respective activity
 */


public class EmergencyMessage {
    private Context mContext;
    private String mWhichScreen;
    private GetEmergencyData mGetEmergencyData;
    /**
     * Shared by all instances and replaced only on a non-empty response, so an empty or failed
     * fetch keeps the earlier messages.
     */
    public static ArrayList<EmergencyMessageInfo> emergencyInfo = new ArrayList<EmergencyMessageInfo>();
    private HashMap<String, String> requestParams = new HashMap<>();

    String isDisplay = "";
    EmergencyMessageInfo emergencyMessageInfo = null;
    /**
     * Screen codes are compared with each message id. BUS_BETWEEN_TWO_LOCATION_ACTIVITY_ and
     * TRACK_BUS_SERVICE_NO_ACTIVITY both hold "3", so both screens get the same message.
     */
    public static final String HOME_ACTIVITY = "1";
    public static final String SearchForBusStop = "2";
    public static final String BUS_BETWEEN_TWO_LOCATION_ACTIVITY_ = "3";
    public static final String TRIP_DETAILS_ACTIVITY = "4";
    public static final String TRACK_BY_VEHICLE_NUMBER = "5";
    public static final String TRACK_BUS_SERVICE_NO_ACTIVITY = "3";

    public EmergencyMessage(Context context, String whichScreen, HashMap<String, String> requestParams, GetEmergencyData getEmergencyData) {
        mContext = context;
        mWhichScreen = whichScreen;
        mGetEmergencyData = getEmergencyData;
        this.requestParams = requestParams;
        callEmergeccy();
    }


    /**
     * calling web service to fetch emergency message
     */

    private void callEmergeccy() {

        GetEmargencyMessage getEmargencyMessage = new GetEmargencyMessage(mContext, null, requestParams);
        getEmargencyMessage.executeEmargencyMessageListenerService(new GetEmargencyMessage.GetEmargencyMessageListener() {
            @Override
            public void onLoadGetEmargencyMessage(ArrayList<EmergencyMessageInfo> emargencyMessageInfos) {

                // A null or empty list returns without calling the callback, so the screen hears
                // nothing in that case.
                if (emargencyMessageInfos != null && emargencyMessageInfos.size() > 0) {
                    emergencyInfo.clear();
                    emergencyInfo.addAll(emargencyMessageInfos);
                    provideEmergencyValues(mWhichScreen,mGetEmergencyData);
                }
            }

            @Override
            public void onFail() {
                Toast.makeText(mContext, "Problem occured please try again later", Toast.LENGTH_SHORT).show();
            }
        });

    }


    public static void provideEmergencyValues(String mFinalScreenValue, GetEmergencyData mGetEmergencyData) {
        EmergencyMessageInfo emergencyMessageInfo = null;
        String isDisplay= "0";
        // The loop never stops early, so if several entries share the screen id, the last one
        // wins. With no match, the callback still runs with "0" and null.
        for (int i = 0; i < emergencyInfo.size(); i++) {
            if (TextUtils.equals(emergencyInfo.get(i).getId(), mFinalScreenValue)) {

                    isDisplay = emergencyInfo.get(i).getIsDisplay();
                    emergencyMessageInfo = emergencyInfo.get(i);
            }
        }
        mGetEmergencyData.getEmergencyValues(isDisplay,emergencyMessageInfo);
    }

    public interface GetEmergencyData {
        void getEmergencyValues(String isDisplay, EmergencyMessageInfo emergencyMessageInfo);


    }
}
