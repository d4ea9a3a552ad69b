/*
 * Fetches the master list of schedule time ranges with an empty POST and hands it to a listener as
 * TimeRangeModel objects. No connectivity check is made first, so a missing network surfaces as
 * onFail through the error callback. An optional progress bar is shown before the request and
 * hidden in both callbacks, each of which also stops the per-call queue. The reply's JSON is cut
 * out of its XML wrapper between the tempuriUrl marker and the closing tag, validated, and then
 * mapped by Gson.
 */
package com.torrazo.ctulivetrack.api;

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
import com.torrazo.ctulivetrack.api.bean.TimeRangeModel;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetTimeIntervalForRoutesBetweenStationsService extends ApiParent {


    private Context context;
    private ProgressBar progressBar;

    public GetTimeIntervalForRoutesBetweenStationsService(Context context, ProgressBar progressBar) {
        this.context = context;
        // May be null; every access below is guarded.
        this.progressBar = progressBar;
    }

    public void executeRoutesBetweenStationsList(final TimeIntervalForRoutesBetweenStationsListListener routesBetweenStationsListListener) {


        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // A new queue for this single call; both callbacks stop it once the response or error
        // arrives.
        final RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url + "GetScheduleTime_RangeMasterList_Pilot", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response != null) {
                    // The JSON payload comes wrapped in an XML <string> element
                    StringBuffer rootMsg = new StringBuffer(response);
                    // If the marker or the closing tag is missing, the substring inside the try
                    // throws, and the listener gets onFail.
                    int startIndex = rootMsg.indexOf(tempuriUrl) + tempuriUrl.length();
                    int endIndex = rootMsg.indexOf("</string>");

                    try {
                        String msgIntoJson = rootMsg.substring(startIndex, endIndex);
                        if (AppUtill.isJSONValid(msgIntoJson)) {
                            JSONArray jsonArray = new JSONArray(msgIntoJson);
                            // The parsed array is turned back into text because Gson reads JSON
                            // text, and the JSONArray parse acts as a second check that the
                            // payload is an array.
                            String jsonStr = jsonArray.toString();
                            Gson gson = new Gson();
                            // An anonymous TypeToken subclass is needed because generic type
                            // arguments are erased at runtime; without it Gson would not know the
                            // element type.
                            Type listType = new TypeToken<ArrayList<TimeRangeModel>>() {
                            }.getType();
                            // Gson fills fields by matching JSON key names and ignores keys with
                            // no matching field. An empty array "[]" yields an empty list that
                            // goes to the success callback, not to onFail.
                            ArrayList<TimeRangeModel> timeRangeModels = gson.fromJson(jsonStr, listType);
                            routesBetweenStationsListListener.onTimeIntervalForRoutesBetweenStationsList(timeRangeModels);
                        } else {
                            routesBetweenStationsListListener.onFail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        routesBetweenStationsListListener.onFail();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Every Volley error, including timeouts, is reported the same way, with no detail
                // passed on.
                routesBetweenStationsListListener.onFail();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The endpoint takes no parameters, so the POST body is empty.
                return new HashMap<>();
            }
        };

        setRequestTimeOut(postRequest);
        queue.add(postRequest);

    }


    /**
     * Sorts Volley errors into connectivity problems.
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Sorts Volley errors into server-side or authentication failures.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    public interface TimeIntervalForRoutesBetweenStationsListListener {

        public void onTimeIntervalForRoutesBetweenStationsList(ArrayList<TimeRangeModel> timeRange);

        public void onFail();

    }
}
