package com.dradaria.checkappversion.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

/**
 * ApiParent class
 */
public class ApiParent {

    /**
     * Milliseconds: 60000 ms is 60 s for the first attempt.
     */
    private int MY_SOCKET_TIMEOUT_MS = 60000;  //set a constant for the time outs (change the value in milliseconds)

    /*
     ----------------- setRequestTimeOut(StringRequest request)-------------
     A method to implement the timeout policy during the request call.
     The request times out after 1 min, is retried once, with a backoff multiplier of 1.
    -----*/

    protected void setRequestTimeOut(StringRequest request) {
        // One retry with backoff multiplier 1 doubles the timeout. The first attempt gets 60 s and
        // the retry 120 s, so about 180 s in the worst case.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                1));
    }


    protected void setRequestTimeOut(JsonObjectRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                1));
    }

    protected void setRequestLongTimeOut(StringRequest request) {
        // Same policy from 120 s: the retry gets 240 s, so about 360 s in the worst case.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS * 2,
                1,
                1));
    }
}
