/*
 * Sends HTTP requests through Volley on behalf of one Activity and turns each reply into a call on
 * one of the nested listener interfaces. Most execute methods check connectivity, build a request
 * (form POST, JSON body, GET or multipart), show the instance's progress dialog if there is one,
 * and add the request to a single static RequestQueue. When a reply arrives, the Volley listener
 * cancels the dialog, parses the body and calls onSuccess or onApiSuccess. The body may be a
 * string inside a SOAP element, a JSON object mapped with Gson, or a generic envelope with a data
 * field. Errors go to onFail, onAuthFail or only a toast, depending on the method, and JSON
 * requests carry headers read from a static token and from shared preferences.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.Logger;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.VolleyMultipartRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Wraps Volley calls for one Activity and shares one progress dialog across every call it makes.
 * All calls share one RequestQueue. When the device has no connection, most methods only
 * show a toast and never invoke the callback, so callers must not wait for onFail in that case.
 */
public class ApiCallListener extends ApiParent {
    /**
     * One Gson instance, reused for building request bodies and, in the generic methods, for
     * parsing replies; other parsing spots create a fresh Gson each time.
     */
    Gson gson = new Gson();
    /**
     * Used for connectivity checks, toasts, string resources, preferences and the isFinishing
     * checks, so it stays referenced until pending requests finish.
     */
    private Activity activity;
    /**
     * Null when the instance was built with needProgress false, and every show and cancel site
     * checks for null first. There is one dialog per instance, so overlapping calls on the same
     * instance share it and the first reply to arrive cancels it for all of them.
     */
    private ProgressDialog progressDialog;
    /**
     * Static and shared by every instance, so requests started from different activities all go
     * through one queue.
     */
    private static RequestQueue sharedQueue;

