/*
 * Fetches the list of bus service types with a POST that has no form fields. It strips the XML
 * <string> wrapper from the reply, maps the JSON array inside to ServiceListModel objects with
 * Gson, and reports one of three outcomes to a ServiceListListioner. The static queue is created
 * lazily from the application context on the first call and reused by later calls from every
 * instance. The progress bar passed to the constructor is shown when a request is queued and
 * hidden in both the response and the error callback.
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
import com.torrazo.ctulivetrack.api.bean.ServiceListModel;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetBusServicesList extends ApiParent {
    /**
     * Shared by all instances of this class; it is built from the application context, so it is
     * not tied to the activity that first used it.
     */
    private static RequestQueue sharedQueue;
    private Context activity;
    private ProgressBar progressBar;

    public GetBusServicesList(Activity context, ProgressBar pb)
    {
        this.activity=context;
        progressBar = pb;
    }

    /**
     * When offline, only a toast is shown and no listener method runs. When online, the progress
     * bar, if given, stays visible until a response or an error arrives.
     */
    public void executeServiceList(final ServiceListListioner serviceListListioner) {

        if (InternetReachability.hasConnection(activity)) {
            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);

            final String url =  "https://ctumobileapi.dradaria.com/Transistservice/GetAllServiceType";
            if (sharedQueue == null)
                sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
            RequestQueue queue = sharedQueue;
            StringRequest request = new StringRequest(Request.Method.POST,url , (response) -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // The JSON payload is wrapped in an XML <string> element
                    StringBuffer sb=new StringBuffer(response);

                    try {
                        String temp=sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">")+36,sb.indexOf("</string>"));

                        // Text that is not valid JSON goes to onFail rather than onNoData.
                        if(AppUtill.isJSONValid(temp))
                        {

                            Gson gson = new Gson();
                            // Parsing into a JSONArray first means a JSON object, rather than an
                            // array, throws here and ends in onFail.
                            JSONArray array = new JSONArray(temp);
                            ArrayList<ServiceListModel> requestList = gson.fromJson(array.toString(),
                                    new TypeToken<ArrayList<ServiceListModel>>() {
                                    }.getType());
                            // A null or empty list is reported as onNoData.
                            if(requestList!=null && !requestList.isEmpty())
                            {
                                // The first element's status decides for the whole list: "0" means
                                // onNoData even if more elements follow. A null status throws
                                // inside the try and is reported as onFail.
                                if(!requestList.get(0).getStatus().equals("0"))
                                    serviceListListioner.onLoadBusServiceList(requestList);
                                else
                                    serviceListListioner.onNoData();
                            }
                            else
                                serviceListListioner.onNoData();

                        }else{
                            serviceListListioner.onFail();

                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                        serviceListListioner.onFail();

                    }
                }

            }, error -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                // Any Volley error, including a timeout, is reported as onFail.
                serviceListListioner.onFail();
            })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    // An empty map, so the POST body carries no form fields.
                    return new HashMap<>();
                }
            };

            // The timeout policy from ApiParent must be set before the request is added to the
            // queue.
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
     * For each request that gets a non-null response or an error, at most one of these methods
     * runs. Volley delivers them on its response thread, which is the main thread by default.
     */
    public interface ServiceListListioner {
        void onLoadBusServiceList(ArrayList<ServiceListModel> requestList);
        void onFail();
        void onNoData();
    }
}
