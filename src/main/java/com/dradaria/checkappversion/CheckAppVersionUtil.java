package com.dradaria.checkappversion;

import android.app.Activity;
import android.content.Context;

import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.dradaria.checkappversion.network.ApiCallListener;
import com.dradaria.checkappversion.response.CheckVersionApiResponse;
import com.android.volley.Request;

import java.util.HashMap;

/**
 * CheckAppVersionUtil class
 */
public class CheckAppVersionUtil {
    /**
     * Holds the package id read by UpdateAppActivity for its icon and store link. It stays empty
     * until startVersionCheck runs, and each call overwrites it.
     */
    private static String APPLICATION_ID = "";

    /**
     * Start version check with application id
     *
     * @param context       context of current activity
     * @param versionName   version name to be checked
     * @param applicationId current application id
     */
    public static void startVersionCheck(Context context, String versionName, String applicationId, int projectId, AppUpdateListener listener) {
        // Set before the request so that UpdateAppActivity, started from the response, reads the
        // id passed in this call.
        APPLICATION_ID = applicationId;
        checkVersion(context, versionName, projectId, listener);
    }

    /**
     * Method to check version of current application
     *
     * @param context     context of current activity
     * @param versionName version name to be checked
     */
    private static void checkVersion(final Context context, String versionName, int projectId, final AppUpdateListener listener) {
        // Request body keys. executeJsonApiCall converts this map to a JSON object.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("projectid", projectId);
        reqMap.put("mobiletype", "Android");
        reqMap.put("versionno", versionName);

        // call check version api
        ApiCallListener apiCallListener = new ApiCallListener();
        String API = "https://mobileappcheckversion.example/api/ProjectVersion/CheckVersion";
        // Callbacks only fire when a connection is present. With no network, neither listener
        // method is called.
        apiCallListener.executeJsonApiCall(context, Request.Method.POST, reqMap, API, new ApiCallListener.JSONApiCallInterface<CheckVersionApiResponse>() {
            @Override
            public void onApiSuccess(CheckVersionApiResponse result, String whichAPI) {
                // The force flag is read only when an update is available.
                if (result.isUpdateAvailable()) {
                    // check if force update or not
                    if (result.isForceUpdate()) {
                        // force update is true
                        if (listener != null) {
                            // When a listener is given, it decides what to do. No activity is
                            // started and the caller stays open.
                            listener.onUpdateAvailable(AppUpdateType.FORCE_UPDATE);
                        } else {
                            // start activity to force update of application
                            context.startActivity(UpdateAppActivity.startIntent(context, true));
                            // Without a listener, a forced update finishes the calling activity so
                            // the user cannot return to it. A non-Activity context is left open.
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }

                    } else {
                        // force update is false
                        if (listener != null) {
                            listener.onUpdateAvailable(AppUpdateType.OPTIONAL_UPDATE);
                        } else {
                            // start activity to offer optional update of application
                            context.startActivity(UpdateAppActivity.startIntent(context, false));
                        }
                    }
                } else if (listener != null) {
                    // Without a listener, "no update" leads to no action at all.
                    listener.onUpdateAvailable(AppUpdateType.NO_UPDATE);
                }

            }

            @Override
            public void onFail(String msg, String whichAPI) {
                // Failures produce no visible result when no listener is given.
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        }, CheckVersionApiResponse.class);
    }

    /**
     * Provide the application ID
     *
     * @return APPLICATION_ID
     */
    public static String getApplicationId() {
        return APPLICATION_ID;
    }

    /**
     * Types of update available
     */
    public enum AppUpdateType {
        /**
         * mandatory update for the application
         */
        FORCE_UPDATE,

        /**
         * optional update for the application
         */
        OPTIONAL_UPDATE,

        /**
         * no update available for this application
         */
        NO_UPDATE
    }

    /**
     * Listener for check version
     */
    public interface AppUpdateListener {
        /**
         * Get callback on update availability
         *
         * @param appUpdateType available update type
         */
        void onUpdateAvailable(AppUpdateType appUpdateType);

        /**
         * Get callback on update check error
         *
         * @param message error message
         */
        void onFailure(String message);
    }

}
