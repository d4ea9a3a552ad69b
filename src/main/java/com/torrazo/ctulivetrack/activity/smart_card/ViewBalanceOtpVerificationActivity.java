/*
 * Runs the one-time-password step for several smart-card flows, chosen by the "otp_type" extra:
 * viewing the balance, blocking or replacing a card, and applying or reapplying for a new card.
 * onCreate reads the extras for that flow, and the two application flows send an OTP at once. The
 * done button checks the PIN and calls verifySmartCardOtp, whose VERIFIED branch either returns a
 * result to the caller (view balance) or submits a multipart card application. A successful
 * application opens a dialog that leads to the payment web screen or the applied-card list.
 * otpPrefix is shared state: it starts from the intent, send and resend responses replace it, and
 * every verify request carries it.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.block_card.BlockCardDetailActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.AppliedCardListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockOtpBinding;
import com.torrazo.ctulivetrack.databinding.DialogNewCardApplySucceedBinding;
import com.torrazo.ctulivetrack.databinding.DialogSuccessBinding;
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

/**
 * The "otp_type" extra decides which extras are read, which labels are shown and which branch each
 * response takes, so every provideIntent overload writes it.
 */
public class ViewBalanceOtpVerificationActivity extends LanguageSettingsActivity implements View.OnClickListener {

    /**
     * Layout binding; its pinView holds the entered OTP, and its click variable routes taps to
     * onClick.
     */
    private ActivityCardBlockOtpBinding mBinding;
    private AppConstant.SmartCardOtpType otpType;
    /**
     * Set only for the view-balance, block and replace flows. When it is null, verify and resend
     * send an empty card ID and the stored user ID instead.
     */
    private CardDetailsResponse cardData;
    /**
     * Set only for the registration and reapply flows. It supplies the phone number for the first
     * OTP, every form field and up to three proof files for the application upload.
     */
    private NewSmartCardRequest newSmartCardRequest;
    private ReplaceCardReason selectedReason;
    private String remarks;
    /**
     * Prefix of the OTP currently expected. The verify request sends it as strOTPPrefix, and any
     * send or resend that returns VERIFIED replaces it.
     */
    private String otpPrefix;
    private CSPCenterResponse selectedCspCenter;
    /**
     * Used only when reapplying, where it is sent as strRequestRefNo in the application form.
     */
    private String refNo;
    /**
     * Timeout in milliseconds (20 seconds) given to the retry policy of the application upload.
     */
    int MY_SOCKET_TIMEOUT_MS = 20000;
    /**
     * These two hold the last reference URL and application number; they are set when the success
     * dialog's OK button is tapped.
     */
    String referenceUrl1 = "";
    String applicationReferenceNo1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding the layout and then setClick(this) makes onClick below the handler for the back,
        // resend and done views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_block_otp);
        mBinding.setClick(this);

        try{
           otpType = (AppConstant.SmartCardOtpType) getIntent().getSerializableExtra("otp_type");
        }catch (Exception e){
            otpType = (AppConstant.SmartCardOtpType) getIntent().getSerializableExtra("otp_type");
        }


