/*
 * Sends the device token, the platform name and the app version to the CheckVersion endpoint with
 * a POST. A connectivity check comes first, and without a connection the user only sees a toast.
 * An optional progress bar is shown before queuing and hidden in both callbacks, each of which
 * also stops the per-call queue. The success callback does only this cleanup, while the error
 * callback also calls the listener's onFail.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.HashMap;
import java.util.Map;

public class GetVersion extends ApiParent {

    private Context activity;
    private ProgressBar progressBar;


    public GetVersion(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * DeviceToken and Version are captured by getParams, which Volley calls later when it builds
     * the body.
     */
    public void executeGetVersionListener(final String DeviceToken, final String Version, final GetVersionListener getVersionListener) {


        if (InternetReachability.hasConnection(activity)) {

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // A new queue per call, stopped in both callbacks.
            final RequestQueue queue = Volley.newRequestQueue(activity);

            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "CheckVersion", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    queue.stop();
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    queue.stop();
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    getVersionListener.onFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> parmiter = new HashMap<>();
                    // Concatenating with "" turns a null token into the literal text "null"
                    // instead of throwing while the body is encoded; Version is handled the same
                    // way.
                    parmiter.put("DeviceToken", "" + DeviceToken);
                    // The platform is fixed as "android" for every request.
                    parmiter.put("Device_Type", "android");
                    parmiter.put("Version", "" + Version);
                    return parmiter;
                }
            };
            setRequestTimeOut(postRequest);
            queue.add(postRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    /**
     * onGetVersionListener carries the version as text; onFail signals a transport or HTTP error.
     */
    public interface GetVersionListener {
        public void onGetVersionListener(String version);

        public void onFail();
    }
}
