/*
 * Looks up the server's device record for an IMEI by POSTing the IMEI and a fixed device type. The
 * XML-wrapped JSON array in the reply becomes a list of DeviceIdFromIMEIModel objects for the
 * listener. Unlike the sibling services, each call builds its own Volley queue from the passed
 * context and stops it once the single response or error arrives. The progress bar, when given, is
 * shown on dispatch and hidden in both callbacks; when offline, only a toast is shown.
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
import com.torrazo.ctulivetrack.api.bean.DeviceIdFromIMEIModel;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetDeviceIdFromIMEIService extends ApiParent {
    private Context activity;
    private ProgressBar progressBar;

    public GetDeviceIdFromIMEIService(Activity context, ProgressBar pb)
    {
        this.activity=context;
        progressBar = pb;
    }

    public void executeDeviceIdFromIMEIService(final String deviceIMEI, final GetDeviceIdFromIMEIListener deviceIdFromIMEIListener) {

        if (InternetReachability.hasConnection(activity)) {
            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);

            final String url =  "https://ctumobileapi.dradaria.com/Transistservice/GetDeviceIdFromIMEI";
            // A fresh queue per call, stopped in both callbacks, so it serves exactly this one
            // request. It is built from the activity itself, not from its application context.
            RequestQueue queue = Volley.newRequestQueue(activity);
            StringRequest request = new StringRequest(Request.Method.POST,url , (response) -> {
                // Stops this call's queue as soon as the answer arrives, so its dispatcher threads
                // do not linger after the single request.
                queue.stop();
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // The JSON payload is wrapped in an XML <string> element
                    StringBuffer sb=new StringBuffer(response);

                    try {
                        // The same wrapper slice as the other services: the start is the opening
                        // tag's index plus its 36 characters. A missing closing tag throws and
                        // ends in onFail.
                        String temp=sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">")+36,sb.indexOf("</string>"));
                        if(AppUtill.isJSONValid(temp))
                        {

                            Gson gson = new Gson();
                            JSONArray array = new JSONArray(temp);
                            ArrayList<DeviceIdFromIMEIModel> requestList = gson.fromJson(array.toString(),
                                    new TypeToken<ArrayList<DeviceIdFromIMEIModel>>() {
                                    }.getType());

                            // The list is passed on even when empty; no status check is made, so
                            // an empty result arrives here rather than as a separate no-data
                            // signal.
                            deviceIdFromIMEIListener.onLoadDeviceIdFromIMEIList(requestList);

                        }else{
                            deviceIdFromIMEIListener.onFail();

                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                        deviceIdFromIMEIListener.onFail();

                    }
                }

            }, error -> {
                queue.stop();
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                deviceIdFromIMEIListener.onFail();
            })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    // Two form fields are sent, the given IMEI and a DeviceType that is always
                    // "android".
                    params.put("IMEI",deviceIMEI);
                    params.put("DeviceType","android");

                    return params;
                }
            };

            setRequestTimeOut(request);
            queue.add(request);

        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }
    /**
     * Only success and failure are reported; an empty server result still comes through
     * onLoadDeviceIdFromIMEIList.
     */
    public interface GetDeviceIdFromIMEIListener {
        void onLoadDeviceIdFromIMEIList(ArrayList<DeviceIdFromIMEIModel> requestList);
        void onFail();
    }
}
