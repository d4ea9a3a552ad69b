/*
 * Asks the Google Places autocomplete service for place suggestions matching a typed keyword. Each
 * prediction becomes a StationInfo with station id 0, its place_id and its description. The
 * CallType given at construction (FROM or TO) is echoed back in every callback, so one listener
 * can serve both ends of a trip. A single static queue built from the application context serves
 * all instances; offline, only a toast is shown.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.StationInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGoogleLocationAddress extends ApiParent {

    private Activity activity;
    private CallType callType;
    /**
     * Created on first use and shared by every instance of this class.
     */
    private static RequestQueue requestQueue;

    public GetGoogleLocationAddress(Activity context,CallType callType) {
        this.activity = context;
        this.callType = callType;
    }

    /**
     * Marks which end of the trip a lookup belongs to; this class only passes it back to the
     * listener.
     */
    public enum CallType{
        FROM,
        TO
    }


    public void executeAPI(final String keyWord, String strLocation, final StationListListioner stationListListioner) {

        if (InternetReachability.hasConnection(activity)) {
            try {

                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
                }
                RequestQueue queue = requestQueue;
                // The keyword is URL-encoded as UTF-8 into the input query parameter, and
                // components=country:IN limits suggestions to India. No form fields are sent.
                StringRequest request = new StringRequest(Request.Method.POST, "https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_GOOGLE_API_KEY&components=country:IN&input=" + URLEncoder.encode(keyWord, "utf8"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            try {

                                // The whole body is checked as JSON, because this service returns
                                // plain JSON without the XML <string> wrapper used by the other
                                // endpoints.
                                if (AppUtill.isJSONValid(response)) {
                                    ArrayList<StationInfo> fromLocations = new ArrayList<>();

                                    // A reply without a predictions array, or an entry without
                                    // place_id or description, throws and is reported as onFail.
                                    JSONArray jsonArray = new JSONObject(response).getJSONArray("predictions");


                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        StationInfo stationInfo=new StationInfo();
                                        // Every suggestion gets station id 0; only the place_id
                                        // identifies the place.
                                        stationInfo.setStationId(0);
                                        stationInfo.setPlaceID(jsonArray.getJSONObject(i).getString("place_id"));
                                        stationInfo.setStationName(jsonArray.getJSONObject(i).getString("description"));
                                        fromLocations.add(stationInfo);
                                    }
                                    // Called with an empty list when there are no predictions.
                                    stationListListioner.onSuccess(fromLocations, callType);
                                } else {
                                    stationListListioner.onFail(callType);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stationListListioner.onFail(callType);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stationListListioner.onFail(callType);
                    }
                })
                {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        return new HashMap<>();
                    }
                };

                setRequestTimeOut(request);

                queue.add(request);

            } catch (Exception ex) {
                // Catches the UnsupportedEncodingException declared by URLEncoder.encode, and a
                // NullPointerException from a null keyword. In either case nothing is queued and
                // no listener method runs.
                ex.printStackTrace();
            }


        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }

    }

    public interface StationListListioner {
        void onSuccess(ArrayList<StationInfo> addressList, CallType callType);
        void onFail(CallType callType);
    }

}
