/*
 * Looks up device ids for an IMEI from a transit web service and delivers them as a list of
 * DeviceIdFromIMEIModel. The request is a form POST on a new Volley queue, with an optional
 * progress bar shown while it runs and hidden on either outcome. The service answers with JSON
 * wrapped in an XML string element. The response handler therefore cuts out the text between the
 * tags, checks that it is valid JSON and maps it with Gson before calling the listener. Transport,
 * validation and parsing failures all report onFail; with no connection, only a toast is shown.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.DeviceIdFromIMEIModel;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class FirebaseTokenApi extends ApiParent {
    /**
     * Stored as a Context, although the constructor only accepts an Activity.
     */
    private Context activity;
    /**
     * May be null; every visibility change checks for that first.
     */
    private ProgressBar progressBar;

    public FirebaseTokenApi(Activity activity, ProgressBar pb) {
        this.activity = activity;
        progressBar = pb;
    }


    public void executeDeviceIdFromIMEIService(final String deviceIMEI, final GetFirebaseTokenApiListener firebaseTokenApiListener) {

        // Without a connection, no request is made and the progress bar is left untouched.
        if (InternetReachability.hasConnection(activity)) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            final RequestQueue queue = Volley.newRequestQueue(activity);

            StringRequest postRequest = new StringRequest(
                    Request.Method.POST,
                    "https://transit-api.example/Transistservice/GetDeviceIdFromIMEI",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // A null body stops here: the progress bar has already been hidden,
                            // but the listener is not called.
                            if (response != null) {
                                // The JSON payload is wrapped in an XML <string> element
                                StringBuffer xmlString = new StringBuffer(response);
                                int startPos = xmlString.indexOf("<string xmlns=\"http://tempuri.org/\">");
                                int endPos = xmlString.indexOf("</string>");
                                try {
                                    // 36 is the character length of the opening tag searched for
                                    // above, so the substring starts right after that tag and ends
                                    // just before </string>. If </string> is absent, endPos is -1
                                    // and substring throws, which the catch below turns into
                                    // onFail.
                                    String jsonString = xmlString.substring(startPos + 36, endPos);
                                    // Text that does not parse as JSON is reported through onFail
                                    // rather than thrown.
                                    if (AppUtill.isJSONValid(jsonString)) {

                                        // Parsing into a JSONArray first makes JSON whose top
                                        // level is not an array throw here and end in onFail; the
                                        // array is then turned back into a string for Gson.
                                        JSONArray jsonArray = new JSONArray(jsonString);
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the generic
                                        // ArrayList<DeviceIdFromIMEIModel> type at runtime, so
                                        // Gson builds typed elements.
                                        Type type = new TypeToken<ArrayList<DeviceIdFromIMEIModel>>() {
                                        }.getType();
                                        ArrayList<DeviceIdFromIMEIModel> temp = gson.fromJson(jsonArray.toString(), type);
                                        firebaseTokenApiListener.onLoadDeviceIdFromIMEIList(temp);
                                    } else {
                                        firebaseTokenApiListener.onFail();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    firebaseTokenApiListener.onFail();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Each error also stops the single-use queue and hides the progress
                            // bar before onFail is reported.
                            queue.stop();
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            firebaseTokenApiListener.onFail();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("IMEI", deviceIMEI);
                    params.put("DeviceType", "android");

                    return params;
                }
            };
            setRequestTimeOut(postRequest);
            queue.add(postRequest);

        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }

    }

    public interface GetFirebaseTokenApiListener {
        void onLoadDeviceIdFromIMEIList(ArrayList<DeviceIdFromIMEIModel> searchStopList);

        void onFail();
    }

    /**
     * True for Volley errors that mean the network or connection failed.
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * True for server errors and authentication failures reported by Volley.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

}
