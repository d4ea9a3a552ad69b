/*
 * Fetches emergency messages by POSTing a caller-supplied parameter map and turns the XML-wrapped
 * JSON array in the reply into EmergencyMessageInfo objects for the listener. A static queue built
 * from the application context is shared by all instances. The progress bar, if given, is shown on
 * dispatch and hidden in both callbacks. When there is no connection, the method returns without a
 * toast and without calling the listener.
 */
package com.torrazo.ctulivetrack.api;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetEmargencyMessage extends ApiParent {
    private Context activity;
    private ProgressBar progressBar;
    /**
     * Held by reference, not copied, and returned as the POST form fields.
     */
    private HashMap<String, String> requestParams;
    private static RequestQueue sharedQueue;

    /**
     * Takes any Context rather than an Activity; the progress bar may be null.
     */
    public GetEmargencyMessage(Context context, ProgressBar pb, HashMap<String,String> requestParams1)
    {
        this.activity=context;
        progressBar = pb;
        requestParams = requestParams1;
    }

    public void executeEmargencyMessageListenerService(final GetEmargencyMessageListener emargencyMessageListener) {

        if (InternetReachability.hasConnection(activity)) {
            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);

            final String url =  "https://ctumobileapi.dradaria.com/Transistservice/GetEmargencyMessageList_V1";
            if (sharedQueue == null)
                sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
            RequestQueue queue = sharedQueue;
            StringRequest request = new StringRequest(Request.Method.POST,url , (response) -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // The JSON payload is wrapped in an XML <string> element
                    try {
                        StringBuffer sb=new StringBuffer(response);

                        // Here the slice sits inside the try together with the buffer. A reply
                        // lacking </string> throws and ends in onFail; parsing starts 36
                        // characters past the opening tag.
                        String temp=sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">")+36,sb.indexOf("</string>"));
                        if(AppUtill.isJSONValid(temp))
                        {

                            Gson gson = new Gson();
                            JSONArray array = new JSONArray(temp);
                            ArrayList<EmergencyMessageInfo> requestList = gson.fromJson(array.toString(),
                                    new TypeToken<ArrayList<EmergencyMessageInfo>>() {
                                    }.getType());

                            // An empty array yields an empty list here; there is no separate
                            // no-data callback.
                            emargencyMessageListener.onLoadGetEmargencyMessage(requestList);

                        }else{
                            emargencyMessageListener.onFail();

                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                        emargencyMessageListener.onFail();

                    }
                }

            }, error -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                emargencyMessageListener.onFail();
            })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    // Returns the caller's map directly; Volley encodes it as the form body and
                    // sends no body when the map is null or empty.
                    return requestParams;
                }
            };
            setRequestTimeOut(request);
            queue.add(request);

        }
    }

    public interface GetEmargencyMessageListener {
        void onLoadGetEmargencyMessage(ArrayList<EmergencyMessageInfo> requestList);
        void onFail();
    }
}
