/*
 * Static helpers that wrap the smart-card backend calls. Each one builds a request map, mostly
 * from ApiParams.provideRequestHashMap, and hands it to a new ApiCallListener together with an
 * endpoint and a response class. Anonymous callbacks then relay the outcome to the caller's
 * listener. Authentication hashes the stored mobile number, posts it, and on success writes the
 * returned token into the static Utils.token before calling back. The POST helpers deliver typed
 * data through OnApiResponseListener. The GET helpers append a hand-built query string and pass a
 * raw JSONArray through OnJsonArrayApiResponseListener.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.util.Base64;

import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.api.bean.CheckVersionApiResponse;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.GetAuthenticateResponse;
import com.torrazo.ctulivetrack.api.bean.GetMessageResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardSettingResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartPassFareResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.utils.Logger;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import com.android.volley.Request;

/**
 * Holds no fields of its own; the only shared value its methods write is Utils.token.
 */
public class CommonApi {

    /**
     * Public entry point; it starts with retried set to false, so one automatic re-attempt is
     * allowed after an authentication rejection.
     */
    public static void callAutheticateApi(final Activity context, final OnApiAuthResponse onApiAuthResponse) {
        callAutheticateApi(context, onApiAuthResponse, false);
    }

    /**
     * The retried flag bounds the recursion: an onAuthFail on the first attempt calls this method
     * again with true, and a second onAuthFail only logs. The caller's onAuthSuccess runs only on
     * a successful response. A failure, a rejection after the retry, or a response whose
     * isIssuccess is false leaves the caller with no callback at all.
     */
    private static void callAutheticateApi(final Activity context, final OnApiAuthResponse onApiAuthResponse, final boolean retried) {

        // The password is the salted hash of the stored mobile number, the same value sent as
        // UserName. With no stored number, both start from the empty string.
        String password = getSha256(PreferenceUtil.getPref(context).getString("USER_MOBILE_NO", ""));
        HashMap hashMap = new HashMap();
        hashMap.put("UserName", PreferenceUtil.getPref(context).getString("USER_MOBILE_NO", ""));
        hashMap.put("Password", password);
        hashMap.put("RequestType", "5");

        new ApiCallListener(context).executeJsonApiCallAuth(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/Authenticate", new ApiCallListener.JSONApiCallInterfaceAuth() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apiMethod) {
                        if (response != null && response.isIssuccess()) {
                            // The token is stored before onAuthSuccess runs, so code in that
                            // callback can already read it from Utils.token.
                            Utils.token = ((GetAuthenticateResponse) response).getData().getToken();
                            onApiAuthResponse.onAuthSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        // Network or parse failures are only logged; onApiAuthResponse is not
                        // told.
                        Logger.d("error => " + errorMessage);
                    }

                    @Override
                    public void onAuthFail() {
                        if (!retried) {
                            callAutheticateApi(context, onApiAuthResponse, true);
                        } else {
                            Logger.d("error => authentication rejected");
                        }
                    }
                }, GetAuthenticateResponse.class);
    }


    // Salts the text, Base64-encodes it without line breaks and returns the hex SHA digest
    public static String getSha256(String password) {
        String password2 = password + "YOUR_PASSWORD_SALT";
        // Base64.DEFAULT wraps its output with line feeds and ends it with a newline. The next
        // line removes every line break, so the hash is taken over one unbroken string and does
        // not depend on where wrapping falls.
        String base64String = Base64.encodeToString(password2.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String base64Password = base64String.replace("\n", "").replace("\r", "");
        // Stays empty if hashing throws, so the caller gets an empty string rather than an
        // exception.
        String psw = "";
        try {
            psw = Utils.toHexString(LoginActivity.getSHA(base64Password));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return psw;
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes of base as lowercase hex, two digits per byte, 64
     * characters in all. Any exception, including the one a null base causes, is rethrown as an
     * unchecked RuntimeException.
     */
    public static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff maps the signed byte onto 0 to 255. For example, byte -1
                // becomes 255 and prints "ff" instead of a negative value.
                String hex = Integer.toHexString(0xff & hash[i]);
                // Single-digit values get a leading zero so each byte fills two places: 0x0a
                // yields "a", which is padded to "0a".
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Checks whether mobileNo may be used for a new card of the given card type, parsing the reply
     * into Base2. A null success response is dropped without notifying the listener, while
     * failures and auth failures are passed through.
     */
    public static void callCheckValidationMobile(final Activity context, String mobileNo, int intCardTypeID, final OnApiResponseListener onApiResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("strMobileNo", mobileNo);
        hashMap.put("intCardTypeID", intCardTypeID);
        new ApiCallListener(context).
                executeJsonApiCallMobileVerification(Request.Method.POST,
                        hashMap, "https://smartcard-api.example//api/SmartCard/CheckValidationNewCardIssuanceRequestForCSP", new ApiCallListener.JSONApiCallInterfaceMobile() {
                    @Override
                    public void onApiSuccess(Base2 response, String apiMethod) {
                        if (response != null) {
                            onApiResponseListener.onApiSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        Logger.d("error => " + errorMessage);
                        onApiResponseListener.onApiFailure(errorMessage, apiMethod);
                    }

                    @Override
                    public void onAuthFail() {
                        onApiResponseListener.onAuthFail();
                    }
                }, Base2.class);
    }

    /**
     * Requests an OTP for a card's user. When cardDetail is null, the request carries an empty
     * intCardID and the user id from preferences in place of the card's user detail id. The
     * numeric intOTPType comes from the otpType enum.
     */
    public static void sendSmartCardOtp(Activity activityContext, CardDetailsResponse cardDetail, String mobileNo, AppConstant.SmartCardOtpType otpType, OnApiResponseListener<SmartCardSendOtpResponse> onApiResponseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("intCardID", cardDetail == null ? "" : cardDetail.getIntCardID());
        hashMap.put("intCardUserID", cardDetail == null ? PreferenceUtil.getUserId(activityContext) : cardDetail.getIntCardUserDetailID());
        hashMap.put("strPhoneNo", mobileNo);
        hashMap.put("intOTPType", otpType.getOtpType());
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/SendOTP", new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> response, String apiMethod) {
                        // Only the data part of the generic response reaches the listener; the
                        // envelope itself is not passed on.
                        SmartCardSendOtpResponse data = response.getData();
                        onApiResponseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        onApiResponseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        onApiResponseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, SmartCardSendOtpResponse.class);
    }

    /**
     * Builds the same SendOTP request as sendSmartCardOtp, except that intOTPType is the constant
     * 1 and the otpType argument is not read.
     */
    public static void sendSmartPassRenewalOtp(Activity activityContext, CardDetailsResponse cardDetail, String mobileNo, AppConstant.SmartCardOtpType otpType, OnApiResponseListener<SmartCardSendOtpResponse> onApiResponseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("intCardID", cardDetail == null ? "" : cardDetail.getIntCardID());
        hashMap.put("intCardUserID", cardDetail == null ? PreferenceUtil.getUserId(activityContext) : cardDetail.getIntCardUserDetailID());
        hashMap.put("strPhoneNo", mobileNo);
        hashMap.put("intOTPType", 1);
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/SendOTP", new ApiCallListener.GenericJSONApiCallInterfaceAuth<SmartCardSendOtpResponse>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<SmartCardSendOtpResponse> response, String apiMethod) {
                        SmartCardSendOtpResponse data = response.getData();
                        onApiResponseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        onApiResponseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        onApiResponseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, SmartCardSendOtpResponse.class);
    }

    /**
     * Fetches the card replacement reasons for client 1. The listener is a raw type, so the
     * List<ReplaceCardReason> reaches it without compile-time type checking.
     */
    public static void cardReasonList(Activity activityContext, OnApiResponseListener onApiResponseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("intClientID", 1);
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/GetReasonforReplacement", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<ReplaceCardReason>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<ReplaceCardReason>> response, String apiMethod) {
                        List<ReplaceCardReason> data = response.getData();
                        onApiResponseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        onApiResponseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        onApiResponseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, ReplaceCardReason.class);
    }

    /**
     * Posts only the base request map, with no extra fields, and returns the list of CSP centres.
     */
    public static void cspCenterList(Activity activityContext, OnApiResponseListener<List<CSPCenterResponse>> onApiResponseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/GetCSPCenterMaster", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CSPCenterResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<CSPCenterResponse>> response, String apiMethod) {
                        List<CSPCenterResponse> data = response.getData();
                        onApiResponseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        onApiResponseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        onApiResponseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, CSPCenterResponse.class);
    }

    /**
     * Requests the top-up amounts for one card category, with the client id fixed at 1.
     */
    public static void callTopupAmountListApi(Activity activityContext, int categoryId, OnApiResponseListener<List<SmartCardTopUpInfo>> responseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("intClientID", 1);
        hashMap.put("intCardCategoryID", categoryId);
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/GetTopupAmountMasterListByCardCategoryID ", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<SmartCardTopUpInfo>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<SmartCardTopUpInfo>> response, String apiMethod) {
                        List<SmartCardTopUpInfo> data = response.getData();
                        responseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        responseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        responseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, SmartCardTopUpInfo.class);
    }

    /**
     * Fetches a single card setting selected by its id.
     */
    public static void callCardSettingsApi(Activity activityContext, int settingId, OnApiResponseListener<CardSettingResponse> responseListener) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("intCardSettingID", settingId);
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                hashMap, "https://smartcard-api.example//api/SmartCard/GetCardSettingByID", new ApiCallListener.GenericJSONApiCallInterfaceAuth<CardSettingResponse>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<CardSettingResponse> response, String apiMethod) {
                        CardSettingResponse data = response.getData();
                        responseListener.onApiSuccess(data);
                    }

                    @Override
                    public void onAuthFail() {
                        responseListener.onAuthFail();
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        responseListener.onApiFailure(errorMessage, apiMethod);
                    }
                }, CardSettingResponse.class);
    }

    /**
     * Builds the GET query by string concatenation without URL encoding, so the values must
     * already be safe to place in a query. A null extraAmount leaves out intExtraAmount entirely.
     * For example, moduleCode "4", extraAmount "50" and strCardNo "A1" give
     * ?intApplicationsForCardsID=4&intExtraAmount=50&strCardNo=A1. A null strCardNo would be
     * appended as the text "null".
     */
    public static void callFareComponentApi(Activity activityContext, String moduleCode, String extraAmount, String strCardNo, OnJsonArrayApiResponseListener<SmartCardFareComponentResponse> responseListener) {
        String endPoint;
        if (extraAmount != null) {
            endPoint = "?intApplicationsForCardsID=" + moduleCode + "&intExtraAmount=" + extraAmount + "&strCardNo=" + strCardNo;
        } else {
            endPoint = "?intApplicationsForCardsID=" + moduleCode + "&strCardNo=" + strCardNo;
        }

        // The wrapper listener forwards each callback unchanged, handing on the JSONArray
        // unparsed.
        new ApiCallListener(activityContext).executeJsonObjectApiWithGet("https://smartcard-api.example//api/SmartCard/GetSmartCardFareComponentWithCalculations" + endPoint, new OnJsonArrayApiResponseListener<SmartCardFareComponentResponse>() {
            @Override
            public void onApiSuccess(JSONArray data) {
                responseListener.onApiSuccess(data);
            }

            @Override
            public void onAuthFail() {
                responseListener.onAuthFail();
            }

            @Override
            public void onApiFailure(String errorMessage, String apiMethod) {
                responseListener.onApiFailure(errorMessage, apiMethod);
            }
        });
    }

    public static void getFareAmtApi(Activity activityContext, String passMediumId, String passtypeId, String passServiceId, String passcategryId, String passfrequncyId, String passCityId, OnJsonArrayApiResponseListener<SmartPassFareResponse> responseListener) {

        // Concatenates the six ids into the query without encoding them; both station ids are
        // always sent empty.
        String endPoint = "?intPassMediaID=" + passMediumId + "&intPassTypeID=" + passtypeId + "&intServiceTypeID=" + passServiceId + "&intHHTicketCategoryID=" + passcategryId + "&intPassFrequencyID=" + passfrequncyId + "&strCityID=" + passCityId + "&intFromStationID=&intToStationID=";
        new ApiCallListener(activityContext).executeJsonObjectApiWithGet("https://smartcard-api.example/api/SmartPass/GetPassIssuanceFare" + endPoint, new OnJsonArrayApiResponseListener<SmartPassFareResponse>() {
            @Override
            public void onApiSuccess(JSONArray data) {
                responseListener.onApiSuccess(data);
            }

            @Override
            public void onAuthFail() {
                responseListener.onAuthFail();
            }

            @Override
            public void onApiFailure(String errorMessage, String apiMethod) {
                responseListener.onApiFailure(errorMessage, apiMethod);
            }
        });
    }

    public static void callMessageApi(Activity activityContext, OnJsonArrayApiResponseListener<GetMessageResponse> responseListener) {
        // dteLastDate is always sent empty, and the language value comes from ApiParams.
        String endPoint = "?lan=" + ApiParams.provideLanguage() + "&dteLastDate=";
        new ApiCallListener(activityContext).executeJsonObjectApiWithGet("https://smartcard-api.example//api/SmartCard/GetMessagesForMobile" + endPoint, new OnJsonArrayApiResponseListener<GetMessageResponse>() {
            @Override
            public void onApiSuccess(JSONArray data) {
                responseListener.onApiSuccess(data);
            }

            @Override
            public void onAuthFail() {
                responseListener.onAuthFail();
            }

            @Override
            public void onApiFailure(String errorMessage, String apiMethod) {
                responseListener.onApiFailure(errorMessage, apiMethod);
            }
        });
    }

    /**
     * Reports this build to the version service as Android version "3.9" of project 3. On success,
     * the response is cast to CheckVersionApiResponse, the class passed to the call, and its
     * update flags are checked. An error only shows a toast.
     */
    public static void checkVersion(Activity context) {
        HashMap hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("projectid", 3);
        hashMap.put("mobiletype", "Android");
        hashMap.put("versionno", "3.9");
        new ApiCallListener(context).executeJsonApiCall(Request.Method.POST,
                hashMap, "https://version-check.example/api/ProjectVersion/CheckVersion", new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apiMethod) {
                        CheckVersionApiResponse checkVersionApiResponse = (CheckVersionApiResponse) response;
                        if (checkVersionApiResponse.isUpdateAvailable()) {
                            if (checkVersionApiResponse.isForceUpdate()) {
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String apiMethod) {
                        ToastUtil.showToast(context, errorMessage);
                    }
                }, CheckVersionApiResponse.class);
    }

    /**
     * Success-only callback for authentication; no failure path reaches it.
     */
    public interface OnApiAuthResponse {
        void onAuthSuccess();
    }

    /**
     * Result channel for the POST helpers: success carries the response data, onAuthFail signals
     * an authentication rejection, and onApiFailure carries the error text and apiMethod from
     * ApiCallListener.
     */
    public interface OnApiResponseListener<T> {
        void onApiSuccess(T response);

        void onAuthFail();

        void onApiFailure(String errorMessage, String apiMethod);
    }

    /**
     * Used by the GET helpers; success hands over the raw JSONArray, since T appears in no method
     * signature.
     */
    public interface OnJsonArrayApiResponseListener<T> {
        void onApiSuccess(JSONArray jsonArray);

        void onAuthFail();

        void onApiFailure(String errorMessage, String apiMethod);
    }
}
