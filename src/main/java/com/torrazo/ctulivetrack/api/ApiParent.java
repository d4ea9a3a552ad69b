/*
 * Base class for the API callers, supplying the endpoint base, the XML wrapper tag, and helpers
 * that attach a Volley retry policy to a request.
 */
package com.torrazo.ctulivetrack.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.torrazo.ctulivetrack.utils.VolleyMultipartRequest;

public class ApiParent {

    /**
     * 1 * 60 * 1000 = 60000 ms.
     */
    private int MY_SOCKET_TIMEOUT_MS = 1 * 60 * 1000;

    /**
     * Base of the transit form endpoints, and the opening tag of the XML string that wraps their
     * JSON reply.
     */
    protected String url = "https://transit-api.example/Transistservice/";
    protected String tempuriUrl = "<string xmlns=\"http://tempuri.org/\">";

    protected void setRequestTimeOut(StringRequest myRequest) {
        // One retry with a backoff multiplier of 1, which Volley adds to the timeout on retry, so
        // the first attempt waits 60000 ms and the retry waits 120000 ms.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1f));
    }

    protected void setRequestTimeOut(JsonObjectRequest myRequest) {
        myRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1f));
    }

    protected void setRequestTimeOut(VolleyMultipartRequest myRequest) {
        myRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1f));
    }

    protected void setRequestLongTimeOut(StringRequest myRequest) {
        // Same policy, but the base timeout is doubled to 120000 ms.
        myRequest.setRetryPolicy(new DefaultRetryPolicy((MY_SOCKET_TIMEOUT_MS * 2), 1, 1f));
    }
}
