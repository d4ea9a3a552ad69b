/*
 * Fetches the list of scrolling emergency messages from the transit web service and hands it to a
 * caller's listener. executeEmargencyMessageListenerService checks connectivity, shows the
 * optional progress bar, and POSTs the check id on a request queue built for this one call. The
 * reply is JSON wrapped in an XML string element. The response callback cuts out the text between
 * the tags, validates it, parses it with Gson, and then calls onLoadGetEmargencyMessage or onFail.
 * Both callbacks stop the queue and hide the progress bar before doing anything else.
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
import com.torrazo.ctulivetrack.api.bean.ScroolingMessageInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ScroolingApi extends ApiParent {
    private Context activity;
    private ProgressBar progressBar;

    /**
     * onFail is reported for a transport error, a reply that fails JSON validation, or any
     * exception while cutting or parsing; a null response body calls neither method.
     */
    public interface GetEmargencyMessageListener {
        void onFail();

        void onLoadGetEmargencyMessage(ArrayList<ScroolingMessageInfo> arrayList);
    }

    /**
     * The progress bar may be null, and every use of it is null-checked.
     */
    public ScroolingApi(Activity mactivity, ProgressBar progress) {
        this.activity = mactivity;
        this.progressBar = progress;
    }

    public void executeEmargencyMessageListenerService(final String checkid, final GetEmargencyMessageListener emargencyMessageListener) {
        if (InternetReachability.hasConnection(this.activity)) {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            // A fresh queue is made per call, and each callback stops it once the single request
            // finishes, so its threads do not outlive the request.
            final RequestQueue requestQueue = Volley.newRequestQueue(this.activity);
            StringRequest req = new StringRequest(Request.Method.POST, "https://transitapi.example/Transistservice/GetEmargencyMessage", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    requestQueue.stop();
                    if (ScroolingApi.this.progressBar != null) {
                        ScroolingApi.this.progressBar.setVisibility(View.GONE);
                    }
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        // 36 is the length of the opening tag, so start is the first character
                        // after it; for a reply of that tag, then [], then the closing tag, start
                        // is 36 and last is 38, giving "[]". If the closing tag is missing, last
                        // is -1 and substring throws, which the catch turns into onFail.
                        int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                        int last = sb.indexOf("</string>");
                        try {
                            String strResponse = sb.substring(start, last);
                            if (AppUtill.isJSONValid(strResponse)) {
                                // The validated text is parsed again as a JSONArray, so a JSON
                                // object instead of an array throws here and ends in onFail.
                                ArrayList<ScroolingMessageInfo> scroolingMessageInfo = new Gson().fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<ScroolingMessageInfo>>() {
                                }.getType());
                                emargencyMessageListener.onLoadGetEmargencyMessage(scroolingMessageInfo);
                                return;
                            }
                            emargencyMessageListener.onFail();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emargencyMessageListener.onFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    if (ScroolingApi.this.progressBar != null) {
                        ScroolingApi.this.progressBar.setVisibility(View.GONE);
                    }
                    emargencyMessageListener.onFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Appending "" turns a null checkid into the text "null" rather than a null
                    // map value.
                    params.put("check", checkid + "");
                    return params;
                }
            };
            setRequestTimeOut(req);
            requestQueue.add(req);
            return;
        }
        // With no connection nothing is sent, the progress bar is left as it was, and the listener
        // is never called.
        InternetReachability.showToastMessageNoInterNetConnection(this.activity);
    }
}
