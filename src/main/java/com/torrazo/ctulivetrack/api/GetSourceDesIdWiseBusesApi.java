/*
 * Posts a from/to location pair, a schedule date and a journey time to the connected-buses service
 * and turns the reply into a list of bus records for a caller-supplied listener. The constructor
 * builds one progress dialog per instance. executeSourceDesBusesApi shows that dialog just before
 * queuing the request, and both Volley callbacks cancel it and stop the per-call queue. The reply
 * is text wrapped in an XML string element, so the JSON is cut out between the tempuriUrl marker
 * from ApiParent and the closing tag, validated, and parsed as an array. Results reach the
 * listener as a bus list, a no-bus outcome or a failure.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GetSourceDescBusesInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSourceDesIdWiseBusesApi extends ApiParent {

    /**
     * Kept so the Volley callbacks, which run after this method returns, can still reach the
     * activity.
     */
    private Activity activity;
    /**
     * Created once in the constructor and reused by every call on this instance; it is shown
     * before a request and cancelled in both callbacks.
     */
    private ProgressDialog progressDialog;

    public GetSourceDesIdWiseBusesApi(Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        // On API level 18 and below, the dialog window's background is set to transparent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setMessage("Please wait..");
    }

    /**
     * FromLocId, ToLocId, ScheduleDate and JourneyTime are sent as POST form fields; the outcome
     * arrives asynchronously through the listener.
     */
    public void executeSourceDesBusesApi(final String FromLocId, final String ToLocId,
                                         final String Ext1, final String ScheduleDate,
                                         final String JourneyTime, final GetSourceDesBusesListioner sourceDesBusListListioner) {


        // Without a connection the user only sees a toast, and no listener method runs, so a
        // caller must not wait for a callback in that case.
        if (InternetReachability.hasConnection(activity)) {

            // Filled before the request is built and captured by getParams, which Volley calls
            // later when it encodes the body.
            final HashMap parmiter = new HashMap();

            parmiter.put("FromLocId", FromLocId);
            parmiter.put("ToLocId", ToLocId);
            parmiter.put("ScheduleDate", ScheduleDate);
            parmiter.put("JourneyTime", JourneyTime);

            // Each call gets its own queue, and both callbacks stop it, so its dispatcher threads
            // do not outlive the request.
            final RequestQueue queue = Volley.newRequestQueue(activity);

            // The endpoint name is appended to the base url inherited from ApiParent.
            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "GetBusFromSourceToDestination_Connected", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The dialog is cancelled before any parsing, so it closes whether the
                    // listener later gets a list, no buses or a failure.
                    progressDialog.cancel();
                    queue.stop();
                    if (response != null) {
                        // The JSON payload comes wrapped in an XML <string> element
                        StringBuffer rootMsg = new StringBuffer(response);
                        try {
                            // indexOf finds where the marker starts, and adding its length moves
                            // to the first character after it. For example, with the marker at 10
                            // and 30 characters long, the JSON starts at 40; if "</string>" is at
                            // 52, the substring covers characters 40 to 51.
                            int startIndex = rootMsg.indexOf(tempuriUrl) + tempuriUrl.length();
                            int endIndex = rootMsg.indexOf("</string>");

                            // If either tag is missing, the indexes make substring throw, and the
                            // catch below turns that into onLoadFail.
                            String msgIntoJson = rootMsg.substring(startIndex, endIndex);

                            // Text that is not valid JSON is reported as no buses found rather
                            // than as a load failure.
                            if (AppUtill.isJSONValid(msgIntoJson)) {

                                JSONArray jsonArray = new JSONArray(msgIntoJson);

                                // An empty array "[]" leads to onNoBusFound instead of an empty
                                // list.
                                if (jsonArray.length() != 0) {
                                    ArrayList<GetSourceDescBusesInfo> busList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject parentJsonRecord = jsonArray.getJSONObject(i);

                                        // Each field is set only when its key is present, so a
                                        // missing key leaves that bean property unset and does not
                                        // throw.
                                        GetSourceDescBusesInfo busesInfo = new GetSourceDescBusesInfo();
                                        if (parentJsonRecord.has("RawId")) {
                                            // When the record carries RawId, the record's position
                                            // in the array is stored, as a string such as "3" for
                                            // the fourth record, rather than the server's value.
                                            busesInfo.setRawId("" + i);
                                        }

                                        if (parentJsonRecord.has("RouteId")) {
                                            busesInfo.setRouteId(parentJsonRecord.getString("RouteId"));
                                        }

                                        if (parentJsonRecord.has("RouteName")) {
                                            busesInfo.setRouteName(parentJsonRecord.getString("RouteName"));
                                        }
                                        // Keys with the _M suffix feed the Marathi variants of the
                                        // route and station names.
                                        if (parentJsonRecord.has("RouteName_M")) {
                                            busesInfo.setRouteNameMarathi(parentJsonRecord.getString("RouteName_M"));
                                        }

                                        if (parentJsonRecord.has("RouteNo")) {
                                            busesInfo.setRouteNo(parentJsonRecord.getString("RouteNo"));
                                        }
                                        if (parentJsonRecord.has("ETATime")) {
                                            busesInfo.setEtaTime(parentJsonRecord.getString("ETATime"));
                                        }
                                        if (parentJsonRecord.has("ArrivalTime")) {
                                            busesInfo.setArrivalTime(parentJsonRecord.getString("ArrivalTime"));
                                        }
                                        if (parentJsonRecord.has("FromstionName")) {
                                            busesInfo.setFromStionName(parentJsonRecord.getString("FromstionName"));
                                        }
                                        if (parentJsonRecord.has("FromstionName_M")) {
                                            busesInfo.setFromStionNameMarathi(parentJsonRecord.getString("FromstionName_M"));
                                        }
                                        if (parentJsonRecord.has("ToStationName")) {
                                            busesInfo.setToStationName(parentJsonRecord.getString("ToStationName"));
                                        }
                                        if (parentJsonRecord.has("ToStationName_M")) {
                                            busesInfo.setToStationNameMarathi(parentJsonRecord.getString("ToStationName_M"));
                                        }

                                        if (parentJsonRecord.has("TripId")) {
                                            busesInfo.setTripId(parentJsonRecord.getString("TripId"));
                                        }
                                        if (parentJsonRecord.has("FromStationId")) {
                                            busesInfo.setFromStationId(parentJsonRecord.getString("FromStationId"));
                                        }
                                        if (parentJsonRecord.has("ToStaionId")) {
                                            busesInfo.setToStaionId(parentJsonRecord.getString("ToStaionId"));
                                        }
                                        // Coordinates are kept as strings, and no numeric parsing
                                        // happens here.
                                        if (parentJsonRecord.has("fromlat")) {
                                            busesInfo.setFromLat((parentJsonRecord.getString("fromlat")));
                                        }

                                        if (parentJsonRecord.has("fromlong")) {
                                            busesInfo.setFromLong(parentJsonRecord.getString("fromlong"));
                                        }
                                        if (parentJsonRecord.has("tolat")) {
                                            busesInfo.setToLat(parentJsonRecord.getString("tolat"));
                                        }
                                        if (parentJsonRecord.has("tolong")) {
                                            busesInfo.setToLong(parentJsonRecord.getString("tolong"));
                                        }
                                        if (parentJsonRecord.has("RouteType")) {
                                            busesInfo.setRouteType(parentJsonRecord.getString("RouteType"));
                                        }
                                        if (parentJsonRecord.has("ConnectedRoute")) {
                                            busesInfo.setConnectedRoute(parentJsonRecord.getString("ConnectedRoute"));
                                        }
                                        if (parentJsonRecord.has("BusRunningStatus")) {
                                            busesInfo.setBusRunningStatus(parentJsonRecord.getString("BusRunningStatus"));
                                        }
                                        busList.add(busesInfo);
                                    }
                                    // The list is delivered once, after the loop. If any record is
                                    // not a JSON object, getJSONObject throws, nothing is
                                    // delivered and onLoadFail runs instead.
                                    sourceDesBusListListioner.onLoadBusSchedule(busList);
                                } else {
                                    sourceDesBusListListioner.onNoBusFound();
                                }
                            } else {
                                sourceDesBusListListioner.onNoBusFound();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            sourceDesBusListListioner.onLoadFail();

                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport and HTTP errors get the same cleanup as success, then a plain
                    // onLoadFail with no error detail.
                    progressDialog.cancel();
                    queue.stop();
                    sourceDesBusListListioner.onLoadFail();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // parmiter is a final map assigned before the request is built, so the first
                    // branch is the one taken here.
                    if (parmiter != null) {
                        return parmiter;
                    } else {
                        return super.getParams();
                    }
                }
            };

            // The dialog is shown before the request is queued, so it is on screen for the whole
            // round trip.
            progressDialog.show();
            // Applies the timeout and retry policy defined in ApiParent.
            setRequestTimeOut(postRequest);
            queue.add(postRequest);
        } else {

            InternetReachability.showToastMessageNoInterNetConnection(activity);

        }

    }


    /**
     * Exactly one of these runs per request that returns a non-null body or an error.
     */
    public interface GetSourceDesBusesListioner {

        public void onNoBusFound();

        public void onLoadBusSchedule(ArrayList<GetSourceDescBusesInfo> busList);

        public void onLoadFail();
    }

}
