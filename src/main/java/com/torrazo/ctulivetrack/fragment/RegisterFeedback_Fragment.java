/*
 * onCreateView binds the form, prefills the mobile number from saved preferences, and makes the
 * submit row run validate and then register. register reads the user id from the same preferences
 * and hands the trimmed fields to one of two APIs, chosen by the checked radio button. Both APIs
 * report back through the same three helpers. Each helper first checks getActivity, since an
 * answer can arrive after the fragment has left its activity, and getString would then fail.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.RegesterFeedbackApi;
import com.torrazo.ctulivetrack.api.RegisterComplaintsApi;
import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Validator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "Register Feedback" page of FeedbackFragment: a feedback or a complaint about a bus (subject,
 * service number, mobile number, description). A feedback goes through RegesterFeedbackApi and
 * is listed under "My Feedback"; a complaint goes through RegisterComplaintsApi and is listed
 * under "My Complaints". The server's answer (a Status "1" row with a Message) is shown.
 */
public class RegisterFeedback_Fragment extends Fragment {

    /**
     * View references set in onCreateView; they are valid only while that view exists.
     */
    RadioGroup rgRegisterType;
    EditText etSubject, ServiceNumberETxt, phoneNumberETxt, feedbackDesEtx;
    LinearLayout llRegisterSubmit;

    public RegisterFeedback_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_feedback, container, false);
        rgRegisterType = view.findViewById(R.id.rgRegisterType);
        etSubject = view.findViewById(R.id.etSubject);
        ServiceNumberETxt = view.findViewById(R.id.ServiceNumberETxt);
        phoneNumberETxt = view.findViewById(R.id.phoneNumberETxt);
        feedbackDesEtx = view.findViewById(R.id.feedbackDesEtx);
        llRegisterSubmit = view.findViewById(R.id.llRegisterSubmit);

        // Left empty when no USER_MOBILE_NO is saved, and the user can still edit it.
        phoneNumberETxt.setText(PreferenceUtil.getPref(getActivity()).getString("USER_MOBILE_NO", ""));
        llRegisterSubmit.setOnClickListener(v -> {
            // Nothing is sent unless all four fields pass.
            if (validate()) {
                register();
            }
        });
        return view;
    }

    /**
     * Fields are checked in on-screen order; the first failing one gets the error and the focus.
     */
    private boolean validate() {
        // The else-if chain stops at the first failure, so only one field shows an error at a
        // time.
        if (TextUtils.isEmpty(etSubject.getText().toString().trim())) {
            return fail(etSubject, R.string.grv_val_subject);
        } else if (TextUtils.isEmpty(ServiceNumberETxt.getText().toString().trim())) {
            return fail(ServiceNumberETxt, R.string.enter_serviceno);
        } else if (!Validator.isValidMobile(phoneNumberETxt.getText().toString().trim())) {
            return fail(phoneNumberETxt, R.string.enter_valid_mobile_number);
        } else if (TextUtils.isEmpty(feedbackDesEtx.getText().toString().trim())) {
            return fail(feedbackDesEtx, R.string.grv_val_description);
        }
        return true;
    }

    /**
     * Returns false so validate can return the result directly.
     */
    private boolean fail(EditText field, int message) {
        field.setError(getString(message));
        field.requestFocus();
        return false;
    }

    private void register() {
        // Falls back to an empty id when none is saved, and the request is still sent.
        String userId = PreferenceUtil.getPref(getActivity()).getString("USER_ID", "");
        String subject = etSubject.getText().toString().trim();
        String serviceNo = ServiceNumberETxt.getText().toString().trim();
        String mobileNo = phoneNumberETxt.getText().toString().trim();
        String description = feedbackDesEtx.getText().toString().trim();
        // Any other checked id, including -1 when nothing is checked, sends a feedback.
        if (rgRegisterType.getCheckedRadioButtonId() == R.id.rbRegisterComplaint) {
            // The two APIs take the same values in different orders: here the service and mobile
            // numbers follow the description and the empty string comes last, while the feedback
            // call puts the empty string before them.
            new RegisterComplaintsApi(getActivity()).executeRegesterComplaint(userId, subject, description, serviceNo, mobileNo, "",
                    new RegisterComplaintsApi.RegesterComplaintListioner() {
                        @Override
                        public void onRegesterComplaintSuccess(String resultCode) {
                            showAnswer(resultCode);
                        }

                        @Override
                        public void onRegesterComplaintFail() {
                            showFailure();
                        }

                        @Override
                        public void ServerError(String resultCode) {
                            showServerError(resultCode);
                        }
                    });
        } else {
            new RegesterFeedbackApi(getActivity()).executeRegesterFeedback(userId, subject, description, "", serviceNo, mobileNo,
                    new RegesterFeedbackApi.RegesterFeedbackListioner() {
                        @Override
                        public void onRegesterFeedbackSuccess(String resultCode) {
                            showAnswer(resultCode);
                        }

                        @Override
                        public void onRegesterFeedbackFail() {
                            showFailure();
                        }

                        @Override
                        public void ServerError(String resultCode) {
                            showServerError(resultCode);
                        }
                    });
        }
    }

    /**
     * The last row's Status and Message decide: "1" clears the subject and description and shows
     * the message; anything else shows the message (or the server error text) and keeps the form.
     */
    private void showAnswer(String response) {
        if (getActivity() == null) {
            return;
        }
        String status = "", message = "";
        try {
            if (AppUtill.isJSONValid(response)) {
                JSONArray rows = new JSONArray(response);
                // optString falls back to the value already held, so a row lacking Status or
                // Message keeps the earlier value, and the last row carrying each key wins.
                // Example: [{"Status":"1","Message":"Saved"}] gives status "1" and message
                // "Saved".
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    status = row.optString("Status", status);
                    message = row.optString("Message", message);
                }
            }
        } catch (Exception e) {
            // A parse error keeps whatever was read before it; input that fails isJSONValid leaves
            // both empty, so the generic server error is shown.
            e.printStackTrace();
        }
        if (TextUtils.equals(status, "1")) {
            etSubject.setText("");
            feedbackDesEtx.setText("");
        }
        ToastUtil.showToast(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.server_error) : message);
    }

    private void showFailure() {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), getString(R.string.problem_occured_try_again));
        }
    }

    private void showServerError(String message) {
        if (getActivity() != null) {
            // An empty message from the API falls back to the generic server error text.
            ToastUtil.showToast(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.server_error) : message);
        }
    }
}
