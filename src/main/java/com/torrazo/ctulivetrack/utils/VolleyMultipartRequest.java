/*
 * Builds a multipart/form-data body for Volley and hands back the raw response. Subclasses supply
 * text fields through getParams and files through getByteData. getBody writes each non-null field,
 * then each file, each part opened by the boundary line, and closes with the final boundary.
 * getBodyContentType announces the same boundary, and parseNetworkResponse passes the response to
 * the listener without parsing it.
 */
package com.torrazo.ctulivetrack.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * A multipart/form-data POST: the text fields of getParams() and the files of getByteData(),
 * each file under its part name. The listener receives the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * The boundary is "apiclient-" followed by the current milliseconds, fixed per instance, so
     * the content type and the body always agree. It must not occur inside any part's bytes.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private final Map<String, String> headers;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        // Passes no headers, so getHeaders falls back to Volley's defaults.
        this(method, url, null, listener, errorListener);
    }

    /**
     * A POST that also sends the given headers (e.g. Authorization).
     */
    public VolleyMultipartRequest(String url, Map<String, String> headers, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, headers, listener, errorListener);
    }

    private VolleyMultipartRequest(int method, String url, Map<String, String> headers, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Given headers replace the defaults entirely rather than being merged with them.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * The files to send, keyed by part name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return Collections.emptyMap();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    // A null value would be written as the text "null", so such fields are left
                    // out.
                    if (field.getValue() == null) {
                        continue;
                    }
                    // A text part is the boundary line, the disposition naming the field, its
                    // content type, a blank line and then the value. For example, field "mobile"
                    // yields name="mobile" followed by the number.
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + field.getKey() + "\"" + LINE_END);
                    write(body, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(body, field.getValue() + LINE_END);
                }
            }
            Map<String, DataPart> files = getByteData();
            if (files != null) {
                for (Map.Entry<String, DataPart> file : files.entrySet()) {
                    DataPart part = file.getValue();
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    // Parts without a type are sent as generic bytes.
                    write(body, "Content-Type: " + (part.getType() != null ? part.getType() : "application/octet-stream") + LINE_END + LINE_END);
                    // Missing content still yields an empty part instead of throwing.
                    body.write(part.getContent() != null ? part.getContent() : new byte[0]);
                    write(body, LINE_END);
                }
            }
            // The closing boundary carries two trailing hyphens; without it, the receiver cannot
            // tell where the last part ends.
            write(body, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // On a write error, the bytes written so far are still returned as the body.
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The body is not decoded; the listener reads the status, headers and bytes from the
        // NetworkResponse itself.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the request: its name, bytes and MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            // The array is stored as passed, not copied, so changes made to it before the body is
            // built reach the request.
            this.content = content;
            this.type = type;
        }

        String getFileName() {
            return fileName;
        }

        byte[] getContent() {
            return content;
        }

        String getType() {
            return type;
        }
    }
}
