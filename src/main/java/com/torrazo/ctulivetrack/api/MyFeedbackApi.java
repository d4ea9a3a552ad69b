/*
 * Loads a user's submitted feedback from a web service and returns it as MyFeedbackInfo objects
 * through a callback. executeMyFeedback checks connectivity, shows a progress dialog the user
 * cannot cancel, and posts the user id on a Volley queue built fresh for that call. Both listeners
 * cancel the dialog and stop that queue once a result or error arrives. The success path extracts
 * the JSON array from its XML string wrapper and copies known keys into each bean, and the error
 * path converts Volley failures into messages for ServerError.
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
import com.torrazo.ctulivetrack.api.bean.MyFeedbackInfo;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.InternetReachability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFeedbackApi extends ApiParent {
	private Activity activity;
	private ProgressDialog progressDialog;

	/**
	 * Success gets a non-empty list, and NotFound means the server returned an empty array. Fail
	 * gets either the raw non-JSON text or "550" when parsing throws, and ServerError gets a
	 * ResponseCode or a localized message.
	 */
	public interface MyFeedbackListioner {
		public void onMyFeedbackSuccess(ArrayList<MyFeedbackInfo> myFeedbackInfos);
		public void onMyFeedbackFail(String resultCode);
		public void ServerError(String resultCode);
		public void onMyFeedbackNotFound();
	}
	public MyFeedbackApi(Activity activity) {
		super();
		this.activity = activity;
		// The user cannot cancel it, so only the request listeners below can dismiss it once it is
		// shown.
		this.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR2) {
			this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		progressDialog.setMessage("Please wait");
		progressDialog.setCancelable(false);

	}

	public void executeMyFeedback(final String userId,final MyFeedbackListioner myFeedbackListioner) {
		if (InternetReachability.hasConnection(activity)) {

			// Each call gets its own queue, started by newRequestQueue and stopped inside
			// whichever listener runs, so no queue is reused across calls.
			final RequestQueue queue = Volley.newRequestQueue(activity);


			StringRequest myFeedbackRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://api.transit-app.example/Transistservice/GetUserFeedbackList",

					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							progressDialog.cancel();
							// Stopping after delivery ends this call's dispatcher threads. The
							// response string is already in hand, so the parsing below is
							// unaffected.
							queue.stop();
							if (response!=null){
								StringBuffer buffer =new StringBuffer(response);

								// the payload is wrapped in a <string xmlns="http://tempuri.org/"> element (36 chars)
								int startIndex=buffer.indexOf("<string xmlns=\"http://tempuri.org/\">");
								try {
									String resultStr = buffer.substring(startIndex+36, buffer.indexOf("</string>"));
									if (AppUtill.isJSONValid(resultStr)) {
										JSONArray responseArray = new JSONArray(resultStr);
										if (responseArray.length()!=0){
											ArrayList<MyFeedbackInfo> myFeedbackInfos = new ArrayList<>();
											for(int i=0;i<responseArray.length();i++){
												JSONObject responseJson = responseArray.getJSONObject(i);
												MyFeedbackInfo myFeedbackInfo =new MyFeedbackInfo();
												if (responseJson.has("SrNo")) {
													myFeedbackInfo.setSrNo(responseJson.getString("SrNo"));
												}
												if (responseJson.has("Userid")) {
													// Userid is read as an int, so a non-numeric value
													// throws and the whole response is reported as
													// "550".
													myFeedbackInfo.setUserId(responseJson.getInt("Userid"));
												}

												if (responseJson.has("FDateTime")) {
													// Slashes in the timestamp become dashes, so a value
													// like a/b/c is stored as a-b-c.
													myFeedbackInfo.setFeedbackDateTime(responseJson.getString("FDateTime").replaceAll("/","-"));
												}

												// These key spellings (servicenumber, mobilenumber,
												// FeedbakType) differ from the complaint service.
												// They must match this server exactly because has is
												// case-sensitive.
												if (responseJson.has("servicenumber")) {
													myFeedbackInfo.setServiceNo(responseJson.getString("servicenumber"));
												}

												if (responseJson.has("mobilenumber")) {
													myFeedbackInfo.setMobileNo(responseJson.getString("mobilenumber"));
												}

												if (responseJson.has("FeedbakType")) {
													myFeedbackInfo.setFeedbackType(responseJson.getString("FeedbakType"));
												}
												if (responseJson.has("FDescription")) {
													myFeedbackInfo.setFeedbackDes(responseJson.getString("FDescription"));
												}
												if (responseJson.has("ImageUrl")) {
													myFeedbackInfo.setImageUrl(responseJson.getString("ImageUrl"));
													System.out.println("ImageUrl : " + responseJson.getString("ImageUrl"));
												}
												myFeedbackInfos.add(myFeedbackInfo);
											}
											myFeedbackListioner.onMyFeedbackSuccess(myFeedbackInfos);

										}else {
                                            myFeedbackListioner.onMyFeedbackNotFound();
                                        }
									} else {
										// Unlike the complaint list, the non-JSON text itself is
										// passed to the caller as the failure code.
										myFeedbackListioner.onMyFeedbackFail(resultStr);
									}
								}catch (Exception e){
									e.printStackTrace();
									myFeedbackListioner.onMyFeedbackFail("550");
								}
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// A body is parsed for its ResponseCode, and a body that cannot be
							// parsed falls back to the server_error string.
							if (error.networkResponse != null && error.networkResponse.data != null) {

								VolleyError volley_berror = new VolleyError(new String(error.networkResponse.data));
								String errorMessage = new String(error.networkResponse.data);

								try {

									JSONObject errorObjectJson = new JSONObject(errorMessage);

									String statusCode = errorObjectJson.getString("ResponseCode");
									myFeedbackListioner.ServerError(statusCode);

								} catch (JSONException e) {
									e.printStackTrace();
									System.out.println("Json Error");
									myFeedbackListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}else {

								// With no body, the error class selects the message. Other classes
								// call nothing, and only the cleanup below runs.
								if (error instanceof TimeoutError) {

									myFeedbackListioner.ServerError(activity.getResources().getString(R.string.time_out_error));
								} else if (isNetworkProblem(error)) {
									myFeedbackListioner.ServerError(activity.getResources().getString(R.string.internet_connectivity_error));
								} else if (isServerProblem(error)) {
									myFeedbackListioner.ServerError(activity.getResources().getString(R.string.server_error));
								}
							}
							progressDialog.cancel();
							// Paired with the stop in the success listener, so the queue's threads
							// end whichever way the request finishes.
							queue.stop();
						}
					}){


				// The user id is sent form-encoded as UserID, with a capital D, which differs from
				// the key used by the complaint list call.
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {

					Map<String, String> params = new HashMap<String, String>();
					params.put("UserID", userId);
					return params;
				}
			};

			progressDialog.show();
			// adding the request to the queue
			setRequestTimeOut(myFeedbackRequest);
			queue.add(myFeedbackRequest);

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
