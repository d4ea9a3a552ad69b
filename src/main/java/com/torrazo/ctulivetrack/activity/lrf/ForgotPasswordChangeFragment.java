/*
 * Final step of password reset. The email and OTP from the earlier step arrive as fragment
 * arguments, and the user types a new password twice. When Done is tapped and isValidate passes,
 * callUpdatePasswordApi posts the email, OTP and a SHA-256 hash of the password to the update
 * endpoint. The result comes back through onApiSuccess or onFail. The text watcher clears a
 * field's error as soon as the user edits that field again, so each validation message lasts only
 * until the next keystroke.
 */
package com.torrazo.ctulivetrack.activity.lrf;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.MobileSentOtpResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.fragment.BaseFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import com.android.volley.Request;

public class ForgotPasswordChangeFragment extends BaseFragment implements View.OnClickListener, TextWatcher, ApiCallListener.JSONApiCallInterface {
    /**
     * Read from the arguments in onViewCreated and used only as request parameters when the
     * password is updated.
     */
    private String email, otp;
    private TextInputEditText tie_confirm_password;
    private TextInputLayout til_confirm_password;
    private TextInputEditText tie_new_password;
    private TextInputLayout til_new_password;
    private Button btn_done;
    private TextView tv_password_instruction;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(view);
        Bundle bundle = getArguments();
        // The keys match the ones written in newInstance: "args1" holds the email and "args2"
        // holds the OTP.
        email = bundle.getString("args1");
        otp = bundle.getString("args2");

    }

    private void initializeViews(View view) {
        btn_done = (Button) view.findViewById(R.id.btn_done);
        til_confirm_password = (TextInputLayout) view.findViewById(R.id.til_confirm_password);
        tie_confirm_password = (TextInputEditText) view.findViewById(R.id.tie_confirm_password);
        til_new_password = (TextInputLayout) view.findViewById(R.id.til_new_password);
        tie_new_password = (TextInputEditText) view.findViewById(R.id.tie_new_password);
        tv_password_instruction = (TextView) view.findViewById(R.id.tv_password_instruction);


        btn_done.setOnClickListener(this);
        // Tapping the instruction text opens an alert with the password rules instead of
        // submitting anything.
        tv_password_instruction.setOnClickListener(this);

        // Both fields share this fragment as their TextWatcher, and afterTextChanged tells them
        // apart by Editable identity.
        tie_confirm_password.addTextChangedListener(this);
        tie_new_password.addTextChangedListener(this);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_forgot_password_change;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                if (isValidate()) {
                    callUpdatePasswordApi();
                }
                break;

            case R.id.tv_password_instruction:
                Utils.openAlertMessage(getActivity(), getString(R.string.password_instructions_text));
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. For example, an empty new password together with a different confirm value reports
     * only the empty-password error. Every check uses trimmed text, so "abc1 " and "abc1" count as
     * equal.
     */
    private boolean isValidate() {

        if (TextUtils.isEmpty(tie_new_password.getText().toString().trim())) {
            til_new_password.setError(getString(R.string.val_password_msg));
            tie_new_password.requestFocus();
            return false;
        } else if (!Utils.isValidForgotPassword(tie_new_password.getText().toString().trim())) {
            til_new_password.setError(getString(R.string.val_password_complexity_msg));
            tie_new_password.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(tie_confirm_password.getText().toString().trim())) {
            til_confirm_password.setError(getString(R.string.val_password_msg));
            tie_confirm_password.requestFocus();
            return false;

        } else if (!tie_new_password.getText().toString().trim().equals(tie_confirm_password.getText().toString().trim())) {
            til_confirm_password.setError(getString(R.string.password_mismatch_msg));
            tie_confirm_password.requestFocus();
            return false;
        }
        return true;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {

        // This is a reference comparison against the field's own Editable. It disables the error
        // only if one is currently shown, and the return skips the confirm-field check.
        if (s == tie_new_password.getEditableText()) {
            if (til_new_password.isErrorEnabled()) {
                til_new_password.setErrorEnabled(false);
                tie_new_password.requestFocus();
            }
            return;
        }

        if (s == tie_confirm_password.getEditableText()) {
            if (til_confirm_password.isErrorEnabled()) {
                til_confirm_password.setErrorEnabled(false);
                tie_confirm_password.requestFocus();
            }
        }
    }

    private void callUpdatePasswordApi() {
        Map mapData = ApiParams.provideRequestHashMap();
        mapData.put("emailid", email);
        mapData.put("otpcode", otp);
        try {
            // The hash is taken from the confirm field's untrimmed text, so any leading or
            // trailing spaces that validation ignored become part of the hashed value.
            mapData.put("newpassword", Utils.convertSHA256(tie_confirm_password.getText().toString()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The response is parsed into MobileSentOtpResponse, and the request URL comes back as
        // apiName in onApiSuccess or onFail.
        new ApiCallListener(activity, true)
                .executeJsonApiCall(Request.Method.POST, mapData,
                        "https://api.citybus.example/Transistservice/mobileadminupdatepassword", this, MobileSentOtpResponse.class);
    }

    /**
     * An empty public constructor that the fragment manager can call when it re-creates the
     * fragment, which then gets its arguments back from the saved Bundle.
     */
    public ForgotPasswordChangeFragment() {

    }

    /**
     * The way code builds the fragment (the public constructor is for the fragment manager's
     * re-creation). Argument order is email, then OTP.
     */
    public static ForgotPasswordChangeFragment newInstance(String email, String otp) {
        Bundle bundle = new Bundle();
        bundle.putString("args1", email);
        bundle.putString("args2", otp);
        ForgotPasswordChangeFragment fragment = new ForgotPasswordChangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onApiSuccess(BaseResponse response, String apiName) {
        // Comparing apiName with the request URL makes this callback react only to the
        // update-password call.
        if (apiName.equals("https://api.citybus.example/Transistservice/mobileadminupdatepassword")) {
            if (response != null && response.isIssuccess()) {
                MobileSentOtpResponse MobileSentOtpResponse = (MobileSentOtpResponse) response;
                // A successful response with an empty data list does nothing: no toast is shown
                // and the screen stays open.
                if (AppUtill.hasDataInList(MobileSentOtpResponse.getMobileSentOtpData())) {
                    MobileSentOtpResponse.MobileSentOtpData data = MobileSentOtpResponse.getMobileSentOtpData().get(0);
                    // Only the first entry's message is shown, and then the hosting activity is
                    // finished.
                    ToastUtil.showToast(activity, data.getMessage());
                    finishActivity();
                }
            }
        }
    }

    @Override
    public void onFail(String errorMessage, String apiName) {
        // Every failure is shown as a toast, whatever apiName is, and the user stays on the screen
        // to retry.
        ToastUtil.showToast(activity, errorMessage);
    }

}
