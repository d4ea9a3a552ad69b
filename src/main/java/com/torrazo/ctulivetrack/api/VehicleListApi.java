/*
 * Posts form parameters to a given URL and passes back the text found inside an XML string
 * wrapper. executeApiCall checks connectivity, optionally shows a progress bar, and queues a
 * Volley POST on a static queue that every instance shares. The success listener cuts the payload
 * out from between the opening string tag and the closing string tag. Results and failures are
 * reported to the supplied callback, tagged with apiName so one callback can serve several calls.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.Map;

public class VehicleListApi extends ApiParent {

    private Activity activity;
    private ProgressBar progressBar;
    /**
     * Created lazily on the first call from the application context and then shared by all
     * instances.
     */
    private static RequestQueue sharedQueue;

    public VehicleListApi(final Activity activity, ProgressBar progressBar) {


        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * apiName is not sent; it is only echoed back in the callback. With no connection, only a
     * toast is shown and the callback is never called.
     */
    public void executeApiCall(final Map<String, String> parameters, final String apiUrl, final String apiName,final ApiCallListener.ApiCallInterface apiCallInterface) {

        if (InternetReachability.hasConnection(activity)) {
            // The progress bar is optional; every show and hide is guarded against null.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (sharedQueue == null) {
                sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
            }
            RequestQueue reqQueue = sharedQueue;
            StringRequest request = new StringRequest(Request.Method.POST, apiUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // A null response hides the progress bar but invokes neither callback.
                            if (response != null) {

                                try {
                                    StringBuffer buffer = new StringBuffer(response);
                                    // The start index is just past the opening tag. For the
                                    // opening tag followed by abc and then the closing tag,
                                    // startIndex is 36 (the tag's length), endIndex is 39, and the
                                    // result is abc. When the closing tag is absent, endIndex is
                                    // -1 and substring throws, which ends in the catch below.
                                    int startIndex = buffer.indexOf("<string xmlns=\"http://tempuri.org/\">") + "<string xmlns=\"http://tempuri.org/\">".length();
                                    int endIndex = buffer.indexOf("</string>");
                                    String result = buffer.substring(startIndex, endIndex);
                                    apiCallInterface.onSuccess(result,apiName);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Parsing and listener exceptions are both reported with the
                                    // fixed text responseError, as opposed to VolleyError for
                                    // transport failures.
                                    apiCallInterface.onFail("responseError",apiName);
                                }
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            apiCallInterface.onFail("VolleyError",apiName);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The caller's map is used as the form body exactly as passed.
                    return parameters;
                }

            };

            setRequestTimeOut(request);
            reqQueue.add(request);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }

    }

    /**
     * Same shape as the callback taken by executeApiCall: success carries the extracted text,
     * failure carries a short error tag, and both carry apiName.
     */
    public interface ApiCallInterface {
        public void onSuccess(String response,String apiName);

        public void onFail(String error,String apiName);

    }
}
