/*
 * Runs a two-step pass renewal form: both steps are fragments hosted in one container and share
 * the NewSmartPassRequest exposed by getNewSmartPassRequest, which is saved across recreation. If
 * the launching intent carries a non-blank reference number, onCreate first stores the passed
 * RenewalPassListResponse in a static field, then sends a sync request. On success it gives step
 * one the returned pass types, the reference number and that response as JSON, then adds it.
 * Without a reference number, step one is added at once with no arguments.
 * getCardRegStepTwoFragment supplies step two and moves the progress strip. Back presses after
 * step one need confirmation.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartPassRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.PassTypeDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityRenewPassRegistrationBinding;
import com.torrazo.ctulivetrack.fragment.renewal_pass.PassRenStepOneFragment;
import com.torrazo.ctulivetrack.fragment.renewal_pass.PassRenStepTwoFragment;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class RenewPassRegistrationActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivityRenewPassRegistrationBinding mBinding;
    /**
     * Each step fragment is created once per activity instance, so arguments set later and the
     * step two handed out refer to these same objects.
     */
    private PassRenStepOneFragment cardRegStepOneFragment = new PassRenStepOneFragment();
    private PassRenStepTwoFragment cardRegStepTwoFragment = new PassRenStepTwoFragment();
    private NewSmartPassRequest newSmartPassRequest = new NewSmartPassRequest();
    private static final String REQUEST_REFERENCE_NO_KEY = "requestRefNo";
    private static final String DATA = "getData";
    /**
     * Static, so the value read by getData outlives this activity and is visible to other
     * instances; it changes only when an intent has the DATA extra.
     */
    public static RenewalPassListResponse appliedCardListResponse;
    /**
     * Index of the step last passed to setFormProgress; onBackPressed treats any value above zero
     * as a started application.
     */
    private int completedFormSteps;

    /**
     * Null until the first successful sync, then replaced by each non-empty result.
     */
    ArrayList<PassTypeDetailsResponse> passTypeDetailsResponses = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renew_pass_registration);
        mBinding.setClick(this);
        Utils.submitFrom = 8;
        // Restored steps keep the request they fill in.
        if (savedInstanceState != null) {
            newSmartPassRequest = savedInstanceState.getParcelable("newSmartPassRequest");
        }
        // A missing extra gives an empty string, so only a non-blank reference number takes the
        // sync path.
        if (!getRequestReferenceNoKey().trim().isEmpty()) {
            getData();
            callAppliedCardDetailApi(getRequestReferenceNoKey());

        } else {
            // After recreation the fragment manager restores the fragment itself, so adding it
            // only on a fresh start keeps the container from getting a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(mBinding.fragmentContainer.getId(), cardRegStepOneFragment).commit();
            }
            setFormProgress(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("newSmartPassRequest", newSmartPassRequest);
    }

    /*--------------Method to call api to load data----------------*/
    private void callAppliedCardDetailApi(final String reqReferenceKey) {

        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("intMasterID", 21);
        // The stored user id goes through a string and is parsed, so an id that isn't a plain
        // integer throws NumberFormatException here.
        map.put("intClientID", Integer.parseInt(String.valueOf(PreferenceUtil.getUserId(this))));
        map.put("strDeviceNo", "");
        map.put("dteModifiedDate", null);
        if (passTypeDetailsResponses != null) {
            // Emptying the previous result first means a failed or empty sync leaves an empty list
            // rather than old entries.
            passTypeDetailsResponses.clear();
        }
        new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST, map, "https://transit-api.example//api/SmartCard/MasterSync", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<PassTypeDetailsResponse>>() {


            @Override
            public void onApiSuccess(GenericApiResponse<List<PassTypeDetailsResponse>> genericApiResponse, String message) {
                List<PassTypeDetailsResponse> resp = genericApiResponse.getData();

                // An empty result adds no fragment, so the container stays empty. The cast below
                // needs the parsed data to be an ArrayList.
                if (!resp.isEmpty()) {
                    passTypeDetailsResponses = (ArrayList<PassTypeDetailsResponse>) resp;
                    // The launching response is passed to step one as a JSON string argument.
                    String strJson1 = new Gson().toJson(appliedCardListResponse);


                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("listData", passTypeDetailsResponses);
                    bundle1.putString("cardNo", "" + reqReferenceKey);
                    bundle1.putString("data", strJson1);


                    cardRegStepOneFragment.setArguments(bundle1);
                    // Adding only into an empty container stops a retried sync or a restored
                    // fragment from stacking a second step one; commitAllowingStateLoss lets the
                    // add go through even if the response arrives after state was saved.
                    if (getSupportFragmentManager().findFragmentById(mBinding.fragmentContainer.getId()) == null) {
                        getSupportFragmentManager().beginTransaction().add(mBinding.fragmentContainer.getId(), cardRegStepOneFragment).commitAllowingStateLoss();
                        setFormProgress(0);
                    }
                }
            }

            @Override
            public void onAuthFail() {
                // On an auth failure the token is renewed through CommonApi and the same sync runs
                // again with the same reference number.
                CommonApi.callAutheticateApi(RenewPassRegistrationActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callAppliedCardDetailApi(reqReferenceKey);
                    }
                });
            }

            @Override
            public void onFail(String error, String apiName) {
                ToastUtil.showToast(RenewPassRegistrationActivity.this, error);
            }

        }, PassTypeDetailsResponse.class);
    }

    /**
     * Used when moving to step two: marks step index 1 in the strip and scrolls to the top before
     * the caller shows the returned fragment. Arguments are set only in renewal mode; a null
     * strCardNo becomes the text "null" through the string concatenation.
     */
    public PassRenStepTwoFragment getCardRegStepTwoFragment(String strCardNo,String decPassFareAmount) {
        setFormProgress(1);
        resetScroll();

        if (!getRequestReferenceNoKey().trim().isEmpty()) {
            Bundle bundle1 = new Bundle();
            bundle1.putParcelableArrayList("listData", passTypeDetailsResponses);
            bundle1.putString("cardNo", "" + strCardNo);
            bundle1.putString("decPassFareAmount", "" + decPassFareAmount);
            cardRegStepTwoFragment.setArguments(bundle1);
        }
        return cardRegStepTwoFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        resetScroll();
        // Example: on step two with no back stack entries completedFormSteps is 1, so the
        // confirmation dialog appears; on step one it is 0 and the activity closes normally.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && completedFormSteps > 0) {
            showCancelApplicationAlert();
        } else {
            super.onBackPressed();
        }
    }

    private void resetScroll() {
        // The scroll view is shared by both steps, so it is reset whenever the shown step changes
        // or back is pressed.
        mBinding.scrollView.scrollTo(0, 0);
    }

    public NewSmartPassRequest getNewSmartPassRequest() {
        return newSmartPassRequest;
    }

    /**
     * The strip alternates step icons at even child indexes with connector lines at odd ones, so
     * step n sits at index 2n. Example: step 1 gives colorIndex 2, so child 0 gets the orange
     * check, child 1 the primary-color line, child 2 the yellow active icon, and later children
     * the grey idle icon or dark-gray line.
     */
    private void setFormProgress(int currentStep) {
        completedFormSteps = currentStep;
        int numOfForms = mBinding.llFormProgress.getChildCount();
        int colorIndex = currentStep * 2;
        for (int i = 0; i < numOfForms; i++) {
            if (i == colorIndex) {
                mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_yellow_active));
            } else if (i < colorIndex) {
                // check even or odd
                if (i % 2 == 0) {
                    mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_checkmark_orange));
                } else {
                    mBinding.llFormProgress.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else {
                // check even or odd
                if (i % 2 == 0) {
                    mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_grey_form_idle));
                } else {
                    mBinding.llFormProgress.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
                }
            }
        }
    }

    private void showCancelApplicationAlert() {
        new AlertDialog.Builder(this).setMessage(R.string.smart_card_registration_cancel_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes closes the whole activity rather than going back one step; No only
                        // dismisses the dialog.
                        RenewPassRegistrationActivity.this.finish();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Puts in the two extras that onCreate reads; the response is read back with
     * getSerializableExtra.
     */
    public static Intent startIntent(Context context, String requestReferenceNo, RenewalPassListResponse appliedCardListResponse) {
        final Intent intent = new Intent(context, RenewPassRegistrationActivity.class);
        intent.putExtra(REQUEST_REFERENCE_NO_KEY, requestReferenceNo);
        intent.putExtra(DATA, appliedCardListResponse);
        return intent;
    }

    /**
     * Returns an empty string when there is no intent or no such extra, which onCreate and
     * getCardRegStepTwoFragment treat as the non-renewal path.
     */
    private String getRequestReferenceNoKey() {
        if (getIntent() != null && getIntent().hasExtra(REQUEST_REFERENCE_NO_KEY)) {
            return getIntent().getStringExtra(REQUEST_REFERENCE_NO_KEY);
        }
        return "";
    }

    private void getData() {
        if (getIntent() != null && getIntent().hasExtra(DATA)) {
            appliedCardListResponse = (RenewalPassListResponse) getIntent().getSerializableExtra(DATA);
        }
    }

}
