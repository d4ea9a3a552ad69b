/*
 * Fetches this device's recent searches between stations. It POSTs Type=1 together with the stored
 * DEVICE_ID preference, and maps the XML-wrapped JSON reply to RecentSearchBetweenStations
 * objects. A static queue created on first use from the application context serves every instance.
 * The progress bar, if given, is shown on dispatch and hidden in both callbacks; offline, the user
 * only sees a toast.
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
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.RecentSearchBetweenStations;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetRecentSearchBetweenStationsListService extends ApiParent {
    private Context activity;
    private ProgressBar progressBar;
    /**
     * Lazily created and shared across instances, so repeated calls do not each start new Volley
     * threads.
     */
    private static RequestQueue sRequestQueue;

    public GetRecentSearchBetweenStationsListService(Activity context, ProgressBar pb)
    {
        this.activity=context;
        progressBar = pb;
    }

    public void executeRecentSearchList(final RecentSearchListener recentSearchListener) {

        if (InternetReachability.hasConnection(activity)) {
            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);

            final String url =  "https://ctumobileapi.dradaria.com/Transistservice/GetRecentSearchList_v1";
            if (sRequestQueue == null)
                sRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
            RequestQueue queue = sRequestQueue;
            StringRequest request = new StringRequest(Request.Method.POST,url , (response) -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // The JSON payload is wrapped in an XML <string> element
                    StringBuffer sb=new StringBuffer(response);

                    try {
                        // The slice starts after the 36-character opening <string> tag and stops
                        // before </string>; if either tag is missing, the bounds go wrong or
                        // throw, and the catch reports onFail.
                        String temp=sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">")+36,sb.indexOf("</string>"));
                        if(AppUtill.isJSONValid(temp))
                        {

                            Gson gson = new Gson();
                            JSONArray array = new JSONArray(temp);
                            ArrayList<RecentSearchBetweenStations> requestList = gson.fromJson(array.toString(),
                                    new TypeToken<ArrayList<RecentSearchBetweenStations>>() {
                                    }.getType());

                            // An empty JSON array arrives here as an empty list; only invalid text
                            // or an exception leads to onFail.
                            recentSearchListener.onRecentSearchList(requestList);

                        }else{
                            recentSearchListener.onFail();

                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                        recentSearchListener.onFail();

                    }
                }

            }, error -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                recentSearchListener.onFail();
            })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    params.put("Type","1");
                    // The device id is read from preferences when Volley builds the body; if it
                    // was never saved, an empty string is sent.
                    params.put("DeviceId", PreferenceUtil.getPref(activity).getString("DEVICE_ID",""));

                    return params;
                }
            };

            setRequestTimeOut(request);
            queue.add(request);

        }else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    /**
     * Classifies a Volley error as a connectivity failure.
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }
    /**
     * Classifies a Volley error as a server-side or authentication failure.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }
    /**
     * At most one of these runs per request, on Volley's delivery thread.
     */
    public interface RecentSearchListener{
        void onRecentSearchList(ArrayList<RecentSearchBetweenStations> requestList);
        void onFail();
    }
}
