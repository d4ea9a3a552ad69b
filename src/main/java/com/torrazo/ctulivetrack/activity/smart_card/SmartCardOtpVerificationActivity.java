/*
 * Runs the OTP step shared by five smart-card flows: blocking a card, replacing it, registering a
 * new card, reapplying, and renewing a pass. The flow is chosen by the otp_type extra. onCreate
 * reads that flow's extras, and for registration, reapply and pass renewal it also requests an OTP
 * at once; block and replace start with an OTP prefix passed in by the caller. When the done
 * button is tapped, verifySmartCardOtp posts the entered PIN with the current otpPrefix, and on a
 * VERIFIED result calls the flow's follow-up: replacement request, block confirmation dialog,
 * multipart card application, or pass renewal. Every call except the multipart application
 * re-authenticates and repeats itself when the server reports an auth failure.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.AppliedCardListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.ReplaceCardResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartPassRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockOtpBinding;
import com.torrazo.ctulivetrack.databinding.DialogBlockCardConfirmationBinding;
import com.torrazo.ctulivetrack.databinding.DialogNewCardApplySucceedBinding;
import com.torrazo.ctulivetrack.databinding.DialogReplaceCardSuccessBinding;
import com.torrazo.ctulivetrack.databinding.DialogSuccessBinding;
import com.torrazo.ctulivetrack.utils.DateTimeUtils;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.VolleyMultipartRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.matomo.sdk.extra.TrackHelper;

/**
 * onCreate passes this instance to the binding with setClick, so the layout's done, back and
 * resend views all route into onClick below.
 */
public class SmartCardOtpVerificationActivity extends LanguageSettingsActivity implements View.OnClickListener
{
	private ActivityCardBlockOtpBinding mBinding;
	private CardDetailsResponse cardData;
	private ReplaceCardReason selectedReason;
	private CSPCenterResponse selectedCspCenter;
	/**
	 * Prefix that the server pairs with the OTP. The send, resend and verify paths share it: a
	 * successful send or resend overwrites it, and verification posts whatever value it holds at
	 * that moment.
	 */
	private String otpPrefix;
	/**
	 * Chooses which extras onCreate reads, the labels, the follow-up call after verification, the
	 * resend path and where each alert's dismissal navigates.
	 */
	private AppConstant.SmartCardOtpType otpType;
	private NewSmartCardRequest newSmartCardRequest;
	private NewSmartPassRequest newSmartPassRequest;

