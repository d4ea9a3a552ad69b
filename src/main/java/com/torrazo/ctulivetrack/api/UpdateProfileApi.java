/*
 * Sends a user's edited profile fields to the transit web service and reports the outcome to an
 * UpdateProfileListioner. executeUpdateProfile checks connectivity, shows a progress dialog, and
 * POSTs six form fields on a request queue shared by every instance. The reply is JSON wrapped in
 * an XML string element; a non-empty array whose objects carry every expected key counts as
 * success. On a transport error without a body, a toast is shown and onUpdateProfileFail is
 * called. When the server sent a body, its text goes to ServerError instead.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateProfileApi extends ApiParent {
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Static, so all instances share one queue; it is created on first use from the application
     * context, so it holds no activity.
     */
    private static RequestQueue requestQueue;

    /**
     * ServerError receives the raw error body text, and onUpdateProfileSuccess receives the whole
     * JSON array text.
     */
    public interface UpdateProfileListioner {
        void ServerError(String str);

        void onUpdateProfileFail();

        void onUpdateProfileSuccess(String str);
    }

    public UpdateProfileApi(Activity mActivity) {
        this.activity = mActivity;
        this.progressDialog = new ProgressDialog(mActivity);
        // On API 18 and older, the dialog window background is set transparent before the message
        // is applied.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        this.progressDialog.setMessage("Loading");
    }

    public void executeUpdateProfile(final String UserId, final String Firstname, final String Lastname, final String CityId, final String DateOfBirth, final String ProfilePhoto, final UpdateProfileListioner updateProfileListioner) {
        if (InternetReachability.hasConnection(this.activity)) {
            // Lazy creation; the application context from the first call serves every later call.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this.activity.getApplicationContext());
            }
            StringRequest req = new StringRequest(Request.Method.POST, "https://transitapi.example/Transistservice/UpdateUserprofileDataNew", new Response.Listener<String>() {
                public void onResponse(String response) {
                    // Cancelled first so the dialog closes on every path, including a null body,
                    // which then calls no listener method.
                    UpdateProfileApi.this.progressDialog.cancel();
                    if (response != null) {
                        StringBuffer sb = new StringBuffer(response);
                        try {
                            // 36 is the length of the opening tag, so the cut starts just past it;
                            // a missing closing tag makes the end index -1, substring throws, and
                            // the catch reports onUpdateProfileFail.
                            String strResponse = sb.substring(sb.indexOf("<string xmlns=\"http://tempuri.org/\">") + 36, sb.indexOf("</string>"));
                            if (AppUtill.isJSONValid(strResponse)) {
                                JSONArray jsonArray = new JSONArray(strResponse);
                                // Every object must carry each key read here, with city as an int.
                                // A missing key or a non-numeric city throws JSONException and
                                // ends in onUpdateProfileFail, so the loop acts as a shape check
                                // before success.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    String fname = c.getString("firstname");
                                    String lName = c.getString("lastname");
                                    String email = c.getString("emailid");
                                    String mobileno = c.getString("mobileno");
                                    int cityid = c.getInt("city");
                                    String cityName = c.getString("cityname");
                                    String dob = c.getString("dob");
                                    String profileUrl = c.getString("profileurl");
                                }
                                if (jsonArray.length() != 0) {
                                    // Called once with the whole response text. An empty array
                                    // ends in onUpdateProfileFail.
                                    updateProfileListioner.onUpdateProfileSuccess(strResponse);
                                    return;
                                }
                            }
                            updateProfileListioner.onUpdateProfileFail();
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateProfileListioner.onUpdateProfileFail();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Toast toast;
                    UpdateProfileApi.this.progressDialog.cancel();
                    // Without a response body, the error type picks the toast text.
                    // NoConnectionError is tested before isNetworkProblem because it is a
                    // NetworkError subclass and would otherwise get the generic message. Other
                    // types show nothing. onUpdateProfileFail is called in every case.
                    if (error.networkResponse == null || error.networkResponse.data == null) {
                        String errCode;
                        if (error instanceof NoConnectionError) {
                            errCode = "errCode : NoConnectionError : " + error.getMessage();
                            toast = Toast.makeText(UpdateProfileApi.this.activity, errCode, Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (error instanceof TimeoutError) {
                            errCode = "errCode : TimeoutError : " + error.getMessage();
                            toast = Toast.makeText(UpdateProfileApi.this.activity, errCode, Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (UpdateProfileApi.isNetworkProblem(error)) {
                            errCode = "errCode : isNetworkProblem : " + error.getMessage();
                            toast = Toast.makeText(UpdateProfileApi.this.activity, errCode, Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (UpdateProfileApi.isServerProblem(error)) {
                            errCode = "errCode : isServerProblem : " + error.getMessage();
                            toast = Toast.makeText(UpdateProfileApi.this.activity, errCode, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        updateProfileListioner.onUpdateProfileFail();
                    } else {
                        // The body bytes decoded as text become the error message, so ServerError
                        // receives the server's text unchanged; onUpdateProfileFail is not called
                        // on this path, and an exception thrown by the listener is only printed.
                        VolleyError volleyError = new VolleyError(new String(error.networkResponse.data));
                        new String(error.networkResponse.data);
                        int statusCode = error.networkResponse.statusCode;
                        try {
                            updateProfileListioner.ServerError(volleyError.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {
                // Values are sent as form parameters under the service's field names; DateOfBirth
                // and ProfilePhoto go exactly as the caller passed them.
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("UserID", UserId);
                    params.put("firstname", Firstname);
                    params.put("lastname", Lastname);
                    params.put("cityid", CityId);
                    params.put("dob", DateOfBirth);
                    params.put("profileimgurl", ProfilePhoto);
                    return params;
                }
            };
            // The dialog is shown before the request is queued, so either callback can cancel it.
            this.progressDialog.show();
            setRequestTimeOut(req);
            requestQueue.add(req);
            return;
        }
        InternetReachability.showToastMessageNoInterNetConnection(this.activity);
    }

    /**
     * Reached only by errors without a body that were not NoConnectionError or TimeoutError, so in
     * practice it matches the remaining NetworkError cases.
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Matches ServerError and AuthFailureError, so an auth failure that arrives without a body
     * shows the server-problem toast.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }
}