    /**
     * Creates the queue lazily on first use; synchronized so two threads racing on the first call
     * cannot each create one. Building it from the application context keeps the static queue from
     * holding the passed Activity.
     */
    private static synchronized RequestQueue getRequestQueue(Activity activity) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Always builds a progress dialog. It is not cancelable, so the back button cannot dismiss it
     * while a request is pending; only the response and error listeners close it.
     */
    public ApiCallListener(Activity activity) {
        this.activity = activity;

        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        // On API level 18 and lower, the dialog window background is set to transparent; newer
        // versions keep the style's background.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Behaves like the one-argument constructor when needProgress is true; with false, no dialog
     * is created and calls made through this instance run without any loading indicator.
     */
    public ApiCallListener(Activity activity, boolean needProgress) {
        this.activity = activity;
        if (needProgress) {
            progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(activity.getString(R.string.loading));
            progressDialog.setCancelable(false);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else
            progressDialog = null;
    }

    /**
     * Form-encoded POST whose reply is expected to be XML with the payload inside a string
     * element. The tag is passed back unchanged to both callbacks, so one interface can tell
     * several calls apart.
     */
    public void executeApiCall(final Map<String, String> params, final String apis, final String tag, final ApiCallInterface callInterface) {

        if (InternetReachability.hasConnection(activity)) {
            RequestQueue queue = getRequestQueue(activity);
            // StringRequest decodes the body as text and delivers it on the main thread; params
            // are sent as form fields through getParams below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, apis, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    // A null body reaches neither callback, so the caller gets no result at all in
                    // that case.
                    if (response != null) {
                        try {
                            // the payload is wrapped in a SOAP <string> element
                            StringBuffer strResponse = new StringBuffer(response);
                            // startIndex points just past the opening tag and endIndex at the
                            // closing tag. For example, a body made of the opening tag, then
                            // "abc", then "</string>" yields "abc". If the closing tag is absent,
                            // indexOf returns -1, substring throws, and the catch below turns that
                            // into onFail with "responseError".
                            int startIndex = strResponse.indexOf("<string xmlns=\"http://tempuri.org/\">") + "<string xmlns=\"http://tempuri.org/\">".length();
                            int endIndex = strResponse.indexOf("</string>");
                            String resStr = strResponse.substring(startIndex, endIndex);
                            callInterface.onSuccess(resStr	, tag);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callInterface.onFail("responseError", tag);
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Logger.d("ERROR: error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // For a NetworkError, the no-connection toast is shown in addition to, not
                    // instead of, the onFail call below.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    }

                    callInterface.onFail("VolleyError", tag);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }
            };
            // The dialog is shown before the request is queued. Volley posts listener calls to the
            // main thread, so when this runs on the main thread the cancel in a listener comes
            // after this show.
            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(stringRequest);
            // Keeps Volley from storing this reply or serving a cached one, so each call reaches
            // the server.
            stringRequest.setShouldCache(false);

            queue.add(stringRequest);
        } else {
            // Offline, only the toast is shown; neither callback runs.
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    /**
     * Sends a JSON request with the given HTTP method and maps a successful reply onto
     * baseResponseClass with Gson, handing it on as Base2. An AuthFailureError goes to onAuthFail,
     * a JSON error body goes to onFail with that body's message, and other errors end in a toast.
     */
    public void executeJsonApiCallMobileVerification(int requestType, final Map<String, Object> params, final String apis, final JSONApiCallInterfaceMobile callInterface, final Class<? extends Base2> baseResponseClass) {


        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            // Gson serializes the map and org.json re-parses the text into the request body. Gson
            // drops map entries with null values by default, and if the re-parse fails the body
            // stays an empty object.
            if (params != null) {
                String parameters = gson.toJson(params);
                try {
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        // Only a non-null reply that AppUtill.isJSONValid accepts is passed on;
                        // otherwise no callback runs. A Gson exception while mapping reaches the
                        // catch and becomes onFail("responseError").
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            callInterface.onApiSuccess(new Gson().fromJson(String.valueOf(response), baseResponseClass), apis);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apis);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // This check does not end the handling: the chain below still runs for a
                    // NetworkError, and when it has no networkResponse it also reaches the toast
                    // branch.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    }

                    // Throwable.toString returns only the class name when the message is null, so
                    // this matches an AuthFailureError without a message. One that carries a
                    // message falls through to the body check.
                    if (error.toString().equals("com.android.volley.AuthFailureError")) {
                        callInterface.onAuthFail();
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        // The error body is decoded with the platform default charset. When it is
                        // valid JSON, its message is read through Base2; a body that is not JSON
                        // produces no callback.
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            Base2 base = new Gson().fromJson(_data, Base2.class);
                            callInterface.onFail(base.getMessage(), apis);
                        }
                    } else {
                        try {
                            // Any exception thrown while showing this toast is ignored, so the
                            // error listener does not throw from this branch.
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Authorization", Utils.token);
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Skips showing the dialog when the Activity is already finishing, because a dialog
            // cannot be attached to a window that is going away.
            if (progressDialog != null && !(activity).isFinishing()) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    /**
     * Follows the same flow as executeJsonApiCallMobileVerification, but maps success and error
     * bodies through BaseResponse and reports to JSONApiCallInterfaceAuth.
     */
    public void executeJsonApiCallAuth(int requestType, final Map<String, Object> params, final String apis, final JSONApiCallInterfaceAuth callInterface, final Class<? extends BaseResponse> baseResponseClass) {
        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            if (params != null) {
                String parameters = gson.toJson(params);
                try {
                    // If this parse fails, the request is still sent, with an empty JSON object as
                    // its body.
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            callInterface.onApiSuccess(new Gson().fromJson(String.valueOf(response), baseResponseClass), apis);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apis);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // As in the mobile-verification method, the chain below still runs after this
                    // toast.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    }

                    if (error.toString().equals("com.android.volley.AuthFailureError")) {
                        callInterface.onAuthFail();
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            // Only the message field of the parsed error body reaches the caller.
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            callInterface.onFail(resp.getMessage(), apis);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    // Authenticates only with the Authorization header from Utils.token; there is
                    // no preference token header here.
                    params.put("Authorization", Utils.token);
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            if (progressDialog != null && !(activity).isFinishing()) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    /**
     * Its callback has no onAuthFail, so auth failures are handled like any other error. The
     * request authenticates with a token header read from shared preferences rather than
     * Authorization.
     */
    public void executeJsonApiCall(int requestType, final Map<String, ?> params, final String apis, final JSONApiCallInterface callInterface, final Class<? extends BaseResponse> baseResponseClass) {

        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            if (params != null) {

                String parameters = gson.toJson(params);
                // Writes the serialized params and the URL to standard output.
                System.out.println("parameters : " + parameters + " apiUrl : " + apis);
                try {
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // Logs again after the body is built, rewriting the URL scheme text for the log line
            // only; the request itself uses apis unchanged.
            System.out.println("parameters : " + jsonParams + " apiUrl : " + apis.replace("https://","test"));

            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            callInterface.onApiSuccess(new Gson().fromJson(String.valueOf(response), baseResponseClass), apis);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apis);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // Here a NetworkError is exclusive: it shows only the no-connection toast, and
                    // no callback runs.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            callInterface.onFail(resp.getMessage(), apis);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    // The token is read from shared preferences each time headers are built; when
                    // the key is absent, the default given to getString is sent.
                    params.put("token", PreferenceUtil.getPref(activity).getString("token", ""));
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            if (progressDialog != null && !(activity).isFinishing()) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    /**
     * Expects the reply to be an envelope with a "data" field. When data is an object, it is
     * mapped to baseResponseClass; when it is an array, it is mapped to a list of that class. The
     * envelope is then handed over as GenericApiResponse.
     */
    public <T> void executeGenericJsonApiCall(int requestType, final Map<String, Object> params, final String apis, final GenericJSONApiCallInterface callInterface, final Class<T> baseResponseClass) {

        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            if (params != null) {

                String parameters = gson.toJson(params);
                System.out.println("parameters : " + parameters + " apiUrl : " + apis);
                try {
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            System.out.println("parameters : " + jsonParams + " apiUrl : " + apis.replace("https://","test"));

            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Writes the raw reply to standard output before it is checked.
                    System.out.println("parameters : "+ "Response   "+ response.toString());
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            // get("data") throws JSONException when the field is missing, and the
                            // catch reports that as onFail("responseError"). The value is turned
                            // back into text so JSONTokener can tell its shape.
                            final String strData = new JSONObject(response.toString()).get("data").toString();
                            // nextValue yields a JSONObject for "{...}" and a JSONArray for
                            // "[...]". A string, number, boolean or null matches neither branch
                            // below and produces no callback.
                            Object json = new JSONTokener(strData.toString()).nextValue();
                            if (json instanceof org.json.JSONObject) {

                                // The raw GenericApiResponse class leaves data as a Gson map; it
                                // is then replaced by data parsed as baseResponseClass.
                                GenericApiResponse<T> data1 = gson.fromJson(String.valueOf(response), GenericApiResponse.class);
                                T d = gson.fromJson(strData.toString(), baseResponseClass);
                                data1.setData(d);
                                callInterface.onApiSuccess(data1, apis);

                            } else if (json instanceof org.json.JSONArray) {

                                // Parses the envelope with data typed as a raw List, whose items
                                // Gson builds as maps rather than as T.
                                Type type = TypeToken.getParameterized(GenericApiResponse.class, List.class).getType();
                                GenericApiResponse data = gson.fromJson(String.valueOf(response), type);
                                List<T> objectList = (List<T>) data.getData();
                                // A reply whose success flag is false gets no callback on this
                                // path.
                                if (data.isIssuccess()) {
                                    if (!objectList.isEmpty()) {
                                        // re-map the generic list items to the requested element type
                                        final String list = gson.toJson(objectList);
                                        // Example: data [{"name":"a"}] first yields a list of one
                                        // map. That list is written back to JSON text and parsed
                                        // as a List of baseResponseClass, giving one T whose name
                                        // is "a".
                                        List<T> objList = gson.fromJson(list, TypeToken.getParameterized(List.class, baseResponseClass).getType());
                                        data.setData(objList);
                                        callInterface.onApiSuccess(data, apis);

                                    } else {
                                        // An empty array is passed through as the empty list, with
                                        // no re-mapping.
                                        data.setData(objectList);
                                        callInterface.onApiSuccess(data, apis);

                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apis);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // Unlike the methods above, a NetworkError here shows the toast and also calls
                    // onFail with the error's message.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                        callInterface.onFail(error.getMessage(), apis);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            // A JSON error body is reported with its message. A non-JSON body gets
                            // no callback.
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            callInterface.onFail(resp.getMessage(), apis);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    // Only the preference token is sent; there is no Authorization header in this
                    // generic variant.
                    params.put("token", PreferenceUtil.getPref(activity).getString("token", ""));
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // There is no isFinishing check before showing the dialog here, unlike the JSON
            // methods above.
            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }

    /**
     * GET request that carries only an Authorization header. It has no connectivity check and no
     * progress dialog, leaves the timeout and Volley caching as they are, and hands the listener
     * the reply's "data" array.
     */
    public <T> void executeJsonObjectApiWithGet(String apiUrl, final CommonApi.OnJsonArrayApiResponseListener<T> responseListener) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, apiUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        parseData(response);
                        Utils.JSON json = Utils.fromStringToJSON(response);
                        // Stays null when the parsed body has no object or its "data" is missing
                        // or not an array. The listener is still called with null in that case.
                        JSONArray d1 = null;
                        if (json.obj != null) {
                            JSONObject d = (JSONObject) json.obj;
                            try {
                                d1 = (JSONArray) d.get("data");
                            } catch (JSONException | ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                        responseListener.onApiSuccess(d1);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed GET only shows a toast with the error message; the listener receives no
                // failure call.
                Toast.makeText(activity, error.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // As with the JSON methods, Utils.token is read when Volley dispatches the
                // request.
                headers.put("Authorization", Utils.token);
                return headers;
            }
        };
        RequestQueue requestQueue = getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Parses data as JSON and, when its "status" equals "true", walks each object in its "data"
     * array. Android's getString turns a boolean true into the text "true", so both forms match.
     * Any JSONException is printed and stops the parse silently; this includes a missing key, a
     * data value that is not an array, or an element that is not an object.
     */
    public void parseData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("status").equals("true")) {
                JSONArray jArray = json.getJSONArray("data");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Generic variant that sends both the preference token and the Utils.token headers. It can
     * also route application-level status codes in the reply to onAuthFail before looking at the
     * data.
     */
    public <T> void executeGenericJsonApiCallWithToken(int requestType, final Map<String, Object> params, final String apis, final GenericJSONApiCallInterfaceAuth callInterface, final Class<T> baseResponseClass) {

        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            if (params != null) {

                String parameters = gson.toJson(params);
                System.out.println("parameters : " + parameters + " apiUrl : " + apis);
                try {
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Logs the raw reply through Logger.d before it is checked.
                    Logger.d("Response: "+response.toString());

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                    try {

                        if (response != null && AppUtill.isJSONValid(response.toString())) {

                            JSONObject responseJson = new JSONObject(response.toString());
                            // Read before the status check, so a reply without "data" ends in
                            // onFail("responseError") even when it carries one of the auth status
                            // codes below.
                            final Object strData = responseJson.get("data");

                            // Stays "0" when customizedstatuscode is absent, because the lookup's
                            // exception is swallowed. A numeric value is compared as its text: 903
                            // becomes "903".
                            String customizedStatusCode = "0";
                            try {
                                customizedStatusCode = responseJson.get("customizedstatuscode").toString();
                            } catch (Exception e) {

                            }

                            // Uses the same shape test as in executeGenericJsonApiCall, but the
                            // status-code check below takes precedence over it.
                            Object json = new JSONTokener(strData.toString()).nextValue();

                            // these status codes are reported as an authentication failure
                            if (customizedStatusCode.equals("903") ||
                                    customizedStatusCode.equals("902") ||
                                    customizedStatusCode.equals("904") ||
                                    customizedStatusCode.equals("905")) {

                                callInterface.onAuthFail();

                            } else if (json instanceof org.json.JSONObject) {
                                // The envelope is parsed raw, then its data is replaced by the
                                // object parsed as baseResponseClass.
                                GenericApiResponse<T> data1 = gson.fromJson(String.valueOf(response), GenericApiResponse.class);
                                T d = gson.fromJson(strData.toString(), baseResponseClass);
                                data1.setData(d);
                                callInterface.onApiSuccess(data1, apis);

                            } else if (json instanceof org.json.JSONArray) {

                                Type type = TypeToken.getParameterized(GenericApiResponse.class, List.class).getType();
                                GenericApiResponse data = gson.fromJson(String.valueOf(response), type);
                                List<T> objectList = (List<T>) data.getData();
                                // A false success flag produces no callback here either.
                                if (data.isIssuccess()) {
                                    if (!objectList.isEmpty()) {
                                        final String list = gson.toJson(objectList);
                                        List<T> objList = gson.fromJson(list, TypeToken.getParameterized(List.class, baseResponseClass).getType());
                                        data.setData(objList);
                                        callInterface.onApiSuccess(data, apis);

                                    } else {
                                        data.setData(objectList);
                                        callInterface.onApiSuccess(data, apis);

                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apis);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // Both checks lead to onAuthFail. The instanceof test also catches an
                    // AuthFailureError whose message is set, which the toString comparison does
                    // not match.
                    if (error.toString().equals("com.android.volley.AuthFailureError")) {
                        callInterface.onAuthFail();
                    } else if (error instanceof AuthFailureError) {
                        callInterface.onAuthFail();
                    } else if (error instanceof NetworkError) {
                        // NetworkError shows only the toast; no callback runs.
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            callInterface.onFail(resp.getMessage(), apis);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Both the preference token and the Utils.token Authorization value are sent
                    // on every request.
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("token", PreferenceUtil.getPref(activity).getString("token", ""));
                    headers.put("Content-Type", "application/json");
                    headers.put("cache-control", "no-cache");
                    headers.put("Authorization", Utils.token);
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    /**
     * Passes the parsed JSONObject through unchanged. apiName is the tag given to every callback,
     * while apis is used only as the URL.
     */
    public void executeJsonApiCall_1(int requestType, final String apiName, final String apis, final Map<String, Object> params, final JSONObjectApiCallInterface callInterface) {

        if (InternetReachability.hasConnection(activity)) {
            JSONObject jsonParams = new JSONObject();
            if (params != null) {
                String parameters = gson.toJson(params);
                // Logs the params map's own toString, not the JSON body built from it.
                System.out.println("parameters : " + params + " apiUrl : " + apis);
                try {
                    jsonParams = new JSONObject(parameters);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, jsonParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            callInterface.onApiSuccess(response, apiName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", apiName);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // Unlike the non-generic JSON methods, an AuthFailureError with or without a
                    // message goes to onAuthFail here.
                    if (error.toString().equals("com.android.volley.AuthFailureError")) {
                        callInterface.onAuthFail();
                    } else if (error instanceof AuthFailureError) {
                        callInterface.onAuthFail();
                    } else if (error instanceof NetworkError) {
                        // A NetworkError shows the toast and ends handling with no callback.
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            // This onFail passes apiName, like the success path.
                            callInterface.onFail(resp.getMessage(), apiName);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", PreferenceUtil.getPref(activity).getString("token", ""));
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    params.put("Authorization", Utils.token);
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    /**
     * Multipart POST with form fields from params and at most one file part. It has no offline
     * branch: without a connection, nothing is queued, shown or reported. The URL is passed as the
     * tag to both callbacks.
     */
    public void executeMultiPartRequest(final HashMap<String, String> params, final String apis, final ArrayList<String> filePathImenu, final ApiCallInterface apiCallInterface) {
        if (InternetReachability.hasConnection(activity)) {

            RequestQueue queue = getRequestQueue(activity);

            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, apis, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    // The reply bytes are decoded with the platform default charset and passed on
                    // unparsed, with no SOAP unwrapping.
                    String responseString = new String(response.data);
                    apiCallInterface.onSuccess(responseString, apis);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    // Errors cancel the dialog, print the trace and are reported to
                    // apiCallInterface.
                    error.printStackTrace();
                    // Every error reaches the caller as "VolleyError"; unlike the JSON methods, no
                    // error body is read and no toast is shown.
                    apiCallInterface.onFail("VolleyError", apis);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley sends these entries as plain form parts alongside the file part.
                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    if (!filePathImenu.isEmpty()) {
                        File file = new File(filePathImenu.get(0));
                        params.put("documentBase64", new DataPart(file.getName(), convertFileToByte(file), getMimeType(file.getAbsolutePath())));
                    }

                    return params;
                }
            };

            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(multipartRequest);
            multipartRequest.setShouldCache(false);

            queue.add(multipartRequest);

        }
    }


    /**
     * Maps a path or URL to a MIME type through its extension: "/x/report.pdf" gives the extension
     * "pdf" and the type "application/pdf". Returns null when the extension is empty or unknown to
     * the platform.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Reads the whole file into one array sized from File.length(). File.length returns 0 for a
     * missing file, so a missing path gives an empty array. Read errors are printed, and the array
     * is returned as filled so far.
     */
    public static byte[] convertFileToByte(File file) {
        // The cast to int assumes a file smaller than Integer.MAX_VALUE bytes.
        byte[] byteArray = new byte[(int) file.length()];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(byteArray);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }


    /**
     * Overload that takes a ready JSONObject body; a null params makes JsonObjectRequest send no
     * body. Replies go to onApiSuccess with the tag argument, and this method never calls the
     * interface's onAuthFail.
     */
    public void executeJsonApiCall(int requestType, final JSONObject params, final String tag, final String apis, final JSONObjectApiCallInterface callInterface) {

        if (InternetReachability.hasConnection(activity)) {

            RequestQueue queue = getRequestQueue(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestType, apis, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    try {
                        if (response != null && AppUtill.isJSONValid(response.toString())) {
                            callInterface.onApiSuccess(response, tag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callInterface.onFail("responseError", tag);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    // A NetworkError shows only the toast here, with no callback.
                    if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(activity);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {
                        String _data = new String(error.networkResponse.data);
                        if (AppUtill.isJSONValid(_data)) {
                            BaseResponse resp = new Gson().fromJson(_data, BaseResponse.class);
                            callInterface.onFail(resp.getMessage(), tag);
                        }
                    } else {
                        try {
                            ToastUtil.showToast(activity, error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    // Authenticates only with the preference token; there is no Authorization
                    // header.
                    params.put("token", PreferenceUtil.getPref(activity).getString("token", ""));
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            if (progressDialog != null) {
                progressDialog.show();
            }
            setRequestTimeOut(jsonObjectRequest);
            jsonObjectRequest.setShouldCache(false);

            queue.add(jsonObjectRequest);
        } else {
            InternetReachability.showToastMessageNoInterNetConnection(activity);
        }
    }


    /**
     * Callback for the string-based calls: executeApiCall passes the caller's tag, and
     * executeMultiPartRequest passes the URL.
     */
    public interface ApiCallInterface {
        void onSuccess(String response, String tag);
        void onFail(String errormsg, String tag);
    }

    /**
     * Used by executeJsonApiCall_1, whose tag is apiName, and by the JSONObject overload of
     * executeJsonApiCall, whose tag is its tag argument. Only executeJsonApiCall_1 calls
     * onAuthFail.
     */
    public interface JSONObjectApiCallInterface {
        void onApiSuccess(JSONObject response, String tag);
        void onFail(String errormsg, String tag);
        void onAuthFail();
    }

    /**
     * Callback for executeJsonApiCallMobileVerification. onAuthFail runs only for an
     * AuthFailureError whose message is null.
     */
    public interface JSONApiCallInterfaceMobile {
        void onApiSuccess(Base2 response, String apis);
        void onFail(String errormsg, String apis);
        void onAuthFail();
    }

    /**
     * Callback for executeJsonApiCallAuth, with the same onAuthFail rule as the
     * mobile-verification interface.
     */
    public interface JSONApiCallInterfaceAuth {
        void onApiSuccess(BaseResponse response, String apis);
        void onFail(String errormsg, String apis);
        void onAuthFail();
    }

    /**
     * Callback for the map-based executeJsonApiCall, which has no auth path.
     */
    public interface JSONApiCallInterface {
        void onApiSuccess(BaseResponse response, String apis);
        void onFail(String errormsg, String apis);
    }

    /**
     * executeGenericJsonApiCall takes this type raw, so T is not checked against baseResponseClass
     * at compile time.
     */
    public interface GenericJSONApiCallInterface<T> {
        void onApiSuccess(GenericApiResponse<T> response, String apis);
        void onFail(String errormsg, String apis);
    }

    /**
     * Callback for executeGenericJsonApiCallWithToken. onAuthFail runs for customizedstatuscode
     * 902, 903, 904 or 905, or for any AuthFailureError.
     */
    public interface GenericJSONApiCallInterfaceAuth<T> {
        void onApiSuccess(GenericApiResponse<T> response, String apis);
        void onFail(String errormsg, String apis);
        void onAuthFail();
    }


}