        // The extra must be present: a switch on a null enum reference throws
        // NullPointerException. The three card flows take the card, reason, CSP center, remarks
        // and prefix written by the first provideIntent. The two application flows take the
        // new-card request and send an OTP straight away.
        switch (otpType){
            case VIEW_BALANCE:
                 cardData = getIntent().getParcelableExtra("card_details");
                 selectedReason = getIntent().getParcelableExtra("reason");
                 selectedCspCenter = getIntent().getParcelableExtra("csp_center");
                 remarks = getIntent().getStringExtra("remarks");
                 otpPrefix = getIntent().getStringExtra("otpPrefix_");
                break;

            case BLOCK_CARD:
                cardData = getIntent().getParcelableExtra("card_details");
                selectedReason = getIntent().getParcelableExtra("reason");
                selectedCspCenter = getIntent().getParcelableExtra("csp_center");
                remarks = getIntent().getStringExtra("remarks");
                otpPrefix = getIntent().getStringExtra("otpPrefix_");
                break;

            case REPLACE_CARD:
                cardData = getIntent().getParcelableExtra("card_details");
                selectedReason = getIntent().getParcelableExtra("reason");
                selectedCspCenter = getIntent().getParcelableExtra("csp_center");
                remarks = getIntent().getStringExtra("remarks");
                otpPrefix = getIntent().getStringExtra("otpPrefix_");
                break;

            case REGISTRATION_CARD:
                newSmartCardRequest = getIntent().getParcelableExtra("new_smart_card");
                otpPrefix = getIntent().getStringExtra("otpPrefix_");
                // The OTP is requested here, before any user input. Its response may replace the
                // otpPrefix that was just read from the intent.
                callSendOtpApi();
                break;
            case REAPPLY_CARD:
                newSmartCardRequest = getIntent().getParcelableExtra("new_smart_card");
                otpPrefix = getIntent().getStringExtra("otpPrefix_");
                // Only the reapply intent carries this value. getApplyForCardApiRequestParams adds
                // it to the form for REAPPLY_CARD only.
                refNo = getIntent().getStringExtra("refNo");
                callSendOtpApi();
                break;
        }
        // Labels are set after the switch, so every flow gets its title and button text even when
        // it sends no request.
        setUiLabels(otpType);
    }

    /**
     * Sets the screen title and the done-button label for the given flow. The view-balance title
     * is a fixed English string, while every other title comes from string resources.
     */
    private void setUiLabels(AppConstant.SmartCardOtpType otpType) {
        switch (otpType){
            case VIEW_BALANCE:
                mBinding.setTitle("View Balance");
                mBinding.setButtonLabel(getString(R.string.verify_otp));
                break;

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
        }
    }

    /**
     * Builds the launch intent for the card flows. Its keys must match the ones onCreate reads;
     * "replace_fees" is written only for REPLACE_CARD.
     */
    public static Intent provideIntent(Context context, CardDetailsResponse cardData, AppConstant.SmartCardOtpType otpType,
                                       ReplaceCardReason replaceCardReason, CSPCenterResponse cspCenterData, String remarks,
                                       String replaceFees, String otpPrefix) {
        Intent intent = new Intent(context, ViewBalanceOtpVerificationActivity.class);
        intent.putExtra("card_details", cardData);
        intent.putExtra("otp_type", otpType);
        intent.putExtra("reason", replaceCardReason);
        intent.putExtra("remarks", remarks);
        intent.putExtra("otpPrefix_", otpPrefix);
        intent.putExtra("csp_center", cspCenterData);
        if (otpType == AppConstant.SmartCardOtpType.REPLACE_CARD) {
            intent.putExtra("replace_fees", replaceFees);
        }
        return intent;
    }

    /**
     * Launch intent for a first application. No refNo is written, so the form built later has no
     * strRequestRefNo.
     */
    public static Intent provideIntent(Context context, NewSmartCardRequest newSmartCardRequest, AppConstant.SmartCardOtpType otpType, String otpPrefix) {
        Intent intent = new Intent(context, ViewBalanceOtpVerificationActivity.class);
        intent.putExtra("new_smart_card", newSmartCardRequest);
        intent.putExtra("otp_type", otpType);
        intent.putExtra("otpPrefix_", otpPrefix);
        return intent;
    }

    /**
     * Launch intent for a reapplication. It is the same as the overload above, plus the reference
     * number that the form sends back as strRequestRefNo.
     */
    public static Intent provideIntent(Context context, NewSmartCardRequest newSmartCardRequest, AppConstant.SmartCardOtpType otpType, String otpPrefix, String refNo) {
        Intent intent = new Intent(context, ViewBalanceOtpVerificationActivity.class);
        intent.putExtra("new_smart_card", newSmartCardRequest);
        intent.putExtra("otp_type", otpType);
        intent.putExtra("otpPrefix_", otpPrefix);
        intent.putExtra("refNo", refNo);
        return intent;
    }

    /**
     * Requests a fresh OTP and stores the returned prefix. The type sent is always
     * REGISTRATION_CARD, even when the flow is a reapplication.
     */
    private void callSendOtpApi() {
        // Registration flows carry no card details, only the new card request
        String phoneNo = cardData != null ? cardData.getStrPhoneNo()
                : (newSmartCardRequest != null ? newSmartCardRequest.getStrMobileNo() : null);
        // Example: with cardData null and a request holding mobile number "9000000000", that
        // number is sent. If both objects were null, the phone number passed would be null.
        CommonApi.sendSmartCardOtp(this, null, phoneNo, AppConstant.SmartCardOtpType.REGISTRATION_CARD,
                new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
                    @Override
                    public void onApiSuccess(SmartCardSendOtpResponse smartCardSendOtpResponse) {

                        // Only VERIFIED updates otpPrefix. Any other result leaves the previous
                        // prefix in place and shows the server's message.
                        switch (smartCardSendOtpResponse.getResult()) {
                            case VERIFIED:
                                otpPrefix = smartCardSendOtpResponse.getOtpPrefix();
                                break;
                            default:
                                ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, smartCardSendOtpResponse.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        // When authentication fails, the app re-authenticates and then repeats the
                        // whole send, so the number is worked out again from the current fields.
                        CommonApi.callAutheticateApi(ViewBalanceOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callSendOtpApi();
                            }
                        });
                    }

                    @Override
                    public void onApiFailure(String errorMessage, String apiName) {
                        ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, errorMessage);

                    }
                });
    }

    /**
     * Sends the entered PIN and the current prefix to the verify endpoint and acts on the result.
     * It is called from the done button, and again after re-authentication.
     */
    public void verifySmartCardOtp() {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        // Both ID fields fall back when no card is loaded: the card ID becomes an empty string,
        // and the user ID is taken from preferences instead of from the card.
        params.put("intCardID", cardData == null ? "" : cardData.getIntCardID());
        params.put("intCardUserID", cardData == null ? PreferenceUtil.getUserId(this) : cardData.getIntCardUserDetailID());
        // The PIN is read when the request is built, so a retry after re-authentication sends
        // whatever is in the view at that moment.
        params.put("strOTPNo", mBinding.pinView.getValue());
        params.put("strOTPPrefix", otpPrefix);

        new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example//api/SmartCard/VerifyOTP",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>() {

                    @Override
                    public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> responseData, String apiName) {

                        SmartCardSendOtpResponse otpResponse = responseData.getData();

                        switch (otpResponse.getResult()) {
                            case VERIFIED:
                                // VIEW_BALANCE hands RESULT_OK with is_view set to true back to
                                // the caller and closes this screen; the two registration flows
                                // submit the application. BLOCK_CARD and REPLACE_CARD do nothing
                                // here.
                                if (otpType == AppConstant.SmartCardOtpType.VIEW_BALANCE){
                                    Intent intent=new Intent();
                                    intent.putExtra("is_view",true);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                } else if (otpType == AppConstant.SmartCardOtpType.REGISTRATION_CARD) {
                                    // The endpoint string passed here is compared again in
                                    // showSuccessCardApplyDialog to pick between the payment
                                    // screen and the card list.
                                    callApplyForCardMultiPartApi("https://smartcard-api.example//api/SmartCard/AddNewCardIssuanceRequest");
                                } else if (otpType == AppConstant.SmartCardOtpType.REAPPLY_CARD) {
                                    callApplyForCardMultiPartApi("https://smartcard-api.example//api/SmartCard/ReAttemptSmartCardApplicationRequest");
                                }
                                break;
                            // Any result other than VERIFIED leaves the screen open with the PIN
                            // as it is, so the user can correct it and tap done again.
                            default:
                                ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, otpResponse.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(ViewBalanceOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                // Calls this method again after re-authentication, which rebuilds
                                // every parameter from the current state.
                                verifySmartCardOtp();
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMessage, String apiName) {
                        ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, errorMessage);
                    }
                }, SmartCardSendOtpResponse.class);
    }

    /**
     * Starts aClass with CLEAR_TOP first and then the payment web screen. The web screen therefore
     * sits on top, and leaving it returns to aClass instead of to this screen.
     */
    private void openTransactionScreen(String url, int amount, Class<?> aClass) {

        Intent finalIntent = new Intent(ViewBalanceOtpVerificationActivity.this, aClass);
        finalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(finalIntent);

        // The amount is passed through as given; the final argument is a fixed 0.
        Intent intent = TransactionWebActivity.provideStartIntent(ViewBalanceOtpVerificationActivity.this, url, amount, 0);
        startActivity(intent);
    }

    /**
     * Returns to the details screen of the block or replace flow. Any other OTP type leaves intent
     * null and nothing is started.
     */
    private void backToCardDetailsScreen(Boolean isBlocked) {
        Intent intent=null;
        if (otpType==AppConstant.SmartCardOtpType.BLOCK_CARD)
        {
            intent = new Intent(ViewBalanceOtpVerificationActivity.this, BlockCardDetailActivity.class);
            // Only the block flow reports the outcome back, through this boolean extra.
            intent.putExtra("isCardBlocked", isBlocked);
        }
        else if (otpType==AppConstant.SmartCardOtpType.REPLACE_CARD)
        {
            intent = new Intent(ViewBalanceOtpVerificationActivity.this, ReplaceCardDetailActivity.class);
        }
        if (intent !=null)
        {
            // CLEAR_TOP clears the activities above an existing instance of the target in the back
            // stack, this one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Asks the server to send the OTP again for the given phone number. The flow's OTP type code
     * is included, unlike the first send, which always uses the registration type.
     */
    public void reSendSmartCardOtp(final String phoneNo) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        // Uses the same fallback as verifySmartCardOtp: with no card, the card ID is empty and the
        // user ID comes from preferences.
        params.put("intCardID", cardData == null ? "" : cardData.getIntCardID());
        params.put("intCardUserID", cardData == null ? PreferenceUtil.getUserId(this) : cardData.getIntCardUserDetailID());
        params.put("strPhoneNo", phoneNo);
        params.put("intOTPType", otpType.getOtpType());

        new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example//api/SmartCard/ResendOTP",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>() {

                    @Override
                    public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> response, String apiName) {
                        SmartCardSendOtpResponse otpResponse = response.getData();

                        switch (otpResponse.getResult()) {
                            case VERIFIED:
                                // A resend that succeeds replaces the prefix, so the next verify
                                // call matches the newly sent code. Both branches show the
                                // server's message.
                                otpPrefix = otpResponse.getOtpPrefix();
                                ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, otpResponse.getMessage());
                                break;
                            default:
                                ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, otpResponse.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(ViewBalanceOtpVerificationActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                // phoneNo is final so that this retry after re-authentication
                                // resends to the same number.
                                reSendSmartCardOtp(phoneNo);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMessage, String apiName) {
                        ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, errorMessage);
                    }
                }, SmartCardSendOtpResponse.class);
    }

    /**
     * Builds the text fields of the application upload from newSmartCardRequest, which must be
     * non-null. Every value is stored as a String because the multipart request takes a String
     * map.
     */
    public HashMap<String, String> getApplyForCardApiRequestParams() {
        HashMap<String, String> params = ApiParams.provideMultiPartRequestHashMap();
        // Client and platform IDs are fixed values, sent unchanged on every application.
        params.put("intClientID", String.valueOf(1));
        params.put("intRequestPlatformID", String.valueOf(7));
        params.put("intRequestedByUserID", String.valueOf(PreferenceUtil.getUserId(ViewBalanceOtpVerificationActivity.this)));
        params.put("strEmailID", newSmartCardRequest.getStrEmail());
        params.put("strFullName", newSmartCardRequest.getStrFullName());
        params.put("strMobileNo", newSmartCardRequest.getStrMobileNo());
        params.put("dteDOB", newSmartCardRequest.getDteDOB());
        params.put("strGender", newSmartCardRequest.getStrGender());
        params.put("intCountryID", newSmartCardRequest.getIntCountryID());
        params.put("intStateID", newSmartCardRequest.getIntStateID());
        params.put("intCityID", newSmartCardRequest.getIntCityID());
        params.put("strAddress", newSmartCardRequest.getStrAddress());
        params.put("intPincode", newSmartCardRequest.getIntPincode());
        params.put("intIDProofTypeID", newSmartCardRequest.getIntIDProofTypeID());
        params.put("strIDProofNo", newSmartCardRequest.getStrIdProofNo());
        params.put("intCardTypeID", newSmartCardRequest.getIntCardTypeID());
        params.put("intCardCategoryID", newSmartCardRequest.getIntCardCategoryID());
        params.put("intCardIssuanceFee", newSmartCardRequest.getIntCardIssuanceFee());
        params.put("intInitialTopUpAmount", newSmartCardRequest.getIntInitialTopUpAmount());
        params.put("intTotalAmountToBePaid", newSmartCardRequest.getIntTotalAmountToBePaid());
        params.put("intCSPCenterID", newSmartCardRequest.getIntCSPCenterID());
        // Marked verified unconditionally. The upload that reads these params is started only from
        // the VERIFIED branch of verifySmartCardOtp.
        params.put("bOTPVerified", "TRUE");
        if (otpType == AppConstant.SmartCardOtpType.REAPPLY_CARD){
            params.put("strRequestRefNo", refNo);
        }
        return params;
    }

    /**
     * Shows the block-success dialog. Tapping OK dismisses it and returns to the block details
     * screen with isCardBlocked set to true.
     */
    private void showBlockCardSuccessPopup() {
        Dialog dialog = new Dialog(this);
        // A transparent window background lets the inflated layout's own shape and background show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogSuccessBinding dialogBinding = DataBindingUtil.bind(LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_success, null, false));
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.setSuccessTitle(getString(R.string.card_block));
        dialogBinding.setSuccessText(getString(R.string.card_block_success_msg));
        dialogBinding.setButtonText(getString(R.string.okay));
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                backToCardDetailsScreen(true);
            }
        });
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by ID; any other clicked view falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.tv_resend_code:
                // Only the view-balance flow resends, using the card's phone number; in every
                // other flow, tapping resend does nothing.
                switch (otpType) {
                    case VIEW_BALANCE:
                        reSendSmartCardOtp(cardData.getStrPhoneNo());
                        break;
                }
                break;

            case R.id.btn_done:
                // Verification runs only when a PIN has been entered; an empty PIN shows a toast
                // and sends no request.
                if (isValidate()) {
                    verifySmartCardOtp();
                }
                break;
        }
    }

    /**
     * Returns false and shows the OTP validation message when the PIN view is empty; any non-empty
     * value passes, whatever its length.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(mBinding.pinView.getValue())) {
            ToastUtil.showToast(this, getString(R.string.val_otp_msg));
            return false;
        }
        return true;
    }

    /**
     * Uploads the card application to the given endpoint as a multipart request with the bearer
     * token header. Without a connection the method returns and does nothing.
     */
    private void callApplyForCardMultiPartApi(final String Api) {
        if (InternetReachability.hasConnection(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            // A new request queue is created for each submission instead of using a shared one.
            RequestQueue rQueue = Volley.newRequestQueue(this);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", Utils.token);

            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Api, headers, new Response.Listener<NetworkResponse>() {

                @Override
                public void onResponse(NetworkResponse response) {
                    // The progress dialog is closed before parsing, so it also goes away when the
                    // response leads to an alert.
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
                    String resultResponse = new String(response.data);
                    Type type = new TypeToken<GenericApiResponse<List<NewSmartCardResponse>>>() {
                    }.getType();
                    // The body is expected to be a GenericApiResponse whose data is a list of
                    // NewSmartCardResponse. Only the first element is used.
                    GenericApiResponse<List<NewSmartCardResponse>> serviceResponse = new Gson().fromJson(resultResponse, type);
                    List<NewSmartCardResponse> parsedResponse = serviceResponse.getData();
                    if (!parsedResponse.isEmpty()) {
                        NewSmartCardResponse result = parsedResponse.get(0);
                        // A reference number means the application was accepted. Without one, the
                        // item's own return message is preferred, and the envelope message is the
                        // fallback when that is null or empty.
                        if (!Utils.isEmpty(result.getStrReferenceNo())) {
                            showSuccessCardApplyDialog(result.getStrReferenceNo(), result.getStrRefferalURLPlain(),Api);
                        } else {
                            if (result.getStrReturnMsg() != null && !result.getStrReturnMsg().isEmpty())
                                showTransactionAlertMessage(result.getStrReturnMsg());
                            else showTransactionAlertMessage(serviceResponse.getMessage());
                        }

                    } else {
                        showTransactionAlertMessage(serviceResponse.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
                    // Timeouts and network errors only show a toast. Every other failure ends in
                    // the generic error dialog, which closes the application flows when dismissed.
                    if (error instanceof TimeoutError) {
                        ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, "Please try again..");
                    } else if (error instanceof NetworkError) {
                        InternetReachability.showToastMessageNoInterNetConnection(ViewBalanceOtpVerificationActivity.this);
                    } else {
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String serviceErrorResponse = new String(error.networkResponse.data);
                            // Example: a JSON error body with message "Failed" and exception "X"
                            // shows the toast "Failed:X" before the dialog. A body that is not
                            // JSON skips the toast but still opens the dialog.
                            if (AppUtill.isJSONValid(serviceErrorResponse)) {
                                BaseResponse response = new Gson().fromJson(serviceErrorResponse, BaseResponse.class);
                                ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, response.getMessage() + ":" + response.getException());
                            }
                            showFormSubmissionErrorDialog();
                        } else {
                            ToastUtil.showToast(ViewBalanceOtpVerificationActivity.this, error.getMessage());
                            showFormSubmissionErrorDialog();
                        }
                    }
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return getApplyForCardApiRequestParams();
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    if (newSmartCardRequest.getStrPhotoProof() != null && !newSmartCardRequest.getStrPhotoProof().isEmpty()) {
                        File fileImage = new File(newSmartCardRequest.getStrPhotoProof());
                        params.put("strPhotoProof", new DataPart(fileImage.getName(), ApiCallListener.convertFileToByte(fileImage), ApiCallListener.getMimeType(fileImage.getAbsolutePath())));
                    }
                    if (newSmartCardRequest.getStrIDProof() != null && !newSmartCardRequest.getStrIDProof().isEmpty()) {
                        File fileImage = new File(newSmartCardRequest.getStrIDProof());
                        params.put("strIDProof", new DataPart(fileImage.getName(), ApiCallListener.convertFileToByte(fileImage), ApiCallListener.getMimeType(fileImage.getAbsolutePath())));
                    }
                    if (newSmartCardRequest.getStrIDProofBackSide() != null && !newSmartCardRequest.getStrIDProofBackSide().isEmpty()) {
                        File fileImage = new File(newSmartCardRequest.getStrIDProofBackSide());
                        params.put("strIDProofBackSide", new DataPart(fileImage.getName(), ApiCallListener.convertFileToByte(fileImage), ApiCallListener.getMimeType(fileImage.getAbsolutePath())));
                    }
                    return params;
                }
            };
            // The progress dialog is shown before the request is queued, so the callbacks above
            // always have a dialog to close.
            progressDialog.show();
            // Caching is off, so every submission reaches the server instead of reusing a stored
            // response.
            multipartRequest.setShouldCache(false);
            rQueue.add(multipartRequest);
            // Configures a 20-second socket timeout with Volley's default retry count and backoff
            // multiplier.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        }
    }

    /**
     * Generic failure alert. Dismissing it by any means leaves the screen in the registration and
     * reapply flows; other flows stay here.
     */
    private void showFormSubmissionErrorDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.some_error))
                .setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal covers both the OK button and any other way the dialog closes, so the
                // back navigation runs in either case.
                switch (otpType) {
                    case REGISTRATION_CARD:
                        onBackPressed();
                        break;
                    case REAPPLY_CARD:
                        onBackPressed();
                        break;
                }
            }
        }).show();
    }

    /**
     * Shows a server message. On dismissal, the replace, registration and reapply flows leave the
     * screen, while view balance and block card stay.
     */
    private void showTransactionAlertMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switch (otpType) {
                    case REPLACE_CARD:
                    case REGISTRATION_CARD:
                        onBackPressed();
                        break;
                    case REAPPLY_CARD:
                        onBackPressed();
                        break;
                }
            }
        }).show();
    }

    /**
     * Confirms an accepted application with its reference number and total amount. OK then opens
     * the payment screen for a first application, or the applied-card list for a reapplication.
     */
    private void showSuccessCardApplyDialog(final String applicationReferenceNo, final String referenceUrl,final String Api) {
        // The resend and done controls are made visible here, so they are visible whenever this
        // dialog is shown.
        mBinding.tvResendCode.setVisibility(View.VISIBLE);
        mBinding.btnDone.setVisibility(View.VISIBLE);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog don't close it, so the user has to respond through its
        // button.
        dialog.setCanceledOnTouchOutside(false);
        DialogNewCardApplySucceedBinding dialogBinding = DataBindingUtil.bind(LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_new_card_apply_succeed, null, false));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.setApplicationReferenceNumber(applicationReferenceNo);
        dialogBinding.setTotalAmount(newSmartCardRequest.getIntTotalAmountToBePaid());
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                referenceUrl1 = referenceUrl;
                applicationReferenceNo1 = applicationReferenceNo;

                // The flow is chosen by the endpoint string that made the request. Only the
                // new-issuance endpoint leads to payment; any other endpoint goes straight to the
                // list.
                if (Api.equals("https://smartcard-api.example//api/SmartCard/AddNewCardIssuanceRequest")){
                    String transactionUrl = Utils.provideTransactionUrl(referenceUrl, applicationReferenceNo);
                    // The total must be a plain integer string: "150" gives 150, while "150.00"
                    // makes parseInt throw NumberFormatException. AppliedCardListActivity is
                    // opened beneath the payment screen.
                    openTransactionScreen(transactionUrl, Integer.parseInt(newSmartCardRequest.getIntTotalAmountToBePaid()), AppliedCardListActivity.class);
                }
                else {

                    // The reapply path needs no payment, so it clears back to the existing
                    // applied-card list, if there is one, or starts a new one.
                    Intent intent = new Intent(ViewBalanceOtpVerificationActivity.this, AppliedCardListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }


            }
        });

        dialog.show();
    }
}
