/*
 * Submits a complaint (type, description, service number, mobile number and image text) to a web
 * service and reports the result through a callback. Requests go through one Volley queue held in
 * a static field, created from the application context on first use and shared by every instance.
 * The success listener checks that the XML string wrapper is present before cutting out its text.
 * The error listener sends either the raw error body or a localized message to ServerError. Both
 * listeners cancel the progress dialog shown when the request was queued.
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

public class RegisterComplaintsApi extends ApiParent {
	private Activity activity;
	private ProgressDialog progressDialog;
	/**
	 * Created on first use and kept in a static field, so successive submissions share the same
	 * worker threads. It is not stopped anywhere in this class.
	 */
	private static RequestQueue requestQueue;

	/**
	 * Success carries the unwrapped reply text, Fail means the wrapper was missing or the success
	 * callback threw, and ServerError carries a body text or a localized message.
	 */
	public interface RegesterComplaintListioner {
		public void onRegesterComplaintSuccess(String resultCode);
		public void onRegesterComplaintFail();
		public void ServerError(String resultCode);
	}

	public RegisterComplaintsApi(Activity activity) {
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
	 * The parameter order differs from RegesterFeedbackApi, with image64 after mobilenumber here,
	 * so callers must match this signature exactly.
	 */
	public void executeRegesterComplaint(final String loginUserId, final String complaintType, final String complaintDesc,
										 final String servicenumber, final String mobilenumber, final String image64,
										final RegesterComplaintListioner regesterComplaintListioner) {
		if (InternetReachability.hasConnection(activity)) {

			// Uses the application context, so the shared queue does not hold on to whichever
			// activity created it first.
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
			}
			RequestQueue queue = requestQueue;


			StringRequest compaintRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://api.transit-app.example/Transistservice/SetComplaints",

					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							progressDialog.cancel();
							if (response!=null){
								StringBuffer buffer =new StringBuffer(response);

								// the payload is wrapped in a <string xmlns="http://tempuri.org/"> element (36 chars)
								int startIndex=buffer.indexOf("<string xmlns=\"http://tempuri.org/\">");
								int endIndex=buffer.indexOf("</string>");
								// Guards the substring. Example: with the wrapper at index 10, the
								// closing tag must be at index 46 or later, and at exactly 46 the
								// result is an empty string. A missing start tag or closing tag
								// (-1) fails here without throwing.
								if (startIndex < 0 || endIndex < startIndex + 36) {
									regesterComplaintListioner.onRegesterComplaintFail();
									return;
								}
								String resultStr = buffer.substring(startIndex+36, endIndex);
								// The try covers only the caller's callback, so an exception
								// thrown in onRegesterComplaintSuccess becomes
								// onRegesterComplaintFail.
								try {
									regesterComplaintListioner.onRegesterComplaintSuccess(resultStr);
								}catch (Exception e){
									e.printStackTrace();
									regesterComplaintListioner.onRegesterComplaintFail();
								}
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// A response body is forwarded raw as the message of a new
							// VolleyError. The dialog is cancelled inside this branch because the
							// return skips the cancel at the end.
							if (error.networkResponse != null && error.networkResponse.data != null) {

								VolleyError volley_berror = new VolleyError(new String(error.networkResponse.data));
								String errorMessage = new String(error.networkResponse.data);

								int statusCode =error.networkResponse.statusCode;

								try {

									regesterComplaintListioner.ServerError(volley_berror.getMessage());

								} catch (Exception e) {
									e.printStackTrace();
								}
								progressDialog.cancel();
								return;
							}else {
								// No-connection is checked first, then timeout, then generic
								// network errors, then server and auth errors. A type that matches
								// none of these calls nothing, but the dialog is still cancelled
								// below.
								if (error instanceof NoConnectionError) {

									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));

								}
								else if (error instanceof TimeoutError) {

									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.time_out_error));
								} else if (isNetworkProblem(error)) {
									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));
								} else if (isServerProblem(error)) {
									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}
							if (error.networkResponse != null && error.networkResponse.data != null) {

								VolleyError volley_berror = new VolleyError(new String(error.networkResponse.data));
								String errorMessage = new String(error.networkResponse.data);

								if (error instanceof TimeoutError) {

									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.time_out_error));
								} else if (isNetworkProblem(error)) {
									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));
								} else if (isServerProblem(error)) {
									regesterComplaintListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}
							progressDialog.cancel();
						}
					}){


				// Field names are lowercase here (complaintname, complaintdesc, complaintimage),
				// apart from UserID, and must match the service's names exactly.
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {

					Map<String, String> params = new HashMap<String, String>();
					params.put("UserID", loginUserId);
					params.put("complaintname", complaintType);
					params.put("complaintdesc", complaintDesc);
					params.put("servicenumber", servicenumber);
					params.put("mobilenumber", mobilenumber);
					params.put("complaintimage", image64);
					return params;
				}
			};

			progressDialog.show();
			// adding the request to the queue
			setRequestTimeOut(compaintRequest);
			queue.add(compaintRequest);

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
