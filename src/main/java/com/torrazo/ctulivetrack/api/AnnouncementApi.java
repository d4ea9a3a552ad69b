/*
 * Fetches the announcement list with a POST to a fixed endpoint and hands the parsed entries to a
 * listener supplied by the caller. The constructor prepares a modal progress dialog.
 * executeAnnouncementList shows that dialog just before queuing the request, and both the success
 * and error callbacks cancel it before they call the listener. The reply text is cut out of its
 * XML wrapper, parsed as a JSON array, and each object is mapped to an AnnouncementInfo. With no
 * connection, no request is made, a toast is shown, and the listener is never called.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.api.bean.AnnouncementInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementApi extends ApiParent {
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Static, and created from the application context on the first call that has a connection.
     */
    private static RequestQueue requestQueue;

    public AnnouncementApi(Activity activity) {
        this.activity = activity;

        progressDialog = new ProgressDialog(activity);
        // Only on API level 18 and below is the dialog window background made transparent.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays up until one of the request callbacks cancels it.
        progressDialog.setCancelable(false);
    }

    public void executeAnnouncementList(final AnnounceListioner announceListioner) {
        if (InternetReachability.hasConnection(activity)) {
            // All calls share one Volley queue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
            }
            RequestQueue queue = requestQueue;

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://transit-api.example/Transistservice/GetAnnouncementDetails", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Cancelled before any parsing, so the dialog closes on every response,
                    // including ones that later end in onLoadFail.
                    progressDialog.cancel();

                    if (response != null) {
                        // The JSON payload is wrapped in a SOAP <string> element
                        try {
                            StringBuffer jsondata = new StringBuffer(response);
                            // Adding 36, the length of the opening tag, moves start to the first
                            // character after the tag; if the closing tag is missing, end is -1,
                            // substring throws, and the catch reports onLoadFail.
                            int start = jsondata.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36;
                            int end = jsondata.indexOf("</string>");
                            String result = jsondata.substring(start, end);
                            if (AppUtill.isJSONValid(result)) {
                                JSONArray jsonArray = new JSONArray(result);

                                // An empty array is reported as a failure, not as an empty list.
                                if (jsonArray.length() != 0) {
                                    ArrayList<AnnouncementInfo> infoArrayList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        AnnouncementInfo info = new AnnouncementInfo();

                                        // A key missing from an object leaves that field unset; it
                                        // does not fail the whole list.
                                        if (jsonObject.has("announcement_detail")) {
                                            info.setAnnouncementDetail(jsonObject.getString("announcement_detail"));
                                        }
                                        if (jsonObject.has("announce_release_dt")) {
                                            info.setAnnounceReleaseDt(jsonObject.getString("announce_release_dt"));
                                        }

                                        infoArrayList.add(info);
                                    }
                                    announceListioner.onLoadAnnoundce(infoArrayList);
                                } else {
                                    announceListioner.onLoadFail();
                                }
                            } else {
                                announceListioner.onLoadFail();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            announceListioner.onLoadFail();
                        }
                    } else {
                        announceListioner.onLoadFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.d("ERROR: error => " + error.toString());
                    progressDialog.cancel();
                    announceListioner.onLoadFail();
                }
            }) {
            };
            progressDialog.show();
            // Applies the one-minute timeout with one retry from ApiParent.
            setRequestTimeOut(stringRequest);

            queue.add(stringRequest);

        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    public interface AnnounceListioner {
        void onLoadAnnoundce(ArrayList<AnnouncementInfo> infoArrayList);

        void onLoadFail();
    }
}
