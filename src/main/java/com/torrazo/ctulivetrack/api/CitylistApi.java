/*
 * Fetches the city list with a POST to a fixed endpoint and returns the parsed CityName entries
 * through a listener supplied by the caller. executeCityList builds the request, adds the
 * one-minute retry policy from ApiParent, and queues it on a static Volley queue. The response
 * callback strips the XML wrapper, parses the JSON array and maps each object to a CityName.
 * Unlike AnnouncementApi, it shows no progress dialog. With no connection, only a toast is shown
 * and the listener is not called.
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
import com.torrazo.ctulivetrack.api.bean.CityName;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CitylistApi extends ApiParent {


    /**
     * Used only for the connection check, as the source of the queue's context, and for the
     * no-connection toast.
     */
    private Activity activity;

    /**
     * Static, so every instance shares it.
     */
    private static RequestQueue queue;


    public CitylistApi(Activity activity) {
        this.activity = activity;

    }

    public void executeCityList(final CityListListioner cityListListioner) {
        if (InternetReachability.hasConnection(activity)) {
            // The Volley queue is built once and reused.
            if (queue == null) {
                queue = Volley.newRequestQueue(activity.getApplicationContext());
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://transit-api.example/Transistservice/GetMobileCityList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A null response calls neither listener method, so the caller gets no
                    // callback at all.
                    if (response != null) {
                        try {
                            // The JSON payload is wrapped in a SOAP <string> element
                            StringBuffer jsondata = new StringBuffer(response);
                            // Adding 36, the opening tag's length, moves start past the tag; a
                            // missing closing tag gives end -1, substring throws, and the catch
                            // reports onCityListFail.
                            int start = jsondata.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                            int end = jsondata.indexOf("</string>");
                            String result = jsondata.substring(start, end);
                            // Text that is not valid JSON is a failure, not an empty list.
                            if (AppUtill.isJSONValid(result)) {
                                JSONArray jsonArray = new JSONArray(result);

                                // An empty array is reported to onCityListSuccess as an empty list.
                                if (jsonArray.length() != 0) {
                                    ArrayList<CityName> infoArrayList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        CityName info = new CityName();
                                        // A missing key leaves that field unset, while a present
                                        // numeric value is turned into text by getString.
                                        if (jsonObject.has("CityID")) {
                                            info.setCityId(jsonObject.getString("CityID"));
                                        }
                                        if (jsonObject.has("CityName")) {
                                            info.setCityNames(jsonObject.getString("CityName"));
                                        }
                                        infoArrayList.add(info);
                                    }
                                    cityListListioner.onCityListSuccess(infoArrayList);
                                } else {
                                    cityListListioner.onCityListSuccess(new ArrayList<CityName>());
                                }
                            } else {
                                cityListListioner.onCityListFail();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            cityListListioner.onCityListFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Network errors, and timeouts after the one retry, all end here as
                    // onCityListFail.
                    cityListListioner.onCityListFail();
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Sent as a form field with an empty value; the body carries only this one
                    // parameter.
                    params.put("CityName", "");

                    return params;
                }
            };

            setRequestTimeOut(stringRequest);

            queue.add(stringRequest);

        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    public interface CityListListioner {
        void onCityListSuccess(ArrayList<CityName> cityNames);

        void onCityListFail();
    }


}
