/*
 * Downloads five offline reference tables from the transit web service: route parts, route master,
 * route-wise trip schedules, depots and service types. It writes them into the local store through
 * SyncOfflineRouteService. startSync fires all five POSTs at once on one shared queue, each
 * sending that table's stored modification date as CurrentDate, so replies can arrive in any
 * order. Every reply is JSON wrapped in an XML string element that is cut out, validated and
 * parsed with Gson. Each parsed reply bumps a shared counter through a main-thread handler, and
 * the listener hears onSyncCompleted when the counter reaches five. Any failure calls onSyncFail,
 * which can happen more than once per sync.
 */
package com.torrazo.ctulivetrack.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.DepotMaster;
import com.torrazo.ctulivetrack.api.bean.RouteMaster;
import com.torrazo.ctulivetrack.api.bean.RoutePart;
import com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule;
import com.torrazo.ctulivetrack.api.bean.ServiceTypeMaster;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncOfflineRouteService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncService;
import com.torrazo.ctulivetrack.utils.DateTimeUtils;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SyncRouteApiService extends ApiParent {

    Context context;
    /**
     * Built once in the public constructor and shared by all five requests of a sync.
     */
    RequestQueue requestQueue;
    SyncServiceListener listener;
    /**
     * Posts work onto the main looper, so the counter and any listener call raised from the
     * route-part worker thread run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Leaves context, queue and listener null; only the public constructor sets up a usable
     * instance.
     */
    private SyncRouteApiService() {

    }

    public SyncRouteApiService(Context context, SyncServiceListener listener) {
        this.context = context;
        this.requestQueue = Volley.newRequestQueue(context);
        this.listener = listener;
    }

    /**
     * Number of replies parsed so far, changed only inside runnables posted to the main thread. It
     * lives on the instance and nothing here resets it, and completion is reported only when it
     * equals exactly 5.
     */
    int apiCounter = 0;

    /**
     * Each call only enqueues a request and returns at once, so this is send order, not finish
     * order. With no connection, each of the five shows its own toast and no listener method is
     * called.
     */
    public void startSync() {
        executeUpdateRoutePart();
        executeUpdateRouteMaster();
        executeUpdateRouteWiseTripSchedule();
        executeDepotMasterApi();
        executeServiceTypeApi();
    }

    private void executeUpdateRouteMaster() {
        if (InternetReachability.hasConnection(context)) {
            // Volley delivers this callback on the main thread, so parsing and the route master
            // database write run there.
            final StringRequest req = new StringRequest(Request.Method.POST, "https://transitapi.example/Transistservice/GetofflineRouteMaster", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        // 36 is the length of the opening tag, so start is just past it; a missing
                        // closing tag makes last -1, and substring throws into the catch, which
                        // reports onSyncFail.
                        int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                        int last = sb.indexOf("</string>");
                        try {
                            String strResponse = sb.substring(start, last);
                            if (AppUtill.isJSONValid(strResponse)) {
                                ArrayList<RouteMaster> routeMaster = new Gson().fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<RouteMaster>>() {
                                }.getType());
                                // The counter is bumped as soon as the list parses, before the
                                // status check and the database write, so an empty list or a
                                // status of "0" still counts toward the five.
                                checkIfApiSyncCompleted();
                                if (!routeMaster.isEmpty()) {
                                    // A first element with status "0" skips the whole list and
                                    // writes nothing; a null status throws here, and the catch
                                    // reports onSyncFail after the counter has already moved.
                                    if (routeMaster.get(0).getStatus().equals("0")) {
                                        return;
                                    }
                                    // An exception thrown by this write lands in the catch and
                                    // reports onSyncFail, though this reply was already counted.
                                    SyncOfflineRouteService.getInstance(context).updateRouteData(routeMaster);
                                }
                            } else {
                                listener.onSyncFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onSyncFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onSyncFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The date is read when Volley builds the request body, not when the request
                    // object is created, and is keyed by the table name "RouteMaster".
                    params.put("CurrentDate", DateTimeUtils
                            .provide24HrDateFormat(SyncService.getInstance(context).provideModificationDate("RouteMaster")));
                    return params;
                }
            };
            setRequestLongTimeOut(req);
            // Turns off Volley's response cache so each sync gets a fresh reply from the server
            // instead of a stored one.
            req.setShouldCache(false);
            requestQueue.add(req);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
        }
    }

    private void executeUpdateRoutePart() {
        if (InternetReachability.hasConnection(context)) {
            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://transitapi.example/Transistservice/GetofflineRoutepartMobile", new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    // Route parts are parsed and written on a new background thread so the main
                    // thread stays free; for that reason every listener call from here is posted
                    // back through handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null) {
                                StringBuffer sb = new StringBuffer(response);
                                int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                                int last = sb.indexOf("</string>");
                                try {
                                    String strResponse = sb.substring(start, last);
                                    if (AppUtill.isJSONValid(strResponse)) {
                                        ArrayList<RoutePart> routePart = new Gson().fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<RoutePart>>() {
                                        }.getType());
                                        if (!routePart.isEmpty()) {
                                            // A status of "0" counts the reply and stops without
                                            // writing. Unlike the other four tables, the counter
                                            // for route parts moves only after this skip or after
                                            // the write, so a counted route-part reply means its
                                            // data is already stored.
                                            if (routePart.get(0).getStatus().equals("0")) {
                                                checkIfApiSyncCompleted();
                                                return;
                                            }
                                            SyncOfflineRouteService.getInstance(context).updateRoutePartData(routePart);
                                        }
                                        // Also reached for an empty list, which counts toward the
                                        // five without writing anything.
                                        checkIfApiSyncCompleted();
                                    } else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSyncFail();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // An exception from parsing or from the route-part write ends
                                    // here and is reported on the main thread; this reply is then
                                    // never counted, so onSyncCompleted cannot follow for this
                                    // sync.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onSyncFail();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error callbacks run on the main thread, so they call the listener directly
                    // without the handler.
                    listener.onSyncFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("CurrentDate", DateTimeUtils.
                            provide24HrDateFormat(SyncService.getInstance(context).provideModificationDate("RoutePart")));
                    return params;
                }
            };
            setRequestLongTimeOut(req);
            req.setShouldCache(false);
            requestQueue.add(req);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
        }
    }

    private void executeUpdateRouteWiseTripSchedule() {
        if (InternetReachability.hasConnection(context)) {
            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://transitapi.example/Transistservice/GetofflineRouteWiseTripSchedule", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                        int last = sb.indexOf("</string>");
                        try {
                            String strResponse = sb.substring(start, last);
                            if (AppUtill.isJSONValid(strResponse)) {
                                ArrayList<RoutewiseTripSchedule> routeWiseTripScheduler = new Gson().fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<RoutewiseTripSchedule>>() {
                                }.getType());
                                // Same order as route master: the reply is counted before the
                                // status check and the trip schedule write.
                                checkIfApiSyncCompleted();
                                if (!routeWiseTripScheduler.isEmpty()) {
                                    if (routeWiseTripScheduler.get(0).getStatus().equals("0")) {
                                        return;
                                    }
                                    SyncOfflineRouteService.getInstance(context).updateRouteWiseTripScheduleData(routeWiseTripScheduler);
                                }
                            } else {
                                listener.onSyncFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onSyncFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onSyncFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("CurrentDate", DateTimeUtils.
                            provide24HrDateFormat(SyncService.getInstance(context).provideModificationDate("RoutewiseTripSchedule")));
                    return params;
                }
            };
            setRequestLongTimeOut(req);
            req.setShouldCache(false);
            requestQueue.add(req);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
        }
    }

    /**
     * The only public single-table call. Run on its own, it still adds one to the shared counter,
     * so it affects when a running or later sync reaches five.
     */
    public void executeServiceTypeApi() {
        if (InternetReachability.hasConnection(context)) {
            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://transitapi.example/Transistservice/GetofflineServiceTypeMasterMobile", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                        int last = sb.indexOf("</string>");
                        try {
                            String strResponse = sb.substring(start, last);
                            if (AppUtill.isJSONValid(strResponse)) {
                                ArrayList<ServiceTypeMaster> serviceTypeMaster = new Gson().
                                        fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<ServiceTypeMaster>>() {
                                        }.getType());
                                // Counted before the status check and the service type write, as
                                // with the other main-thread tables.
                                checkIfApiSyncCompleted();
                                if (!serviceTypeMaster.isEmpty()) {
                                    if (serviceTypeMaster.get(0).getStatus().equals("0")) {
                                        return;
                                    }
                                    SyncOfflineRouteService.getInstance(context).updateServiceTypeData(serviceTypeMaster);
                                }
                            } else {
                                listener.onSyncFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onSyncFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onSyncFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("CurrentDate", DateTimeUtils.
                            provide24HrDateFormat(SyncService.getInstance(context).provideModificationDate("ServiceTypeMaster")));
                    return params;
                }
            };
            setRequestLongTimeOut(req);
            req.setShouldCache(false);
            requestQueue.add(req);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
        }
    }

    private void executeDepotMasterApi() {
        if (InternetReachability.hasConnection(context)) {
            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://transitapi.example/Transistservice/GetofflineDepotMasterMobile", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                        int last = sb.indexOf("</string>");
                        try {
                            String strResponse = sb.substring(start, last);
                            if (AppUtill.isJSONValid(strResponse)) {
                                ArrayList<DepotMaster> itemDepotMaster = new Gson().fromJson(new JSONArray(strResponse).toString(), new TypeToken<ArrayList<DepotMaster>>() {
                                }.getType());
                                // Counted before the status check and the depot write; a status of
                                // "0" on the first element leaves the depot table untouched.
                                checkIfApiSyncCompleted();
                                if (!itemDepotMaster.isEmpty()) {
                                    if (itemDepotMaster.get(0).getStatus().equals("0")) {
                                        return;
                                    }
                                    SyncOfflineRouteService.getInstance(context).updateDepotMasterData(itemDepotMaster);
                                }
                            } else {
                                listener.onSyncFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onSyncFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onSyncFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("CurrentDate", DateTimeUtils.
                            provide24HrDateFormat(SyncService.getInstance(context).provideModificationDate("DepotMaster")));
                    return params;
                }
            };
            setRequestLongTimeOut(req);
            req.setShouldCache(false);
            requestQueue.add(req);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(context);
        }
    }

    /*synchronization manager*/
    private void checkIfApiSyncCompleted() {
        // Counts parsed responses from the five requests that startSync fires. The call can come
        // from the route-part worker thread, so the increment and comparison are posted to the main
        // looper and onSyncCompleted runs on the main thread. A response that fails, is not valid JSON or
        // throws while parsing never gets here, so completion needs all five to parse.
        handler.post(new Runnable() {
            @Override
            public void run() {
                apiCounter++;
                if (apiCounter == 5) {
                    listener.onSyncCompleted();
                }
            }
        });
    }


    /**
     * onSyncFail can fire several times in one sync, once per failing table. After a failure
     * onSyncCompleted may never come, but since four tables are counted before their writes, it
     * can still arrive.
     */
    public interface SyncServiceListener {
        void onSyncCompleted();

        void onSyncFail();
    }
}
