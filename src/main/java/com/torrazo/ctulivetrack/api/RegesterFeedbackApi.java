/*
 * Submits a feedback entry (type, description, image text, service number and mobile number) to a
 * web service and reports the outcome through a callback. Each call checks connectivity, builds
 * its own Volley queue, shows a progress dialog the user cannot cancel and posts the fields as
 * form parameters. The listeners cancel the dialog and stop the queue before doing anything else.
 * On success, the text inside the XML string wrapper goes to the caller as is, without JSON
 * parsing. On error, either the raw error body or a localized message goes to ServerError.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.HashMap;
import java.util.Map;

public class RegesterFeedbackApi extends ApiParent {
	private Activity activity;
	private ProgressDialog progressDialog;
	/**
	 * Success carries the unwrapped server reply, Fail means that reply could not be cut out of
	 * its wrapper, and ServerError carries either a body text or a message.
	 */
	public interface RegesterFeedbackListioner {
		public void onRegesterFeedbackSuccess(String resultCode);
		public void onRegesterFeedbackFail();
		public void ServerError(String resultCode);
	}

	public RegesterFeedbackApi(Activity activity) {
		super();
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR2) {
			this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		progressDialog.setMessage("Please wait");
		progressDialog.setCancelable(false);
	}

	/**
	 * Returns after queueing the request, and without a connection it only shows a toast. Every
	 * argument, including image64, is sent unchanged as a string.
	 */
	public void executeRegesterFeedback(final String loginUserId,final String feedbackType,final String feedbackDesc,
										final String image64,final String servicenumber,final String mobilenumber,
										final RegesterFeedbackListioner regesterFeedbackListioner) {
		if (InternetReachability.hasConnection(activity)) {

			// A fresh queue for each submission, stopped in both listeners once the request is
			// done.
			final RequestQueue queue = Volley.newRequestQueue(activity);


			StringRequest feedbackRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://api.transit-app.example/Transistservice/InsertMobileUserFeedback",

					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							progressDialog.cancel();
							// Stopped before the callback, so the worker threads end even if the
							// listener code throws.
							queue.stop();
							if (response!=null){
								StringBuffer buffer =new StringBuffer(response);

								// the payload is wrapped in a <string xmlns="http://tempuri.org/"> element (36 chars)
								int startIndex=buffer.indexOf("<string xmlns=\"http://tempuri.org/\">");
								try {
									// Example: a reply whose wrapper opens at index 0 yields the
									// text from index 36 up to the closing tag. A missing closing
									// tag makes substring throw, and onRegesterFeedbackFail is
									// called instead. An exception thrown inside
									// onRegesterFeedbackSuccess also ends up in that catch.
									String resultStr = buffer.substring(startIndex+36, buffer.indexOf("</string>"));
									regesterFeedbackListioner.onRegesterFeedbackSuccess(resultStr);
								}catch (Exception e){
									e.printStackTrace();
									regesterFeedbackListioner.onRegesterFeedbackFail();
								}
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							progressDialog.cancel();
							queue.stop();
							// When the server sent a body, its raw text becomes the VolleyError
							// message and is passed straight to ServerError. The method then
							// returns, so no message resource is sent as well.
							if (error.networkResponse != null && error.networkResponse.data != null) {

								VolleyError volley_berror = new VolleyError(new String(error.networkResponse.data));
								String errorMessage = new String(error.networkResponse.data);

								int statusCode =error.networkResponse.statusCode;

								try {

									// Exceptions thrown from the caller's ServerError are caught
									// here and only printed.
									regesterFeedbackListioner.ServerError(volley_berror.getMessage());

								} catch (Exception e) {
									e.printStackTrace();
									System.out.println("Json Error");
								}
								return;
							}else {
								// No-connection is tested before timeout. isNetworkProblem also
								// covers NoConnectionError, so the message is the same either way,
								// and error types that match no branch get no callback.
								if (error instanceof NoConnectionError) {

									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));

								}
								else if (error instanceof TimeoutError) {

									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.time_out_error));
								} else if (isNetworkProblem(error)) {
									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));
								} else if (isServerProblem(error)) {
									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}
							if (error.networkResponse != null && error.networkResponse.data != null) {

								VolleyError volley_berror = new VolleyError(new String(error.networkResponse.data));
								String errorMessage = new String(error.networkResponse.data);

								if (error instanceof TimeoutError) {

									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.time_out_error));
								} else if (isNetworkProblem(error)) {
									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));
								} else if (isServerProblem(error)) {
									regesterFeedbackListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}
						}
					}){


				// Volley reads this map when it builds the POST body, one form field per argument.
				// The image text travels in the same urlencoded body as the short fields.
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {

					Map<String, String> params = new HashMap<String, String>();
					params.put("UserID", loginUserId);
					params.put("FeedbackType", feedbackType);
					params.put("FDescription", feedbackDesc);
					params.put("Feedbackimage", image64);
					params.put("servicenumber", servicenumber);
					params.put("mobilenumber", mobilenumber);
					return params;
				}
			};

			progressDialog.show();
			// adding the request to the queue
			setRequestTimeOut(feedbackRequest);
			queue.add(feedbackRequest);

		} else {

			InternetReachability.showToastMessageNoInterNetConnection(activity);
		}

	}
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}
	/**
	 * Determines whether the error is related to server
	 */
	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

}
