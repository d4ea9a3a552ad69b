/*
 * First step of password reset. The user enters a value in the registered-mobile field, and
 * isValidate checks that it is non-empty and passes Validator.isValidMobile. callForgotPasswordApi
 * then posts that trimmed value to the send-OTP endpoint. When the response reports success and
 * carries at least one data entry, onApiSuccess adds an OtpFragment into fl_container with the
 * same value. Failures appear as a toast, and the text watcher clears the field's error once the
 * user edits it.
 */
package com.torrazo.ctulivetrack.activity.lrf;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.MobileSentOtpResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.fragment.BaseFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import com.android.volley.Request;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener, TextWatcher, ApiCallListener.JSONApiCallInterface{
    /**
     * Package-private views, assigned in initializeViews once the view has been created.
     */
    Button btn_get_otp;
    TextInputEditText tie_register_mobile;
    TextInputLayout til_register_mobile;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(view);
    }

    private void initializeViews(View view) {

        btn_get_otp = (Button) view.findViewById(R.id.btn_get_otp);
        tie_register_mobile = (TextInputEditText) view.findViewById(R.id.tie_register_mobile);
        til_register_mobile = (TextInputLayout) view.findViewById(R.id.til_register_mobile);

        btn_get_otp.setOnClickListener(this);

        // This fragment watches the field so a validation error disappears on the next edit.
        tie_register_mobile.addTextChangedListener(this);

    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_forgot_password;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_get_otp:
                if (isValidate()) {
                    callForgotPasswordApi();
                }
                break;

        }
    }

    /**
     * Returns false after showing one error and focusing the field. An empty field shows the
     * mobile-required message, and a non-empty but invalid value shows the valid-number message.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(tie_register_mobile.getText().toString().trim())) {
            til_register_mobile.setError(getString(R.string.val_mobile_msg));
            tie_register_mobile.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(tie_register_mobile.getText().toString().trim()) && !Validator.isValidMobile(tie_register_mobile.getText().toString().trim())) {
            til_register_mobile.setError(getString(R.string.enter_valid_mobile_number));
            tie_register_mobile.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Called only from onApiSuccess, after the send-OTP request succeeds and returns data.
     */
    private void navigateToOtpScreen() {
        // Passes the trimmed field text, the same value that validation checked.
        addFragment(this, R.id.fl_container, OtpFragment.newInstance(tie_register_mobile.getText().toString().trim()));

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {

        // The identity check keeps this tied to the mobile field's own Editable. The error is only
        // disabled when it is currently enabled.
        if (s == tie_register_mobile.getEditableText()) {
            if (til_register_mobile.isErrorEnabled()) {
                til_register_mobile.setErrorEnabled(false);
                tie_register_mobile.requestFocus();
            }
        }
    }

    private void callForgotPasswordApi() {

        Map mapData = ApiParams.provideRequestHashMap();

        // The mobile field's trimmed text is sent under the key "emailid", alongside "otptype" set
        // to 1.
        mapData.put("emailid", tie_register_mobile.getText().toString().trim());
        mapData.put("otptype", 1);

        new ApiCallListener(activity, true)
                .executeJsonApiCall(Request.Method.POST, mapData,
                        "https://api.citybus.example/Transistservice/mobilesentotp", this, MobileSentOtpResponse.class);
    }

    @Override
    public void onApiSuccess(BaseResponse response, String apiName) {
        // The URL doubles as the API name, so this callback only handles the send-OTP response.
        if (apiName.equals("https://api.citybus.example/Transistservice/mobilesentotp")) {
            if (response != null && response.isIssuccess()) {
                MobileSentOtpResponse MobileSentOtpResponse = (MobileSentOtpResponse) response;
                // A successful response without data leaves the user on this screen with no
                // message.
                if (AppUtill.hasDataInList(MobileSentOtpResponse.getMobileSentOtpData())) {
                    MobileSentOtpResponse.MobileSentOtpData data = MobileSentOtpResponse.getMobileSentOtpData().get(0);
                    navigateToOtpScreen();
                }
            }
        }
    }

    @Override
    public void onFail(String errorMessage, String apiName) {
        // Every failure is shown as a toast, whatever apiName is, and no navigation happens.
        ToastUtil.showToast(activity, errorMessage);
    }

}