	/**
	 * Free-text remarks for block and replace requests, sent as strRemarks by
	 * prepareRequestParameters.
	 */
	private String remarks;
	/**
	 * Reference number of an earlier application. The multipart form sends it as strRequestRefNo
	 * only when otpType is REAPPLY_CARD.
	 */
	private String refNo;
	/**
	 * Initial timeout in milliseconds for the multipart upload's retry policy. It is not applied
	 * to the JSON calls, which go through ApiCallListener.
	 */
	int MY_SOCKET_TIMEOUT_MS = 20000;
	/**
	 * Store the payment URL and reference number from the last success dialog whose OK button was
	 * tapped.
	 */
	String referenceUrl1 = "", applicationReferenceNo1 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_block_otp);
		mBinding.setClick(this);
		TrackHelper.track().screen("/activity/smart_card/SmartCardOtpVerificationActivity").title("Smart cart OTP").with(((MyApplication) getApplication()).getTracker());
		try {
			// The flow type must be present: both the switch below and setUiLabels switch on it,
			// and a null enum in a Java switch throws.
			otpType = (AppConstant.SmartCardOtpType) getIntent().getSerializableExtra("otp_type");
		}
		catch (Exception e)
		{
			otpType = (AppConstant.SmartCardOtpType) getIntent().getSerializableExtra("otp_type");
		}
		mBinding.pinView.setFocusable(false);
		switch (otpType)
		{
			// Block and replace request no OTP here. The prefix taken from the intent is the one
			// verification uses unless a resend replaces it.
			case BLOCK_CARD: {
			cardData = getIntent().getParcelableExtra("card_details");
			selectedReason = getIntent().getParcelableExtra("reason");
			selectedCspCenter = getIntent().getParcelableExtra("csp_center");
			remarks = getIntent().getStringExtra("remarks");
			otpPrefix = getIntent().getStringExtra("otpPrefix_");
			Log.d("replacecard", "::" + remarks + otpType);

			break;
		}
			case REPLACE_CARD:
			{
				cardData = getIntent().getParcelableExtra("card_details");
				selectedReason = getIntent().getParcelableExtra("reason");
				selectedCspCenter = getIntent().getParcelableExtra("csp_center");
				remarks = getIntent().getStringExtra("remarks");
				otpPrefix = getIntent().getStringExtra("otpPrefix_");
				Log.d("replacecard", "::" + remarks + otpType);
				break;
			}
			// Registration receives the applicant form and sends an OTP at once. The prefix from
			// the intent is replaced only if that send returns VERIFIED.
			case REGISTRATION_CARD:
				newSmartCardRequest = getIntent().getParcelableExtra("new_smart_card");
				otpPrefix = getIntent().getStringExtra("otpPrefix_");
				callSendOtpApi();
				break;
			// Reapply is the registration flow plus the earlier application's reference number,
			// which the multipart form needs.
			case REAPPLY_CARD:
				newSmartCardRequest = getIntent().getParcelableExtra("new_smart_card");
				otpPrefix = getIntent().getStringExtra("otpPrefix_");
				refNo = getIntent().getStringExtra("refNo");
				callSendOtpApi();
				break;
			// Pass renewal sends its OTP through a separate CommonApi call and carries a
			// NewSmartPassRequest instead of a card request.
			case RENEWPASS:
                newSmartPassRequest = getIntent().getParcelableExtra("new_smart_pass");
                otpPrefix = getIntent().getStringExtra("otpPrefix_");
                refNo = getIntent().getStringExtra("refNo");
                callSendOtpApi_Pass();
                break;
		}
		// Runs after the switch, so labels follow the same otpType that chose the extras.
		setUiLabels(otpType);
	}

	/**
	 * Sets the screen title and button label for the flow. For RENEWPASS the title is a literal
	 * string, not a resource. Any other type leaves both unset.
	 */
	private void setUiLabels(AppConstant.SmartCardOtpType otpType)
	{
		switch (otpType)
		{
			case BLOCK_CARD:
				mBinding.setTitle(getString(R.string.block_card));
				mBinding.setButtonLabel(getString(R.string.block_card));
				break;

			case REPLACE_CARD:
				mBinding.setTitle(getString(R.string.replace_card));
				mBinding.setButtonLabel(getString(R.string.replace_card));
				break;

			case REGISTRATION_CARD:
				mBinding.setTitle(getString(R.string.apply_for_smart_card));
				mBinding.setButtonLabel(getString(R.string.apply));
				break;

			case REAPPLY_CARD:
				mBinding.setTitle(getString(R.string.reapply_for_smart_card));
				mBinding.setButtonLabel(getString(R.string.reapply));
				break;
				case RENEWPASS:
				mBinding.setTitle("Apply For Smart Pass");
				mBinding.setButtonLabel(getString(R.string.renewalpass));
				break;
		}
	}

	/**
	 * Builds the intent for block and replace flows. replace_fees is stored only for REPLACE_CARD.
	 * The fee this screen later sends and charges comes from ReplaceCardActivity.replaceFees
	 * through getReplaceCardFees, not from this extra.
	 */
	public static Intent provideIntent(Context context, CardDetailsResponse cardDetails, AppConstant.SmartCardOtpType otpType, ReplaceCardReason replaceReason, CSPCenterResponse cspCenter, String remarks, String replaceCardFees, String otpPrefix_)
	{
		Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
		intent.putExtra("card_details", cardDetails);
		intent.putExtra("otp_type", otpType);
		intent.putExtra("reason", replaceReason);
		intent.putExtra("remarks", remarks);
		intent.putExtra("otpPrefix_", otpPrefix_);

		intent.putExtra("csp_center", cspCenter);
		if (otpType == AppConstant.SmartCardOtpType.REPLACE_CARD) intent.putExtra("replace_fees", replaceCardFees);
		return intent;
	}

	/**
	 * Registration intent. It carries no refNo, so the refNo field stays null and the multipart
	 * form omits strRequestRefNo.
	 */
	public static Intent provideIntent(Context context, NewSmartCardRequest newSmartCardRequest, AppConstant.SmartCardOtpType otpType, String otpPrefix)
	{
		Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
		intent.putExtra("new_smart_card", newSmartCardRequest);
		intent.putExtra("otp_type", otpType);
		intent.putExtra("otpPrefix_", otpPrefix);
		return intent;
	}

	/**
	 * Reapply intent. reference_no becomes refNo, which is later sent as strRequestRefNo.
	 */
	public static Intent provideIntent(Context context, NewSmartCardRequest newSmartCardRequest, AppConstant.SmartCardOtpType otpType, String otpPrefix, String reference_no)
	{
		Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
		intent.putExtra("new_smart_card", newSmartCardRequest);
		intent.putExtra("otp_type", otpType);
		intent.putExtra("otpPrefix_", otpPrefix);
		intent.putExtra("refNo", reference_no);
		return intent;
	}

	/**
	 * Pass-renewal intent. onCreate reads new_smart_pass only in the RENEWPASS case, so otp_type
	 * must be RENEWPASS for this request to be used.
	 */
	public static Intent provideIntentRenewPass(Context context, NewSmartPassRequest newSmartPassRequest, AppConstant.SmartCardOtpType otpType, String otpPrefix, String reference_no)
    {
        Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
        intent.putExtra("new_smart_pass", newSmartPassRequest);
        intent.putExtra("otp_type", otpType);
        intent.putExtra("otpPrefix_", otpPrefix);
        intent.putExtra("refNo", reference_no);
        return intent;
    }

	/**
	 * Reads the request from the intent again, so a repeat after re-authentication sends the same
	 * mobile number. The type passed is REGISTRATION_CARD for both the registration and the
	 * reapply flows.
	 */
	private void callSendOtpApi()
	{
		newSmartCardRequest = getIntent().getParcelableExtra("new_smart_card");
		CommonApi.sendSmartCardOtp(this, null, newSmartCardRequest.getStrMobileNo(), AppConstant.SmartCardOtpType.REGISTRATION_CARD, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>()
		{
			@Override
			public void onApiSuccess(SmartCardSendOtpResponse httpReponse)
			{
				// Only a VERIFIED result supplies a new prefix; any other result keeps the old
				// prefix and shows the server message.
				switch (httpReponse.getResult())
				{
					case VERIFIED:
						otpPrefix = httpReponse.getOtpPrefix();

						break;

					default:
						ToastUtil.showToast(SmartCardOtpVerificationActivity.this, httpReponse.getMessage());
				}
			}

			@Override
			public void onAuthFail()
			{
				// After re-authentication succeeds, the whole send is issued again from the start.
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						callSendOtpApi();
					}
				});
			}

			@Override
			public void onApiFailure(String errorcode, String errorMsg)
			{
				// The toast shows the error code, not errorMsg.
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}
		});
	}
	/**
	 * Same pattern as callSendOtpApi, for the renewal flow. The resend view in onClick also calls
	 * this, so a renewal resend is a fresh send through the pass endpoint.
	 */
	private void callSendOtpApi_Pass()
    {
        newSmartPassRequest = getIntent().getParcelableExtra("new_smart_pass");
        CommonApi.sendSmartPassRenewalOtp(this, null, newSmartPassRequest.getStrMobileNo(), AppConstant.SmartCardOtpType.RENEWPASS, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>()
        {
            @Override
            public void onApiSuccess(SmartCardSendOtpResponse httpReponse)
            {
                switch (httpReponse.getResult())
                {
                    case VERIFIED:
                        otpPrefix = httpReponse.getOtpPrefix();

                        break;

                    default:
                        ToastUtil.showToast(SmartCardOtpVerificationActivity.this, httpReponse.getMessage());
                }
            }

            @Override
            public void onAuthFail()
            {
                CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
                {
                    @Override
                    public void onAuthSuccess()
                    {
                        callSendOtpApi_Pass();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorcode, String errorMsg)
            {
                ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
            }
        });
    }


	/**
	 * Posts the entered OTP and current prefix to the verify endpoint, then dispatches on otpType.
	 * Only block and replace have cardData. For the other flows intCardID is an empty string and
	 * intCardUserID falls back to the logged-in user id from PreferenceUtil.
	 */
	public void verifySmartCardOtp()
	{
		HashMap<String, Object> requestParams = ApiParams.provideRequestHashMap();
		requestParams.put("intCardID", cardData == null ? "" : cardData.getIntCardID());
		requestParams.put("intCardUserID", cardData == null ? PreferenceUtil.getUserId(this) : cardData.getIntCardUserDetailID());
		// Called from onClick only after isValidate, so the PIN is non-empty there. A repeat after
		// re-authentication reads the view again.
		requestParams.put("strOTPNo", mBinding.pinView.getValue());
		// Must be the prefix from the latest successful send or resend; an older prefix would not
		// match the OTP the user received.
		requestParams.put("strOTPPrefix", otpPrefix);
		ApiCallListener apiCallListener = new ApiCallListener(this);
		apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, requestParams, "https://smartcard-api.example//api/SmartCard/VerifyOTP", new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>()
		{
			@Override
			public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> httpReponse, String apiName)
			{
				SmartCardSendOtpResponse apiResponse = httpReponse.getData();
				switch (apiResponse.getResult())
				{
					case VERIFIED:
						// Block asks for a second confirmation before calling the API, while
						// replace submits at once.
						if (otpType == AppConstant.SmartCardOtpType.REPLACE_CARD)
						{
							callReplaceCardApi();
						}
						else if (otpType == AppConstant.SmartCardOtpType.BLOCK_CARD)
						{
							showBlockCardConfirmationDialog();
						}
						else if (otpType == AppConstant.SmartCardOtpType.REGISTRATION_CARD)
						{
							callApplyForCardMultiPartApi("https://smartcard-api.example//api/SmartCard/AddNewCardIssuanceRequest");
						}
						else if (otpType == AppConstant.SmartCardOtpType.REAPPLY_CARD)
						{
							// Sets the shared reapply flag before the upload starts, so it is
							// already set even if the upload then fails.
							Utils.isReapplyDone = true;
							callApplyForCardMultiPartApi("https://smartcard-api.example//api/SmartCard/ReAttemptSmartCardApplicationRequest");
						}
						else if (otpType == AppConstant.SmartCardOtpType.RENEWPASS)
                        {
                            callRenewPassApi();
                        }
						break;

					default:
						// A non-VERIFIED result only shows the message, so the user can correct
						// the PIN and tap done again.
						ToastUtil.showToast(SmartCardOtpVerificationActivity.this, apiResponse.getMessage());
						break;
				}
			}

			@Override
			public void onAuthFail()
			{
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						verifySmartCardOtp();
					}
				});
			}

			@Override
			public void onFail(String errorcode, String statusMsg)
			{
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}
		}, SmartCardSendOtpResponse.class);
	}

	/**
	 * Submits the replacement request. It uses the common card and reason fields from
	 * prepareRequestParameters, so cardData, selectedReason and selectedCspCenter must all be
	 * non-null, as they are in the REPLACE_CARD flow.
	 */
	private void callReplaceCardApi()
	{
		HashMap<String, Object> requestParams = prepareRequestParameters();
		requestParams.put("intCSPCenterID", selectedCspCenter.getIntCSPCenterID());
		// The fee is sent as the string held by ReplaceCardActivity, not as a number.
		requestParams.put("intReplacementAmount", getReplaceCardFees());
		requestParams.put("intRequestPlatformID", 7);
		ApiCallListener apiCallListener = new ApiCallListener(this);
		apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, requestParams, "https://smartcard-api.example//api/SmartCard/AddCardReplacementRequest", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<ReplaceCardResponse>>()
		{
			@Override
			public void onApiSuccess(GenericApiResponse<List<ReplaceCardResponse>> httpReponse, String apiName)
			{
				List<ReplaceCardResponse> apiResponse = httpReponse.getData();
				// Success needs a non-empty list whose first entry has a reference number. An
				// empty list or a missing reference shows the envelope message, and dismissing
				// that alert goes back for REPLACE_CARD.
				if (!apiResponse.isEmpty())
				{
					ReplaceCardResponse replaceCardResponse = apiResponse.get(0);
					if (!Utils.isEmpty(replaceCardResponse.getStrReferenceNo())) {
						// Passes the payment URL and reference, which the dialog combines through
						// Utils.provideTransactionUrl when OK is tapped.
						showReplaceCardSuccessDialog(replaceCardResponse.getStrRefferalURLPlain(), replaceCardResponse.getStrReferenceNo());
					} else {
						showTransactionAlertMessage(httpReponse.getMessage());
					}

				}
				else
				{
					showTransactionAlertMessage(httpReponse.getMessage());

				}
			}

			@Override
			public void onAuthFail()
			{
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						callReplaceCardApi();
					}
				});
			}

			@Override
			public void onFail(String errorcode, String statusMsg)
			{
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}
		}, ReplaceCardResponse.class);
	}

	/**
	 * Posts the renewal through the raw JSON call, then parses the body with Gson into the same
	 * envelope type used for card applications.
	 */
	private void callRenewPassApi()
	{
		HashMap<String, Object> requestParams = prepareRequestParametersForRenewalPass();
		ApiCallListener apiCallListener = new ApiCallListener(this);
		apiCallListener.executeJsonApiCall_1(Request.Method.POST, "INSERTPASSRENEW", "https://smartcard-api.example/api/SmartPass/InsertPassRenew", requestParams, new ApiCallListener.JSONObjectApiCallInterface()
		{
			@Override
			public void onApiSuccess(JSONObject response, String apiName) {
				if (response!= null)
				{
					try {
						Type listType = new TypeToken<GenericApiResponse<List<NewSmartCardResponse>>>() {}.getType();
						GenericApiResponse<List<NewSmartCardResponse>> apiResponse = new Gson().fromJson(response.toString(), listType);
						List<NewSmartCardResponse> cardResponse = apiResponse.getData();
						if (!cardResponse.isEmpty())
						{
							NewSmartCardResponse newSmartCardResponse = cardResponse.get(0);
							// A reference number means success. Otherwise the entry's own
							// strReturnMsg is preferred, and the envelope message is used only
							// when that is null or empty.
							if(!Utils.isEmpty(newSmartCardResponse.getStrReferenceNo()))
							{
								showSuccessCardRenewDialog(newSmartCardResponse.getStrReferenceNo(), newSmartCardResponse.getStrRefferalURLPlain());
							}
							else {
								if(newSmartCardResponse.getStrReturnMsg()!=null && !newSmartCardResponse.getStrReturnMsg().isEmpty())
									showTransactionAlertMessage(newSmartCardResponse.getStrReturnMsg());
								else
								{
									showTransactionAlertMessage(apiResponse.getMessage());
								}
							}

						}
						else
						{
							showTransactionAlertMessage(apiResponse.getMessage());
						}
					}
					catch (Exception e)
					{
						showTransactionAlertMessage(getString(R.string.some_error));
					}

				}
			}

			@Override
			public void onFail(String errorcode, String statusMsg)
			{
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}

			@Override
			public void onAuthFail()
			{
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						callRenewPassApi();
					}
				});
			}
		});
	}

	/**
	 * Reads a static field, so ReplaceCardActivity must have set it earlier in the same process.
	 * The value is a string and must parse as an int where it is charged.
	 */
	private String getReplaceCardFees()
	{
		return ReplaceCardActivity.replaceFees;
	}

	/**
	 * Success dialog after a replacement request. OK opens payment for the fee, while the cancel
	 * icon returns to ReplaceCardDetailActivity without paying. The local binding hides the
	 * activity's mBinding field inside this method.
	 */
	private void showReplaceCardSuccessDialog(String transactionUrl, String refNo)
	{
		Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		DialogReplaceCardSuccessBinding mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_replace_card_success, null, false));
		dialog.setContentView(mBinding.getRoot());
		mBinding.setReplacementFees(getReplaceCardFees());

		dialog.setCanceledOnTouchOutside(false);
		mBinding.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				// The fee string becomes the payment amount, so "100" charges 100. A non-integer
				// string such as "100.50" makes Integer.parseInt throw here.
				openTransactionScreen(Utils.provideTransactionUrl(transactionUrl, refNo), Integer.parseInt(getReplaceCardFees()), LinkedSmartCardActivity.class, Utils.replaceCard);
			}
		});
		dialog.show();

		// The listener is attached after show. This still works because a tap can only arrive
		// after the method returns.
		mBinding.ivCancelImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				Intent intent = new Intent(SmartCardOtpVerificationActivity.this, ReplaceCardDetailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				SmartCardOtpVerificationActivity.this.startActivity(intent);

			}
		});
	}

	/**
	 * The order matters. The CLEAR_TOP intent first pops the stack back to the list screen clss,
	 * then the payment screen is pushed on top, so leaving payment lands on that list rather than
	 * on this screen.
	 */
	private void openTransactionScreen(String url, int amount, Class<?> clss, int cardType)
	{
		Intent mainIntent = new Intent(SmartCardOtpVerificationActivity.this, clss);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		startActivity(TransactionWebActivity.provideStartIntent(this, url, amount, cardType));
	}

	/**
	 * Confirmation before blocking. Agree dismisses and calls the block API. Deny returns to the
	 * linked-card list with isBlocked false and closes this screen.
	 */
	private void showBlockCardConfirmationDialog()
	{
		Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		DialogBlockCardConfirmationBinding mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_block_card_confirmation, null, false));
		dialog.setContentView(mBinding.getRoot());
		mBinding.ivAgree.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				callBlockCardApi();

			}
		});
		mBinding.ivDeny.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				backToCardDetailsScreen(false);
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Only BLOCK_CARD and REPLACE_CARD choose a target. For any other flow the intent stays null
	 * and nothing is started.
	 */
	private void backToCardDetailsScreen(Boolean isBlocked)
	{
		Intent intent = null;

		if (otpType == AppConstant.SmartCardOtpType.BLOCK_CARD)
		{
			// The list shows "submitted" only when the block request was really sent.
			Utils.submitFrom = 2;
			// With isBlocked true, successStatus is 1; with false (the deny path), it is 0. The
			// isCardBlocked extra carries the same value.
			Utils.successStatus = isBlocked ? 1 : 0;
			intent = new Intent(SmartCardOtpVerificationActivity.this, LinkedSmartCardActivity.class);
			intent.putExtra("isCardBlocked",isBlocked);
		}
		else if (otpType == AppConstant.SmartCardOtpType.REPLACE_CARD) intent = new Intent(SmartCardOtpVerificationActivity.this, ReplaceCardDetailActivity.class);

		if (intent != null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}


	/**
	 * Common body for the block and replace requests. It dereferences cardData and selectedReason,
	 * so both must be present. bOTPVerified is the string "TRUE" because these requests are sent
	 * only after a VERIFIED result.
	 */
	private HashMap<String, Object> prepareRequestParameters()
	{
		HashMap<String, Object> requestParams = ApiParams.provideRequestHashMap();
		requestParams.put("intCardID", cardData.getIntCardID());
		requestParams.put("intClientID", 1);
		requestParams.put("strMobileNo", cardData.getStrPhoneNo());
		requestParams.put("bOTPVerified", "TRUE");
		requestParams.put("strRemarks", remarks);
		requestParams.put("intReasonID", selectedReason.getIntReasonReplacementID());
		requestParams.put("strReason", selectedReason.getStrReasonName());
		requestParams.put("intRequestedByUserID", PreferenceUtil.getUserId(this));
		return requestParams;
	}

	/**
	 * Builds the renewal body. Most numeric fields come from string getters through
	 * Integer.parseInt. For example, intFinalFareAmt "450" becomes decPassAmount 450, but an empty
	 * or decimal string such as "450.0" throws NumberFormatException before any request is made.
	 */
	private HashMap<String, Object> prepareRequestParametersForRenewalPass()
	{
		JSONArray jsonArray=new JSONArray();

		HashMap<String, Object> requestParams = ApiParams.provideRequestHashMap();
		requestParams.put("intCardInitializedControlPointID", 0);
		requestParams.put("intCardInitializedLocationTypeID", 0);
		requestParams.put("dteValidity", "0001-01-01T00:00:00");
		requestParams.put("intUserID",null);
		requestParams.put("strSyncFrom","3");

		requestParams.put("intCardWriteStatus", 0);
		requestParams.put("strApplicationFormReferenceNo","");
		requestParams.put("strTxnTypeID","66");
		requestParams.put("strTicketReferenceNumber","");
		requestParams.put("intCardStatusID",0);
		requestParams.put("strCardNumber",""+newSmartPassRequest.getStrCardNo());
		requestParams.put("strCardUID",null);
		requestParams.put("intCurrentShiftID",1);
		requestParams.put("intTicketCategoryID",Integer.parseInt(newSmartPassRequest.getIntCategoryID()));
		requestParams.put("intPassFrequencyConfigurationID",Integer.parseInt(newSmartPassRequest.getIntPassFrequencyConfigurationID()));
		requestParams.put("intPassConfigID", Integer.parseInt(newSmartPassRequest.getIntPassConfigID()));
		requestParams.put("intPassFrequencyID", Integer.parseInt(newSmartPassRequest.getIntFrequencyID()));
		requestParams.put("strDeviceNo","000-000-001");
		requestParams.put("intPassTypeID",Integer.parseInt(newSmartPassRequest.getIntPassTypeID()));
		requestParams.put("intServiceTypeID",Integer.parseInt(newSmartPassRequest.getIntServiceTypeID()));
		requestParams.put("intPassMediaID",1);
		requestParams.put("dtePassActivationDate",newSmartPassRequest.getStrActiviationDate());
		requestParams.put("dtePassExpiryDate",newSmartPassRequest.getDtePassExpiryDate());
		requestParams.put("strPassFlag","R");
		requestParams.put("intOperatorID",999);
		requestParams.put("dteCurrentDate", DateTimeUtils.getCurrentDateInMMDDYYYY());
		// DEVICE_ID falls back to "0" when absent, so the parse gives 0 rather than failing. A
		// stored non-integer value would still throw.
		requestParams.put("intDeviceID",Integer.parseInt(PreferenceUtil.getPref(this).getString("DEVICE_ID", "0")));
		requestParams.put("intControlPointID",50);
		requestParams.put("intDeviceLocationTypeID",7);
		requestParams.put("intWayBillID",0);
		requestParams.put("intTripNo",null);
		requestParams.put("strCityIDs","1");
		requestParams.put("intFromStationID",Integer.parseInt(newSmartPassRequest.getIntFromStationID()));
		requestParams.put("intToStationID",Integer.parseInt(newSmartPassRequest.getIntToStationID()));
		requestParams.put("strRouteIDs",""+newSmartPassRequest.getStrSelectedRouteID());
		requestParams.put("decSingleJourneyFare",Integer.parseInt(newSmartPassRequest.getIntSingleJourneyFare()));
		requestParams.put("strDiscountUnit","Rupee");
		requestParams.put("decDiscountAmount",0);
		requestParams.put("decPassAmount",Integer.parseInt(newSmartPassRequest.getIntFinalFareAmt()));
		requestParams.put("intMaxCreditJourney",Integer.parseInt(newSmartPassRequest.getIntMaxCreditJourney()));
		requestParams.put("bUnlimitedTravels",Boolean.parseBoolean(newSmartPassRequest.getbUnlimitedTravel()));
		requestParams.put("intMaxTripPerDay",Integer.parseInt(newSmartPassRequest.getIntMaxTripPerDay()));
		requestParams.put("strRemarks","");
		requestParams.put("intPassAreaID",Integer.parseInt(newSmartPassRequest.getIntPassAreaID()));
		requestParams.put("strWayBillNo",null);
		requestParams.put("strCategoryIDProof",null);
		// Fare details are sent as an empty JSON array.
		requestParams.put("passFareDetails",jsonArray);
		return requestParams;
	}

	/**
	 * Sends the block request on top of the common card and reason fields. Only a non-empty result
	 * whose first entry has intResult 1 shows the success popup; any other success response leaves
	 * the screen as it is.
	 */
	private void callBlockCardApi()
	{
		HashMap<String, Object> requestParams = prepareRequestParameters();
		requestParams.put("intBlockedByUserID", 0);
		requestParams.put("bBlocked", "FALSE");
		requestParams.put("intRequestPlatformID", 7);

		ApiCallListener apiCallListener = new ApiCallListener(this);
		apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, requestParams, "https://smartcard-api.example//api/SmartCard/AddCardBlockRequest", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<ReplaceCardResponse>>()
		{
			@Override
			public void onApiSuccess(GenericApiResponse<List<ReplaceCardResponse>> httpReponse, String apiName)
			{
				List<ReplaceCardResponse> apiResponse = httpReponse.getData();
				if (!apiResponse.isEmpty() && apiResponse.get(0).getIntResult() == 1)
				{
					showBlockCardSuccessPopup();
				}
			}

			@Override
			public void onAuthFail()
			{
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						// After re-authentication, the common parameters are rebuilt from the same
						// fields and the request is sent again.
						callBlockCardApi();
					}
				});
			}

			@Override
			public void onFail(String errorcode, String statusMsg)
			{
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}
		}, ReplaceCardResponse.class);
	}

	/**
	 * Asks the server to resend the OTP to mobileNo. It uses the same cardData-null fallback as
	 * verification and the flow's numeric code from getOtpType.
	 */
	public void reSendSmartCardOtp(final String mobileNo)
	{
		HashMap<String, Object> requestParams = ApiParams.provideRequestHashMap();
		requestParams.put("intCardID", cardData == null ? "" : cardData.getIntCardID());
		requestParams.put("intCardUserID", cardData == null ? PreferenceUtil.getUserId(this) : cardData.getIntCardUserDetailID());
		requestParams.put("strPhoneNo", mobileNo);
		requestParams.put("intOTPType", otpType.getOtpType());

		ApiCallListener apiCallListener = new ApiCallListener(this);
		apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, requestParams, "https://smartcard-api.example//api/SmartCard/ResendOTP", new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>()
		{
			@Override
			public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> httpReponse, String apiName)
			{
				SmartCardSendOtpResponse apiResponse = httpReponse.getData();
				switch (apiResponse.getResult())
				{
					case VERIFIED:
						// Only a VERIFIED resend replaces the prefix, so the next verification
						// pairs the new OTP with its new prefix.
						otpPrefix = apiResponse.getOtpPrefix();
						ToastUtil.showToast(SmartCardOtpVerificationActivity.this, apiResponse.getMessage());
						break;

					default:
						ToastUtil.showToast(SmartCardOtpVerificationActivity.this, apiResponse.getMessage());
						break;
				}
			}

			@Override
			public void onAuthFail()
			{
				CommonApi.callAutheticateApi(SmartCardOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse()
				{
					@Override
					public void onAuthSuccess()
					{
						// mobileNo is final so the retry after re-authentication resends to the
						// same number.
						reSendSmartCardOtp(mobileNo);
					}
				});
			}

			@Override
			public void onFail(String errorcode, String statusMsg)
			{
				ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorcode);
			}
		}, SmartCardSendOtpResponse.class);
	}

	/**
	 * Builds the text fields of the multipart application, all as strings. The proof documents are
	 * added separately by the multipart request's getParams and getByteData.
	 */
	public HashMap<String, String> getApplyForCardApiRequestParams()
	{
		HashMap<String, String> requestParams = ApiParams.provideMultiPartRequestHashMap();
		requestParams.put("intClientID", String.valueOf(1));
		requestParams.put("intRequestPlatformID", String.valueOf(7));
		requestParams.put("intRequestedByUserID", String.valueOf(PreferenceUtil.getUserId(this)));
		requestParams.put("strEmailID", newSmartCardRequest.getStrEmail());
		requestParams.put("strFullName", newSmartCardRequest.getStrFullName());
		requestParams.put("strMobileNo", newSmartCardRequest.getStrMobileNo());
		requestParams.put("dteDOB", newSmartCardRequest.getDteDOB());
		requestParams.put("strGender", newSmartCardRequest.getStrGender());
		requestParams.put("intCountryID", newSmartCardRequest.getIntCountryID());
		requestParams.put("intStateID", newSmartCardRequest.getIntStateID());
		requestParams.put("intCityID", newSmartCardRequest.getIntCityID());
		requestParams.put("strAddress", newSmartCardRequest.getStrAddress());
		requestParams.put("intPincode", newSmartCardRequest.getIntPincode());
		requestParams.put("intIDProofTypeID", newSmartCardRequest.getIntIDProofTypeID());
		requestParams.put("strIDProofNo", newSmartCardRequest.getStrIdProofNo());
		requestParams.put("intCardTypeID", newSmartCardRequest.getIntCardTypeID());
		requestParams.put("intCardCategoryID", newSmartCardRequest.getIntCardCategoryID());
		requestParams.put("intCardIssuanceFee", newSmartCardRequest.getIntCardIssuanceFee());
		requestParams.put("intInitialTopUpAmount", newSmartCardRequest.getIntInitialTopUpAmount());
		requestParams.put("intTotalAmountToBePaid", newSmartCardRequest.getIntTotalAmountToBePaid());
		requestParams.put("intCSPCenterID", newSmartCardRequest.getIntCSPCenterID());
		requestParams.put("bOTPVerified", "TRUE");

		// Only reapply adds the earlier reference, which lets the server tie the new attempt to
		// the earlier application.
		if (otpType == AppConstant.SmartCardOtpType.REAPPLY_CARD)
		{
			requestParams.put("strRequestRefNo", refNo);
		}
		return requestParams;
	}

	/**
	 * Success popup for a block. OK calls backToCardDetailsScreen(true), which sets successStatus
	 * to 1 and opens the linked-card list with CLEAR_TOP.
	 */
	private void showBlockCardSuccessPopup()
	{
		Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		DialogSuccessBinding successBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false));
		dialog.setContentView(successBinding.getRoot());
		successBinding.setSuccessTitle(getString(R.string.card_block));
		successBinding.setSuccessText(getString(R.string.card_block_success_msg));
		successBinding.setButtonText(getString(R.string.okay));

		successBinding.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				backToCardDetailsScreen(true);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View view)
	{
		// Routes the three clickable views bound through setClick in onCreate.
		switch (view.getId())
		{
			case R.id.btn_done:
				// An empty PIN stops here with a toast, so no verify request is sent.
				if (isValidate())
				{
					verifySmartCardOtp();
				}
				break;

			case R.id.img_back:
				onBackPressed();
				break;

			case R.id.tv_resend_code:
				// Block and replace resend to the card's phone number; registration and reapply
				// resend to the applicant's mobile number. Renewal repeats the initial pass send
				// instead of calling ResendOTP.
				switch (otpType)
				{
					case BLOCK_CARD:
					case REPLACE_CARD:
						reSendSmartCardOtp(cardData.getStrPhoneNo());
						break;

					case REGISTRATION_CARD:
						reSendSmartCardOtp(newSmartCardRequest.getStrMobileNo());
						break;

					case REAPPLY_CARD:
						reSendSmartCardOtp(newSmartCardRequest.getStrMobileNo());
						break;

					case RENEWPASS:
                        callSendOtpApi_Pass();
                        break;
				}
				break;
		}
	}

	/**
	 * Checks only that the PIN is non-empty, not its length or characters.
	 */
	private boolean isValidate()
	{
		if (TextUtils.isEmpty(mBinding.pinView.getValue()))
		{
			ToastUtil.showToast(this, getString(R.string.val_otp_msg));
			return false;
		}
		return true;
	}

	/**
	 * Uploads the card application as multipart. It runs only when InternetReachability reports a
	 * connection; otherwise the method does nothing. Each call creates its own RequestQueue, and
	 * both callbacks stop that queue.
	 */
	private void callApplyForCardMultiPartApi(final String api)
	{
		if (InternetReachability.hasConnection(this))
		{
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.please_wait));
			RequestQueue requestQueue = Volley.newRequestQueue(this);

			Map<String, String> headerMap = new HashMap<>();
			// The token comes from Utils.token. This path has no auth-failure retry, unlike the
			// JSON calls.
			headerMap.put("Authorization", Utils.token);
			VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(api, headerMap,
					new com.android.volley.Response.Listener<NetworkResponse>()
					{
						@Override
						public void onResponse(NetworkResponse response)
						{
							try
							{
								// The progress dialog is cancelled and the queue stopped before
								// parsing, so a parse error still leaves no spinner behind.
								if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
								requestQueue.stop();

								// The body is decoded with the platform default charset.
								String res = new String(response.data);
								Type listType = new TypeToken<GenericApiResponse<List<NewSmartCardResponse>>>()
								{
								}.getType();
								GenericApiResponse<List<NewSmartCardResponse>> apiResponse = new Gson().fromJson(res, listType);
								List<NewSmartCardResponse> cardResponse = apiResponse.getData();
								if (!cardResponse.isEmpty())
								{
									NewSmartCardResponse newSmartCardResponse = cardResponse.get(0);
									// For reapply, any non-empty result goes straight back to the
									// applied-card list, without checking for a reference number.
									if (otpType == AppConstant.SmartCardOtpType.REAPPLY_CARD)
									{
										Utils.isReapplyDone = true;
										Intent mainIntent = new Intent(SmartCardOtpVerificationActivity.this, AppliedCardListActivity.class);
										mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(mainIntent);
									}
									else
									{
										if(!Utils.isEmpty(newSmartCardResponse.getStrReferenceNo()))
										{
											// The endpoint is passed on so that the dialog can
											// choose between the payment path and the plain return
											// path.
											showSuccessCardApplyDialog(newSmartCardResponse.getStrReferenceNo(), newSmartCardResponse.getStrRefferalURLPlain(), api);
										}
										else {
											if(newSmartCardResponse.getStrReturnMsg()!=null && !newSmartCardResponse.getStrReturnMsg().isEmpty())
												showTransactionAlertMessage(newSmartCardResponse.getStrReturnMsg());
											else
											{
												showTransactionAlertMessage(apiResponse.getMessage());
											}
										}

									}
								}
								else
								{
									showTransactionAlertMessage(apiResponse.getMessage());
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								// Parse failures show the generic error dialog, whose dismissal
								// goes back for registration and reapply.
								showFormSubmissionErrorDialog();
							}
						}
					},
					new com.android.volley.Response.ErrorListener()
					{
						@Override
						public void onErrorResponse(VolleyError error)
						{
							try
							{
								if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
								requestQueue.stop();
								// timeouts and connection errors carry no network response
								String responseData = error.networkResponse != null && error.networkResponse.data != null ? new String(error.networkResponse.data) : "";
								// Timeouts and network errors only show a toast. The error dialog
								// is shown for other failures: with a JSON body, the server
								// message and exception are toasted first; with no body, Volley's
								// error message is toasted.
								if (error instanceof TimeoutError)
								{
									ToastUtil.showToast(SmartCardOtpVerificationActivity.this, "Please try again..");
								}
								else if (error instanceof NetworkError)
								{
									InternetReachability.showToastMessageNoInterNetConnection(SmartCardOtpVerificationActivity.this);
								}
								else
								{
									if (!TextUtils.isEmpty(responseData))
									{
										if (AppUtill.isJSONValid(responseData))
										{
											BaseResponse obj = new Gson().fromJson(responseData, BaseResponse.class);
											ToastUtil.showToast(SmartCardOtpVerificationActivity.this, obj.getMessage() + ":" + obj.getException());
										}
										showFormSubmissionErrorDialog();
									}
									else
									{
										ToastUtil.showToast(SmartCardOtpVerificationActivity.this, error.getMessage());
										showFormSubmissionErrorDialog();
									}
								}
								error.printStackTrace();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					})
			{
				@Override
				protected Map<String, String> getParams() throws AuthFailureError
				{
					// A proof value containing "http" is already uploaded and goes as a text
					// field. Any other non-empty value is treated as a local file path and sent by
					// getByteData, so each proof lands in exactly one of the two maps.
					HashMap<String, String> requestParams = getApplyForCardApiRequestParams();
					if (!TextUtils.isEmpty(newSmartCardRequest.getStrPhotoProof()) && newSmartCardRequest.getStrPhotoProof().contains("http"))
						requestParams.put("strPhotoProof", newSmartCardRequest.getStrPhotoProof());
					if (!TextUtils.isEmpty(newSmartCardRequest.getStrIDProof()) && newSmartCardRequest.getStrIDProof().contains("http"))
						requestParams.put("strIDProof", newSmartCardRequest.getStrIDProof());
					if (!TextUtils.isEmpty(newSmartCardRequest.getStrIDProofBackSide()) && newSmartCardRequest.getStrIDProofBackSide().contains("http"))
						requestParams.put("strIDProofBackSide", newSmartCardRequest.getStrIDProofBackSide());
					System.out.println("parameters : " + requestParams.toString());
					return requestParams;
				}

				@Override
				protected Map<String, DataPart> getByteData()
				{
					// Reads each local proof file fully into memory. The part name is the file's
					// name, and the MIME type comes from its absolute path.
					Map<String, DataPart> paramImages = new HashMap<>();
					if (newSmartCardRequest.getStrPhotoProof() != null && !newSmartCardRequest.getStrPhotoProof().isEmpty() && !newSmartCardRequest.getStrPhotoProof().contains("http"))
					{
						File photoProofFile = new File(newSmartCardRequest.getStrPhotoProof());
						paramImages.put("strPhotoProof", new DataPart(photoProofFile.getName(), ApiCallListener.convertFileToByte(photoProofFile), ApiCallListener.getMimeType(photoProofFile.getAbsolutePath())));
					}
					if (newSmartCardRequest.getStrIDProof() != null && !newSmartCardRequest.getStrIDProof().isEmpty() && !newSmartCardRequest.getStrIDProof().contains("http"))
					{
						File idProofFile = new File(newSmartCardRequest.getStrIDProof());
						paramImages.put("strIDProof", new DataPart(idProofFile.getName(), ApiCallListener.convertFileToByte(idProofFile), ApiCallListener.getMimeType(idProofFile.getAbsolutePath())));
					}
					if (newSmartCardRequest.getStrIDProofBackSide() != null && !newSmartCardRequest.getStrIDProofBackSide().isEmpty() && !newSmartCardRequest.getStrIDProofBackSide().contains("http"))
					{
						File idProofBackSideFile = new File(newSmartCardRequest.getStrIDProofBackSide());
						paramImages.put("strIDProofBackSide", new DataPart(idProofBackSideFile.getName(), ApiCallListener.convertFileToByte(idProofBackSideFile), ApiCallListener.getMimeType(idProofBackSideFile.getAbsolutePath())));
					}
					return paramImages;
				}
			};
			// The spinner is shown before the request is queued, so it is visible for the whole
			// upload.
			progressDialog.show();
			// Disables caching so every submission reaches the server.
			multipartRequest.setShouldCache(false);
			// With Volley's defaults of one retry and backoff multiplier 1, the first attempt
			// waits 20000 ms and the retry waits 20000 + 20000 × 1 = 40000 ms.
			RetryPolicy policy = new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
					DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
			multipartRequest.setRetryPolicy(policy);
			requestQueue.add(multipartRequest);

		}
	}

	/**
	 * Generic failure alert. Dismissing it goes back for registration and reapply, while replace
	 * and the other flows stay on this screen.
	 */
	private void showFormSubmissionErrorDialog()
	{
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.some_error))
				.setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				switch (otpType)
				{
					case REPLACE_CARD:
						break;

					case REGISTRATION_CARD:
						onBackPressed();
						break;

					case REAPPLY_CARD:
						onBackPressed();
						break;
				}
			}
		})
				.show();
	}
	/**
	 * Shows a server message. Dismissing it goes back for replace, registration, reapply and
	 * renewal; for BLOCK_CARD the screen stays.
	 */
	private void showTransactionAlertMessage(String msg)
	{
		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				switch (otpType)
				{
					case REPLACE_CARD: case REGISTRATION_CARD: onBackPressed();break;

					case REAPPLY_CARD: onBackPressed();break;
					case RENEWPASS: onBackPressed();break;
				}
			}
		})
				.show();
	}


	/**
	 * Success dialog for the multipart application. OK chooses between opening payment and
	 * returning to the applied-card list, based on the endpoint that was called.
	 */
	private void showSuccessCardApplyDialog(final String applicationReferenceNo, final String referenceUrl, final String api)
	{
		// These lines use the activity's mBinding field; the local binding declared below hides it
		// for the rest of the method.
		mBinding.tvResendCode.setVisibility(View.VISIBLE);
		mBinding.btnDone.setVisibility(View.VISIBLE);
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		DialogNewCardApplySucceedBinding mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_new_card_apply_succeed, null, false));
		dialog.setContentView(mBinding.getRoot());
		mBinding.setApplicationReferenceNumber(applicationReferenceNo);
		mBinding.setTotalAmount(newSmartCardRequest.getIntTotalAmountToBePaid());

		mBinding.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				referenceUrl1 = referenceUrl;
				applicationReferenceNo1 = applicationReferenceNo;

				// The new-card endpoint leads to payment. Card type "2" maps to
				// Utils.anonymousCard and any other value to Utils.personalizeCard. The total
				// amount string must parse as an int.
				if (api.equals("https://smartcard-api.example//api/SmartCard/AddNewCardIssuanceRequest"))
				{
					int cardType = newSmartCardRequest.getIntCardTypeID().equals("2") ? Utils.anonymousCard : Utils.personalizeCard;
					openTransactionScreen(Utils.provideTransactionUrl(referenceUrl, applicationReferenceNo), Integer.parseInt(newSmartCardRequest.getIntTotalAmountToBePaid()), AppliedCardListActivity.class, cardType);
				}
				else
				{
					// Every other endpoint marks the reapply as done, sets successStatus to 1 and
					// returns to the applied list without payment.
					Utils.isReapplyDone = true;
					Utils.successStatus = 1;
					Intent intent = new Intent(SmartCardOtpVerificationActivity.this, AppliedCardListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Success dialog for pass renewal. It reuses the card-apply layout, takes the amount from the
	 * pass request, and on OK opens payment over RenewalSmartPassListActivity with card type 0.
	 */
	private void showSuccessCardRenewDialog(final String applicationReferenceNo, final String referenceUrl)
	{
		mBinding.tvResendCode.setVisibility(View.VISIBLE);
		mBinding.btnDone.setVisibility(View.VISIBLE);
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		DialogNewCardApplySucceedBinding mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_new_card_apply_succeed, null, false));
		dialog.setContentView(mBinding.getRoot());
		mBinding.setApplicationReferenceNumber(applicationReferenceNo);
		mBinding.setTotalAmount(newSmartPassRequest.getIntTotalAmountToBePaid());

		mBinding.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				referenceUrl1 = referenceUrl;
				applicationReferenceNo1 = applicationReferenceNo;
				// The pass total must be an integer string, such as "450", or Integer.parseInt
				// throws when OK is tapped.
				openTransactionScreen(Utils.provideTransactionUrl(referenceUrl, applicationReferenceNo), Integer.parseInt(newSmartPassRequest.getIntTotalAmountToBePaid()), RenewalSmartPassListActivity.class, 0);
			}
		});
		dialog.show();
	}
}
