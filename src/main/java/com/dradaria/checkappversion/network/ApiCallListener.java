package com.dradaria.checkappversion.network;

import android.content.Context;
import android.widget.Toast;

import com.dradaria.checkappversion.response.CheckVersionApiResponse;
import com.dradaria.checkappversion.util.AppUtill;
import com.dradaria.checkappversion.util.InternetReachability;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiCallListener class
 */
public class ApiCallListener extends ApiParent {

    /**
     * JSONObject-----> Interface to get response for JSON object
     */
    public interface JSONObjectApiCallInterface {
        void onApiSuccess(JSONObject result, String whichAPI);

        void onFail(String msg, String whichAPI);
    }

    /**
     * JSONApiCallInterface<T>---> Interface to get response for T Type objects
     * example: JSONApiCallInterface<MyDemoName>
     */
    public interface JSONApiCallInterface<T> {
        void onApiSuccess(T result, String whichAPI);

        void onFail(String msg, String whichAPI);
    }

    public interface ApiCallInterface {
        void onSuccess(String result, String whichAPI);

        void onFail(String msg, String whichAPI);
    }

    /**
     * Shared instance used to turn the request map into JSON text.
     */
    Gson gson = new Gson();

    /*
     * note : always send map of T type, Never create JSONObject on your own
     * */

    public void executeJsonApiCall(final Context context, int method, Map<String, Object> reqMap,
                                   final String apiUrl, final JSONApiCallInterface callback, final Class<CheckVersionApiResponse> responseClass) {
        // With no connection, nothing is sent and the callback is never called.
        if (InternetReachability.hasConnection(context)) {
            JSONObject jsonRequest = new JSONObject(); // create empty object
            // A null map sends an empty JSON object as the body.
            if (reqMap != null) {
                // map of data is passed and checked for null
                // gson object
                String jsonText = gson.toJson(reqMap);
                try {
                    // If the Gson output fails to parse, the empty object is sent instead.
                    jsonRequest = new JSONObject(jsonText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // request Queue and call via volley library
            final RequestQueue queue = Volley.newRequestQueue(context);

            // A new RequestQueue is built for every call. The body is jsonRequest, and results
            // arrive through the two listeners below.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, jsonRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            queue.stop();
                            try {
                                if (response != null) {
                                    // A null response, or one that AppUtill.isJSONValid rejects,
                                    // produces neither a success nor a failure callback.
                                    if (AppUtill.isJSONValid(response.toString())) {
                                        Gson gson = new Gson();
                                        // The callback is raw-typed, so the parsed object is
                                        // passed as Object. whichAPI is always the request URL.
                                        Object outModel = gson.fromJson(String.valueOf(response), responseClass);
                                        callback.onApiSuccess(outModel, apiUrl);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Exceptions thrown by the caller's onApiSuccess also land here,
                                // so a throwing success handler still triggers onFail.
                                callback.onFail("responseError", apiUrl);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    queue.stop();
                    // Every error reaches callback.onFail. An error with a response body passes
                    // that body, and any other error also shows a Toast with its message.
                    if (error instanceof NetworkError) {/*the reason of error is a network problem*/
                        callback.onFail("No internet available", apiUrl);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String str = new String(error.networkResponse.data);
                        AppUtill.isJSONValid(str);
                        callback.onFail(str, apiUrl);

                    } else {
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        callback.onFail(String.valueOf(error.getMessage()), apiUrl);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The content type is also returned by getBodyContentType. cache-control asks
                    // the server not to serve a cached copy.
                    headers.put("Content-Type", "application/json");
                    headers.put("cache-control", "no-cache");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Applies ApiParent's policy: 60 s for the first attempt, then one retry.
            setRequestTimeOut(jsonObjectRequest); // set time out condition to avoid ServerTimeout and Response timeout error...(Default error==>VolleyError)
            // Volley does not store the response, so every check reaches the server.
            jsonObjectRequest.setShouldCache(false); //To avoid caching of the response....
            queue.add(jsonObjectRequest);
        }

    }
}
