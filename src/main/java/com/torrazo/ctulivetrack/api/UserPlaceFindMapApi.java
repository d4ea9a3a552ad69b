/*
 * Looks up one place by id over HTTP and hands the raw JSON reply to a caller-supplied listener.
 * The constructor prepares a blocking progress dialog. executeAPI checks connectivity, shows the
 * dialog, and posts the request on a single static Volley queue that all instances share. The
 * response and error listeners cancel the dialog and report back through CallListioner, tagged
 * with the CallType given at construction, so one listener can serve two lookups and tell them
 * apart.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.HashMap;
import java.util.Map;

public class UserPlaceFindMapApi extends ApiParent {

    private Activity activity;
    /**
     * Fixed per instance and passed back unchanged with every callback, so callers create one
     * instance per direction.
     */
    private CallType callType;
    /**
     * One dialog per instance, reused by every executeAPI call on it; it is shown before the
     * request is queued and cancelled in both the response and error paths.
     */
    ProgressDialog progressDialog;
    /**
     * Built from the application context rather than the activity, so the static queue does not
     * keep any activity referenced.
     */
    private static RequestQueue sharedQueue;

    /**
     * Synchronized so that two threads calling this at the same time cannot each create a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Activity activity) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return sharedQueue;
    }


    public UserPlaceFindMapApi(Activity activity, CallType callType) {
        this.activity = activity;
        this.callType = callType;
        progressDialog = new ProgressDialog(activity);
        // On API level 18 and below the dialog window background is made transparent; newer levels
        // keep the default.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setMessage("Please wait");
        // Not cancelable, so the user cannot dismiss it with back; only the listeners close it.
        progressDialog.setCancelable(false);
    }

    /**
     * Returns at once: the outcome arrives later on one of the CallListioner methods. When there
     * is no connection, nothing is sent and no callback fires; only a toast is shown.
     */
    public void executeAPI(String strPlaceID, final CallListioner callListioner) {

        if (InternetReachability.hasConnection(activity)) {

            // Created empty and never filled, so getParams below returns this empty map and the
            // POST body carries no form fields.
            final HashMap paramiter = new HashMap();


            RequestQueue reqQueue = getRequestQueue(activity);
            // The place id travels in the query string of the URL, not in the body.
            StringRequest request = new StringRequest(Request.Method.POST, "https://maps.googleapis.com/maps/api/place/details/json?key=YOUR_API_KEY&placeid="+strPlaceID,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // A null response reaches no callback, but the dialog is still
                            // cancelled below.
                            if (response != null) {
                                try {
                                    // Text that passes the JSON check goes to onSuccess; anything
                                    // else, such as an HTML error page, is handed raw to
                                    // onNoResponse.
                                    if(AppUtill.isJSONValid(response)) {
                                        callListioner.onSuccess(response,callType);
                                    } else {
                                        callListioner.onNoResponse(response, callType);

                                    }
                                } catch (Exception e) {
                                    // Any exception thrown by the validation or by the listener
                                    // itself is turned into onFailure.
                                    e.printStackTrace();
                                    callListioner.onFailure(callType);
                                }

                            }
                            // Runs after the callback, so the dialog is still showing while the
                            // listener handles the response.
                            progressDialog.cancel();

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.cancel();
                            // Network errors, timeouts and HTTP error statuses all end here,
                            // carrying no response text.
                            callListioner.onFailure(UserPlaceFindMapApi.this.callType);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    if (paramiter != null) {
                        return paramiter;
                    }
                    return super.getParams();
                }

            };

            progressDialog.show();
            // Applied before the request is added to the queue, so the setting is already in place
            // when the queue can dispatch it.
            setRequestTimeOut(request);
            reqQueue.add(request);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }

    }

    /**
     * Each method gets the CallType of the instance that made the call.
     */
    public interface CallListioner {

        void onSuccess(String response, CallType callType);

        void onNoResponse(String response, CallType callType);

        void onFailure(CallType callType);
    }

    /**
     * Tags which of two place lookups a result belongs to.
     */
    public enum CallType {
        FROM,
        TO
    }
}
