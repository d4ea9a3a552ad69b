/*
 * Looks up stations matching a typed keyword and hands them back tagged with the CallType given at
 * construction, so one listener can tell whether the results belong to the "from" or the "to"
 * field. All instances share one static request queue, which is created lazily on the application
 * context and is not stopped after a request. The success path extracts the JSON between the
 * tempuriUrl marker and the closing string tag, as the other calls here do, and maps each record
 * into a StationInfo. On a Volley error the user gets a toast chosen by error type, and the
 * listener is not called.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.StationInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetStationList extends ApiParent {

    private Activity activity;
    /**
     * Echoed back unchanged in onLoadStationList, so the caller can route the results to the right
     * field.
     */
    private CallType callType;
    /**
     * Static and built on the application context, so the shared queue does not keep any single
     * activity referenced.
     */
    private static RequestQueue sQueue;

    public GetStationList(Activity activity, CallType ct) {
        this.activity = activity;
        callType = ct;
    }

    public void executeStationList(final String keyword, final StationListListioner stationListListioner) {


        if (InternetReachability.hasConnection(activity)) {

            // The first call creates the queue, and later calls from any instance reuse it.
            if (sQueue == null) {
                sQueue = Volley.newRequestQueue(activity.getApplicationContext());
            }
            RequestQueue queue = sQueue;

            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "GetStationListNew_v2", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {
                        // The JSON payload comes wrapped in an XML <string> element
                        StringBuffer rootMsg = new StringBuffer(response);
                        // The indexes are computed outside the try block, but the substring that
                        // uses them is inside it, so a reply without the markers ends in onFail.
                        int startIndex = rootMsg.indexOf(tempuriUrl) + tempuriUrl.length();
                        int endIndex = rootMsg.indexOf("</string>");

                        try {
                            String msgIntoJson = rootMsg.substring(startIndex, endIndex);
                            if (AppUtill.isJSONValid(msgIntoJson)) {
                                JSONArray jsonArray = new JSONArray(msgIntoJson);
                                if (jsonArray.length() != 0) {
                                    ArrayList<StationInfo> mAllStops = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject parentJsonRecord = jsonArray.getJSONObject(i);
                                        StationInfo stationInfo = new StationInfo();

                                        if (parentJsonRecord.has("StationId")) {
                                            // StationId is read with getInt; a non-numeric value
                                            // throws, and the whole lookup fails instead of
                                            // skipping that record.
                                            stationInfo.setStationId(parentJsonRecord.getInt("StationId"));
                                        }
                                        if (parentJsonRecord.has("StationName")) {
                                            stationInfo.setStationName(parentJsonRecord.getString("StationName"));
                                        }
                                        if (parentJsonRecord.has("CityName")) {
                                            stationInfo.setCityName(parentJsonRecord.getString("CityName"));
                                        }
                                        if (parentJsonRecord.has("Latitude")) {
                                            stationInfo.setLatitide(parentJsonRecord.getString("Latitude"));
                                        }
                                        if (parentJsonRecord.has("Longitude")) {
                                            stationInfo.setLongitude(parentJsonRecord.getString("Longitude"));
                                        }
                                        if (parentJsonRecord.has("afcsstationcode")) {
                                            stationInfo.setAfcsstationcode(parentJsonRecord.getString("afcsstationcode"));
                                        }
                                        mAllStops.add(stationInfo);
                                    }
                                    // The list keeps the server's order, with one StationInfo per
                                    // array element.
                                    stationListListioner.onLoadStationList(mAllStops, callType);
                                } else {
                                    //user entered value not catch in list
                                    stationListListioner.onFail();
                                }
                            } else {
                                stationListListioner.onFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stationListListioner.onFail();
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // The branches are checked in order. A response body wins over the error type,
                    // so a timeout or server error that carries data shows its code and not the
                    // generic message. For example, the body {"ResponseCode":"500"} shows "Error
                    // Code : 500"; a non-JSON body only prints a stack trace, and no toast
                    // appears.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        VolleyError volleyError = new VolleyError(new String(error.networkResponse.data));
                        String volleyError1 = new String(error.networkResponse.data);
                        try {
                            JSONObject errorJson = new JSONObject(volleyError1);
                            String responceerrorCode = errorJson.getString("ResponseCode");

                            Toast.makeText(activity, "Error Code : " + responceerrorCode, Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (error instanceof TimeoutError) {
                        Toast.makeText(activity, "Session Timeout", Toast.LENGTH_SHORT).show();
                    } else if (isNetworkProblem(error)) {
                        Toast.makeText(activity, "Internet Network Problem", Toast.LENGTH_SHORT).show();
                    } else if (isServerProblem(error)) {
                        Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    // A new map is built on each call, with the keyword as the single form field.
                    Map<String, String> parmiter = new HashMap<>();
                    parmiter.put("StationName", keyword);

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
     * Groups the connectivity-related Volley errors for the "Internet Network Problem" message.
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Groups server-side and authentication failures for the "Server Problem" message.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Marks which input, origin or destination, a station search was made for.
     */
    public enum CallType {
        FROM,TO
    }


    public interface StationListListioner {

        void onLoadStationList(ArrayList<StationInfo> stationList, CallType ce);

        void onFail();
    }
}
