/*
 * Handles the one-time-code step of password recovery. It sends the code typed into the pin view,
 * together with the email from its arguments, to a validation endpoint, and on success replaces
 * itself with the change-password fragment. It can also ask the server to send a new code. Both
 * requests report to the same onApiSuccess, which picks the branch by the endpoint string it
 * receives as apiName.
 */
package com.torrazo.ctulivetrack.activity.lrf;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.goodiebag.pinview.Pinview;

import java.util.Map;
import com.android.volley.Request;

public class OtpFragment extends BaseFragment implements View.OnClickListener, ApiCallListener.JSONApiCallInterface {

    private Pinview pinview;
    private Button btn_done;
    private TextView tv_resend_code;
    /**
     * Email the recovery is for. It is read from the arguments once the view exists, sent with
     * both requests and passed on to the change-password step.
     */
    private String emailId;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(view);
        // Key "args1" matches the one newInstance writes.
        emailId = getArguments().getString("args1");
    }

    private void initializeViews(View view) {
        pinview = view.findViewById(R.id.pinview);
        btn_done = view.findViewById(R.id.btn_done);
        tv_resend_code = view.findViewById(R.id.tv_resend_code);

        btn_done.setOnClickListener(this);
        tv_resend_code.setOnClickListener(this);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_forgot_password_otp_code;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // A code is verified only when the pin view has a value; resending needs no check
                // because it uses only the email.
                if (isValidate()) {
                    callValidateOtpApi();
                }
                break;
            case R.id.tv_resend_code:
                callForgotPasswordApi();
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here; length and content are left to the server.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(pinview.getValue())) {
            ToastUtil.showToast(activity, getString(R.string.val_otp_msg));
            return false;
        }
        return true;
    }

    private void callValidateOtpApi() {
        Map<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("emailid", emailId);
        params.put("otpcode", pinview.getValue());
        params.put("otptype", 1);

        ApiCallListener apiCallListener = new ApiCallListener(activity, true);
        apiCallListener.executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/mobileadminvalidateotp", this, MobileSentOtpResponse.class);
    }

    private void callForgotPasswordApi(){
        Map<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("emailid", emailId);
        params.put("otptype", 1);

        ApiCallListener apiCallListener = new ApiCallListener(activity, true);
        apiCallListener.executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/mobilesentotp", this, MobileSentOtpResponse.class);
    }
    /**
     * Public so the fragment manager can re-create this step; code builds it through newInstance,
     * which sets the email argument.
     */
    public OtpFragment() {
    }

    /**
     * Stores the email under "args1", the key onViewCreated reads, so the argument is restored
     * when the system re-creates the fragment.
     */
    public static OtpFragment newInstance(String emailId) {
        Bundle args = new Bundle();
        args.putString("args1", emailId);
        OtpFragment otpFragment = new OtpFragment();
        otpFragment.setArguments(args);
        return otpFragment;
    }

    @Override
    public void onApiSuccess(BaseResponse baseResponse, String apiName) {

        // The verify branch moves on only when the response is non-null, marked as success and has
        // at least one data entry.
        if (apiName.equals("https://mobileapi.example/Transistservice/mobileadminvalidateotp")) {
            if (baseResponse != null) {
                if (baseResponse.isIssuccess()) {
                    MobileSentOtpResponse response = (MobileSentOtpResponse) baseResponse;
                    if (AppUtill.hasDataInList(response.getMobileSentOtpData())) {
                        MobileSentOtpResponse.MobileSentOtpData data = response.getMobileSentOtpData().get(0);
                        ToastUtil.showToast(activity, data.getMessage());
                        // Only status 1 moves to the next step; any other status shows the server
                        // message and keeps this screen.
                        if (data.getStatus() == 1) {
                            navigateToUpdatePasswordScreen();
                        }
                    }

                }
            }
        }  else if (apiName.equals("https://mobileapi.example/Transistservice/mobilesentotp")) {
            // The resend branch shows the server message and clears the pin view, so the user can
            // type the new code.
            MobileSentOtpResponse response = (MobileSentOtpResponse) baseResponse;
            if (AppUtill.hasDataInList(response.getMobileSentOtpData())) {
                MobileSentOtpResponse.MobileSentOtpData data = response.getMobileSentOtpData().get(0);
                ToastUtil.showToast(activity, data.getMessage());
                pinview.clearValue();
            }
        }
    }

    /**
     * Removes the current back stack entry, then adds the change-password fragment in
     * fl_container. It passes the email and the code still held by this fragment's pin view.
     */
    private void navigateToUpdatePasswordScreen() {
        popBackStack();
        addFragment(this, R.id.fl_container, ForgotPasswordChangeFragment.newInstance(emailId,pinview.getValue()));
    }

    @Override
    public void onFail(String errorMessage, String apiName) {
        // A failure of either request only shows the message; nothing is retried and the entered
        // code is kept.
        ToastUtil.showToast(activity, errorMessage);
    }

}
