/*
 * Collects a one-time code for the email address passed in as the "emailid" extra and checks it
 * with the server, or asks the server to send a new code. The done button checks that the pin view
 * is not empty, then posts emailid, otpcode and otptype to the validate endpoint. The resend link
 * posts emailid and otptype to the send endpoint. Replies to both calls arrive in onApiSuccess,
 * which tells them apart by the endpoint string in apiName, and a failure from either call only
 * shows its message.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.MobileSentOtpResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.goodiebag.pinview.Pinview;

import java.util.Map;
import com.android.volley.Request;

public class OTPVerificationActivity extends AppCompatActivity implements View.OnClickListener, ApiCallListener.JSONApiCallInterface{

    private Pinview pinview;
    private Button btn_done;
    private TextView tv_resend_code;
    /**
     * Read once in onCreate from the launching intent and put into both request maps; it is null
     * if the caller did not set "emailid".
     */
    private String emailId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);

        emailId = getIntent().getStringExtra("emailid");

        initializeViews();
    }

    private void initializeViews(){
        pinview = (Pinview) findViewById(R.id.pinview);
        btn_done = (Button) findViewById(R.id.btn_done);
        tv_resend_code = (TextView) findViewById(R.id.tv_resend_code);

        btn_done.setOnClickListener(this);
        tv_resend_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener instance serves both the done button and the resend link, so the view id
        // decides which request is sent.
        switch (view.getId()){
            case R.id.btn_done:
                if(isValidate()){
                    callValidateOtpApi();
                }
                break;
            case R.id.tv_resend_code:
                callForgotPasswordApi();
                break;
        }
    }

    /**
     * Only checks that some digits were entered; their count and content are left to the server to
     * judge.
     */
    private boolean isValidate(){
        if(TextUtils.isEmpty(pinview.getValue())){
            ToastUtil.showToast(this, getString(R.string.val_otp_msg));
            return false;
        }
        return true;
    }

    private void callValidateOtpApi(){
        // Starts from the shared request map and adds the email, the entered code and an otptype
        // of 0, the same otptype the resend request uses.
        Map<String, Object> reqMap = ApiParams.provideRequestHashMap();
        reqMap.put("emailid", emailId);
        reqMap.put("otpcode", pinview.getValue());
        reqMap.put("otptype", 0);
        // onApiSuccess recognises this reply by comparing apiName with this same URL literal, so
        // the two strings must stay identical.
        new ApiCallListener(this,true)
                .executeJsonApiCall(Request.Method.POST,reqMap, "https://transit-api.example/Transistservice/mobileadminvalidateotp",
                        this,MobileSentOtpResponse.class);
    }

    @Override
    public void onApiSuccess(BaseResponse response, String apiName) {
        if(apiName.equals("https://transit-api.example/Transistservice/mobileadminvalidateotp")){
            // Only a successful reply whose first data row has status 1 closes the screen; any
            // other status shows the server's message and leaves the pin view open for another
            // try.
            if(response!=null && response.isIssuccess()){
                MobileSentOtpResponse resp = (MobileSentOtpResponse) response;
                if(AppUtill.hasDataInList(resp.getMobileSentOtpData())){
                    MobileSentOtpResponse.MobileSentOtpData data = resp.getMobileSentOtpData().get(0);
                    ToastUtil.showToast(this,data.getMessage());
                    if(data.getStatus() ==1){
                        navigateToUpdatePasswordScreen();
                    }
                }

            }
        }else if(apiName.equals("https://transit-api.example/Transistservice/mobilesentotp")){
            // A resend reply shows the server's message and clears any digits already typed, so
            // the next attempt starts from an empty pin view.
            MobileSentOtpResponse resp = (MobileSentOtpResponse) response;
            if(AppUtill.hasDataInList(resp.getMobileSentOtpData())){
                MobileSentOtpResponse.MobileSentOtpData data = resp.getMobileSentOtpData().get(0);
                ToastUtil.showToast(this,data.getMessage());
                if(!pinview.getValue().isEmpty())
                    pinview.clearValue();
            }
        }
    }

    @Override
    public void onFail(String errorMessage, String apiName) {
        // Errors from either endpoint only show a toast, and the screen stays open.
        ToastUtil.showToast(this,errorMessage);
    }

    private void callForgotPasswordApi(){
        Map<String, Object> reqMap = ApiParams.provideRequestHashMap();
        reqMap.put("emailid", emailId);
        reqMap.put("otptype",0);
        new ApiCallListener(this,true)
                .executeJsonApiCall(Request.Method.POST,reqMap, "https://transit-api.example/Transistservice/mobilesentotp", this,MobileSentOtpResponse.class);

    }

    /**
     * The result is set before onBackPressed so that the calling screen receives RESULT_OK with
     * isSuccess true as this one closes.
     */
    private void navigateToUpdatePasswordScreen(){
        Intent data = new Intent();
        data.putExtra("isSuccess", true);
        setResult(RESULT_OK, data);
        onBackPressed();
    }
}
