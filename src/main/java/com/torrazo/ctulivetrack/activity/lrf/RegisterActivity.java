/*
 * Collects a new user's name, password, mobile number, email and address, checks the required
 * fields, and posts them as a registration request. A sign-up click runs isValidate, which stops
 * at the first failing field, marks its layout with an error and focuses it; editing that field
 * later clears the error through afterTextChanged. On a successful response with at least one user
 * entry, a dialog hosting the OTP verification screen is shown. The sign-up confirmation dialog
 * appears only when that screen reports success, and leaving the confirmation dialog by button or
 * cancel goes back to the previous screen.
 */
package com.torrazo.ctulivetrack.activity.lrf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.OTPVerificationActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.RegisterUserResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityRegisterBinding;
import com.torrazo.ctulivetrack.databinding.DialogSuccessBinding;
import com.torrazo.ctulivetrack.utils.DialogFragmentForResultReceive.DialogFragmentForResultReceiverUtils;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.Validator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import com.android.volley.Request;

/**
 * Acts as its own click listener, text watcher for all four watched fields and API callback, so
 * each handler tells its sources apart by view id, by Editable identity or by API name.
 */
public class RegisterActivity extends LanguageSettingsActivity implements View.OnClickListener, TextWatcher, ApiCallListener.JSONApiCallInterface {

