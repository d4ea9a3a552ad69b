/*
 * Searches for buses from a source to a destination station by POSTing ten form fields: the nine
 * values fixed at construction plus the stored DEVICE_ID preference. Before queuing, every request
 * still pending in this class's static queue is cancelled, so a new search replaces an earlier
 * one. Volley delivers no callback for a cancelled request. The XML-wrapped JSON reply becomes a
 * list of SearchRouteBetweenStationsModel; invalid text, a parse error or any Volley error ends in
 * onFail. The queue is created lazily from the application context and shared by all instances.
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
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetRoutesBetweenStationsListService extends ApiParent {
    /**
     * The search criteria, captured once in the constructor and sent unchanged as strings; a given
     * instance always repeats the same search.
     */
    private String mServiceNo;
    private String strFromLocName;
    private String strToLocName;
    private String mFromStationId;
    private String mToStationId;
    private String mBusServiceTypeId;
    private String mSchTimeRangeMasterID;
    private String BusRunningStatusID;
    private Context context;
    private String schTimeMasterID;
    private ProgressBar progressBar;
    /**
     * Used only by this class, so the cancelAll below affects route searches and nothing queued by
     * the other services.
     */
    private static RequestQueue sQueue;

    /**
     * Only stores the values; no request is built until executeRoutesBetweenStationsList runs.
     */
    public GetRoutesBetweenStationsListService(Context context, String fromStationId,
                                               String toStationId, String strFromLocName,
                                               String strToLocName, String mServiceNo,
                                               String BusServiceTypeId, String schTimeRangeMasterID,
                                               String BusRunningStatusID, String schTimeMasterID,
                                               ProgressBar progressBar) {
        this.context=context;
        this.progressBar = progressBar;
        mFromStationId=fromStationId;
        mToStationId=toStationId;
        this.strFromLocName = strFromLocName;
        this.strToLocName = strToLocName;
        this.mServiceNo = mServiceNo;
        this.mBusServiceTypeId = BusServiceTypeId;
        this.mSchTimeRangeMasterID = schTimeRangeMasterID;
        this.BusRunningStatusID = BusRunningStatusID;
        this.schTimeMasterID = schTimeMasterID;
    }
    public void executeRoutesBetweenStationsList(final RoutesBetweenStationsListListener routesBetweenStationsListListener) {
        if (InternetReachability.hasConnection(context)) {

            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);
            final String url =  "https://ctumobileapi.dradaria.com/Transistservice/GetBusFromSourceToDestinationByServiceType_Connected_Pilot_V4";
            if (sQueue == null)
                sQueue = Volley.newRequestQueue(context.getApplicationContext());
            RequestQueue queue = sQueue;
            // The filter accepts every request, so all pending requests in sQueue are cancelled,
            // not only those tagged busList. Their listeners are skipped, so only the newest
            // search reports back.
            queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            StringRequest request = new StringRequest(Request.Method.POST,url , (response) -> {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // The JSON payload is wrapped in an XML <string> element
                    StringBuffer sb=new StringBuffer(response);

                    try {
                        // The JSON starts 36 characters past the index of the opening <string> tag
                        // and ends at </string>; a missing closing tag throws and ends in onFail.
                        String temp=sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">")+36,sb.indexOf("</string>"));
                        if(AppUtill.isJSONValid(temp))
                        {

                            Gson gson = new Gson();
                            JSONArray array = new JSONArray(temp);
                            ArrayList<SearchRouteBetweenStationsModel> arrayListRoutes = gson.fromJson(array.toString(),
                                    new TypeToken<ArrayList<SearchRouteBetweenStationsModel>>() {
                            }.getType());
                            // An empty array gives an empty list here; there is no separate
                            // no-data callback.
                            routesBetweenStationsListListener.onLoadRoutesBetweenStationsList(arrayListRoutes);
                        }else{
                            routesBetweenStationsListListener.onFail();
                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                        routesBetweenStationsListListener.onFail();

                    }
                }
            }, error -> {
                // Here onFail runs before the progress bar is hidden, the reverse of the order in
                // the success path.
                routesBetweenStationsListListener.onFail();
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);

            })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("FromLocId",mFromStationId);
                    params.put("ToLocId",mToStationId);
                    params.put("strFromLocName",strFromLocName);
                    params.put("strToLocName",strToLocName);
                    params.put("ServiceNo",mServiceNo);
                    params.put("busservicetypeid",mBusServiceTypeId);
                    params.put("schTimeRangeMasterID",mSchTimeRangeMasterID);
                    params.put("BusRunningStatusID",BusRunningStatusID);
                    // Read when the body is built; an empty string is sent if no device id was
                    // ever stored.
                    params.put("DeviceId", PreferenceUtil.getPref(context).getString("DEVICE_ID",""));
                    params.put("schTimeMasterID",schTimeMasterID);

                    return params;
                }
            };

            // The busList tag would let the queue cancel these requests by tag; the cancelAll
            // above ignores tags.
            request.setTag("busList");
            setRequestTimeOut(request);
            queue.add(request);

        }else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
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
     * At most one of these runs per request that is not cancelled.
     */
    public interface RoutesBetweenStationsListListener{
        void onLoadRoutesBetweenStationsList(ArrayList<SearchRouteBetweenStationsModel> requestList);
        void onFail();
    }
}
