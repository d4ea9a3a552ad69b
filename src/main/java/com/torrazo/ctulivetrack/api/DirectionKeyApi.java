/*
 * Asks a directions proxy for the route between two coordinate pairs and returns the raw response
 * text. executeList first checks connectivity, then creates a new Volley queue for this one
 * request and sends the coordinates as form fields. It applies ApiParent's timeout and stops the
 * queue once a response or error arrives. Results go to RouteDirectionListioner; with no
 * connection, only a toast is shown.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;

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

public class DirectionKeyApi extends ApiParent {

    private Activity activity;

    public DirectionKeyApi(Activity activity) {
        this.activity = activity;
    }


    /**
     * The four coordinates arrive as strings and are sent verbatim as FromLat, FromLong, ToLat and
     * ToLong.
     */
    public void executeList(final String latitude, final String longitude,final String Dlatitude, final String Dlongitude, final RouteDirectionListioner routeDirectionListioner) {
        if (InternetReachability.hasConnection(activity)) {
            final RequestQueue queue = Volley.newRequestQueue(activity);

            StringRequest postRequest = new StringRequest(
                    Request.Method.POST,
                    "https://maps-proxy.example/api/GoogleMap/GoogleDirectionAPI",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The queue serves only this request, so it is stopped as soon as the
                            // reply arrives; the error path does the same.
                            queue.stop();
                            // A null body calls neither listener method. An exception thrown
                            // inside the listener's onSuccess is caught and reported as
                            // onLoadFail, so the caller can receive both callbacks.
                            if (response != null) {
                                try {
                                    routeDirectionListioner.onSuccess(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    routeDirectionListioner.onLoadFail();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                            routeDirectionListioner.onLoadFail();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("FromLat", latitude);
                    params.put("FromLong", longitude);
                    params.put("ToLat",Dlatitude);
                    params.put("ToLong",Dlongitude);
                    params.put("AppName","YOUR_APP_NAME");
                    params.put("DeviceType","android");
                    return params;
                }
            };
            setRequestTimeOut(postRequest);
            queue.add(postRequest);

        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }

    }

    public interface RouteDirectionListioner {
        public void onSuccess(String response);

        public void onLoadFail();
    }
}