    /**
     * Binding for activity_register, set in onCreate; every other method reads views through it,
     * so none of them may run before onCreate.
     */
    private ActivityRegisterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before initializeViews, which dereferences the binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        initializeViews();

    }

    private void initializeViews() {

        // The asterisk marks name, password and mobile number as required; email and address get
        // no marker and are not checked in isValidate.
        mBinding.tilRegisterUsername.setHint(getString(R.string.name) + "*");
        mBinding.tilRegisterPassword.setHint(getString(R.string.password) + "*");
        mBinding.tilRegisterMobileNo.setHint(getString(R.string.mobile_number) + "*");
        // Hands this activity to the layout as click handler; onClick relies on the layout routing
        // the sign-up button and both text views here.
        mBinding.setClick(this);

        // One watcher serves all four fields; afterTextChanged compares the Editable instance to
        // decide which layout to clear.
        mBinding.tieRegisterEmail.addTextChangedListener(this);
        mBinding.tieRegisterPassword.addTextChangedListener(this);
        mBinding.tieRegisterMobileNo.addTextChangedListener(this);
        mBinding.tieRegisterUsername.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_signup:

                // A failed validation has already shown its error, so no request is sent.
                if (isValidate()) {

                    callSignupApi();

                }
                break;

            case R.id.tv_password_instruction:

                Utils.openAlertMessage(this, getString(R.string.password_instructions_text));

                break;

            case R.id.tv_already_account:

                onBackPressed();

                break;

            default:
                break;

        }

    }

    /**
     * Checks fields in a fixed order and returns false at the first failure, so only one error
     * shows at a time. Values are trimmed first, so a name of only spaces counts as empty.
     * Example: an empty name together with a weak password reports only the name.
     */
    private boolean isValidate() {


        if (TextUtils.isEmpty(mBinding.tieRegisterUsername.getText().toString().trim())) {

            mBinding.tilRegisterUsername.setError(getString(R.string.val_name_msg));
            mBinding.tieRegisterUsername.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(mBinding.tieRegisterPassword.getText().toString().trim())) {

            mBinding.tilRegisterPassword.setError(getString(R.string.val_password_msg));
            mBinding.tieRegisterPassword.requestFocus();
            return false;

        } else if (!Utils.isValidPassword(mBinding.tieRegisterPassword.getText().toString().trim())) {

            // Here the password is non-empty but rejected by Utils.isValidPassword; the password
            // instruction text opened from onClick describes the rule to the user.
            mBinding.tilRegisterPassword.setError(getString(R.string.val_password_complexity_msg));
            mBinding.tieRegisterPassword.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(mBinding.tieRegisterMobileNo.getText().toString().trim())) {

            mBinding.tilRegisterMobileNo.setError(getString(R.string.val_mobile_msg));
            mBinding.tieRegisterMobileNo.requestFocus();
            return false;

        } else if (!Validator.isValidMobile(mBinding.tieRegisterMobileNo.getText().toString().trim())) {

            mBinding.tilRegisterMobileNo.setError(getString(R.string.enter_valid_mobile_number));
            mBinding.tieRegisterMobileNo.requestFocus();
            return false;

        }

        return true;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reference comparison works because each field passes its own Editable to the watcher;
        // setErrorEnabled(false) hides the message that isValidate set.
        if (s == mBinding.tieRegisterUsername.getEditableText()) {
            if (mBinding.tilRegisterUsername.isErrorEnabled()) {
                mBinding.tilRegisterUsername.setErrorEnabled(false);
            }
        }

        if (s == mBinding.tieRegisterPassword.getEditableText()) {
            if (mBinding.tilRegisterPassword.isErrorEnabled()) {
                mBinding.tilRegisterPassword.setErrorEnabled(false);
            }
        }

        if (s == mBinding.tieRegisterMobileNo.getEditableText()) {
            if (mBinding.tilRegisterMobileNo.isErrorEnabled()) {
                mBinding.tilRegisterMobileNo.setErrorEnabled(false);
            }
        }

        if (s == mBinding.tieRegisterEmail.getEditableText()) {
            if (mBinding.tilRegisterEmail.isErrorEnabled()) {
                mBinding.tilRegisterEmail.setErrorEnabled(false);
            }
        }

    }

    private void callSignupApi() {

        // Starts from the base request map from ApiParams and adds the registration fields to it.
        Map params = ApiParams.provideRequestHashMap();
        // Unlike in validation, these values are sent untrimmed.
        params.put("username", mBinding.tieRegisterUsername.getText().toString());

        try {
            // Only the SHA-256 form of the password is sent. If hashing throws, the stack trace is
            // printed and no password entry is added, and the request still goes out.
            params.put("password", Utils.convertSHA256(mBinding.tieRegisterPassword.getText().toString()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("mobile_no", mBinding.tieRegisterMobileNo.getText().toString());
        params.put("emailid", mBinding.tieRegisterEmail.getText().toString());
        params.put("address", mBinding.tieRegisterAddress.getText().toString());
        params.put("device_id", Utils.getAndroidId(this));
        // Fields not collected on this screen are sent as empty strings.
        params.put("dob", "");
        params.put("gender", "");
        params.put("profileimage", "");

        ApiCallListener apiCallListener = new ApiCallListener(this, true);
        // The response is parsed as RegisterUserResponse and delivered to onApiSuccess or onFail
        // with this same address as apiName, which both methods match on.
        apiCallListener.executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/UserRegistration", this, RegisterUserResponse.class);

    }

    @Override
    public void onApiSuccess(BaseResponse response, String apiName) {

        // Matches by the request address string, so it must stay identical to the one used in
        // callSignupApi.
        if (apiName.equals("https://mobileapi.example/Transistservice/UserRegistration")) {

            // A response marked unsuccessful, or one with a null or empty user list, is dropped
            // here without any message.
            if (response.isIssuccess()) {

                List<RegisterUserResponse.RegisterUser> registerUserList = ((RegisterUserResponse) response).getRegisterUser();

                if (registerUserList != null && !registerUserList.isEmpty()) {

                    // Opens OTP verification inside a dialog fragment and gets its result Intent
                    // through the listener; the entered mobile number is passed under the emailid
                    // key.
                    DialogFragmentForResultReceiverUtils dialogFragmentUtils = new DialogFragmentForResultReceiverUtils(this, new Intent(this, OTPVerificationActivity.class).putExtra("emailid", mBinding.tieRegisterMobileNo.getText().toString()), new DialogFragmentForResultReceiverUtils.ResultListener() {
                        @Override
                        public void onActivityResult(Intent intent) {

                            if (intent != null) {

                                // A missing extra defaults to false, so a result without it never
                                // shows the success popup.
                                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);

                                if (isSuccess) {

                                    showSuccessPopup();

                                }

                            }


                        }
                    });

                    dialogFragmentUtils.show(getSupportFragmentManager(), "");


                }

            }

        }

    }

    @Override
    public void onFail(String error, String apiName) {

        if (apiName.equals("https://mobileapi.example/Transistservice/UserRegistration")) {

            // Shows the error text handed back by ApiCallListener for this request.
            ToastUtil.showToast(this, error);

        }

    }

    /**
     * Builds a plain Dialog from the dialog_success layout, filled with the sign-up title,
     * confirmation text and a sign-in button label.
     */
    private void showSuccessPopup() {

        final Dialog mDialog = new Dialog(this);
        // Inflated with a null parent, so the view is attached only by setContentView below.
        DialogSuccessBinding mDialogBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false));
        mDialog.setContentView(mDialogBinding.getRoot());

        mDialogBinding.setSuccessTitle(this.getString(R.string.sign_up));
        mDialogBinding.setSuccessText(this.getString(R.string.your_user_has_been_created));
        mDialogBinding.setButtonText(this.getString(R.string.sign_in));

        mDialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed first so the dialog window is closed before the activity goes back.
                mDialog.dismiss();
                onBackPressed();

            }
        });

        // Cancelling leads to the same back navigation as the button, so after a successful
        // sign-up the user does not stay on the form.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                dialog.dismiss();
                onBackPressed();

            }
        });

        mDialog.show();

    }

}
