/*
 * Runs a four-step smart card application form. The step fragments fill in one shared
 * NewSmartCardRequest, which they get through getNewSmartCardRequest, and they get the next step
 * from the getCardRegStep…Fragment getters. Each getter moves the progress strip to its step,
 * scrolls to the top and returns the instance for the caller to show. When the activity is opened
 * with a non-blank application reference number, the earlier application's details are fetched
 * first and passed to every step as a "listData" argument; otherwise step one starts with no
 * arguments. The current step, the fetched details and the request survive recreation, and back on
 * the last remaining fragment asks for confirmation once a later step has been reached.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityCardRegistrationBinding;
import com.torrazo.ctulivetrack.fragment.smart_card.SmartCardRegStepFourFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.SmartCardRegStepOneFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.SmartCardRegStepThreeFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.SmartCardRegStepTwoFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class NewSmartCardRegistrationActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivityCardRegistrationBinding mBinding;

    private static final String REQUEST_REFERENCE_NO_KEY = "requestRefNo";

    /**
     * Index of the step now marked active: 0 to 3 while on a step, or 4 after updateFormProgress4.
     * It is saved and restored, and onBackPressed asks for confirmation only when it is above 0.
     */
    private int completedFormSteps;

    /**
     * One instance per step, created along with the activity. After recreation these fields hold
     * fresh instances, because field initialisers run again; the fragment in the container is the
     * one the fragment manager restored.
     */
    private SmartCardRegStepOneFragment cardRegStepOneFragment = new SmartCardRegStepOneFragment();
    private SmartCardRegStepThreeFragment cardRegStepThreeFragment = new SmartCardRegStepThreeFragment();
    private SmartCardRegStepTwoFragment cardRegStepTwoFragment = new SmartCardRegStepTwoFragment();
    private SmartCardRegStepFourFragment cardRegStepFourFragment = new SmartCardRegStepFourFragment();
    /**
     * The request that every step writes into. On recreation it is replaced by the copy saved in
     * onSaveInstanceState.
     */
    private NewSmartCardRequest newSmartCardRequest = new NewSmartCardRequest();
    /**
     * Details of the earlier application. It stays null until the details call returns a non-empty
     * list or a saved copy is restored, and it is attached to each step only when a reference
     * number is present.
     */
    ArrayList<AppliedCardDetailsResponse> listData=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_registration);
        mBinding.setClick(this);

        TrackHelper.track()
                .screen("/activity/smart_card/register_application/NewSmartCardRegistrationActivity")
                .title("Apply For Smart Card")
                .with(((MyApplication) getApplication()).getTracker());

        Utils.submitFrom = 8;
        // With a reference number, the first step is added only after the details call succeeds.
        // Without one, it is added at once with no arguments. On recreation the restored
        // fragments are kept, with the request they fill in.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(mBinding.fragmentContainer.getId()) != null) {
            listData = savedInstanceState.getParcelableArrayList("listData");
            newSmartCardRequest = savedInstanceState.getParcelable("newSmartCardRequest");
            // Redraws the strip for the step that was showing, since the strip's backgrounds are
            // set in code and are not part of the layout.
            setFormProgress(savedInstanceState.getInt("completedFormSteps"));
        } else if (!getRequestReferenceNoKey().trim().isEmpty()){
            callAppliedCardDetailApi(getRequestReferenceNoKey());
        }else {
            getSupportFragmentManager().beginTransaction().add(mBinding.fragmentContainer.getId(), cardRegStepOneFragment).commit();
            setFormProgress(0);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the three values that onCreate reads back when the container already holds a
        // fragment.
        outState.putInt("completedFormSteps", completedFormSteps);
        outState.putParcelableArrayList("listData", listData);
        outState.putParcelable("newSmartCardRequest", newSmartCardRequest);
    }

    /**
     * Posts the reference number, together with the common request parameters, to fetch the
     * earlier application. On an auth failure it re-authenticates and then calls itself again with
     * the same key.
     */
    private void callAppliedCardDetailApi(final String reqReferenceKey){
        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("strApplicationRefNo", reqReferenceKey);
        if (listData!=null){
            listData.clear();
        }
        final ApiCallListener apiCallListener = new ApiCallListener(this);
        apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, map, "https://cardservice.example//api/SmartCard/GetSmartCardApplicationRequestDetails",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<AppliedCardDetailsResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<AppliedCardDetailsResponse>> response, String apiName) {
                        List<AppliedCardDetailsResponse> data = response.getData();
                        // An empty result adds no fragment, so the container is left empty. A
                        // failure only shows a toast.
                        if (!data.isEmpty()) {
                            listData = (ArrayList<AppliedCardDetailsResponse>) data;
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("listData", listData);
                            cardRegStepOneFragment.setArguments(bundle);
                            // commitAllowingStateLoss is used because the response can arrive
                            // after the activity has saved its state, and a plain commit would
                            // then throw IllegalStateException.
                            getSupportFragmentManager().beginTransaction().add(mBinding.fragmentContainer.getId(), cardRegStepOneFragment).commitAllowingStateLoss();
                            setFormProgress(0);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(NewSmartCardRegistrationActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callAppliedCardDetailApi(reqReferenceKey);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMessage, String apiName) {
                        ToastUtil.showToast(NewSmartCardRegistrationActivity.this, errorMessage);
                    }
                }, AppliedCardDetailsResponse.class);


    }

    /**
     * Marks step three (index 2) as current and scrolls to the top. For a re-application it also
     * attaches the earlier details as arguments before returning the fragment.
     */
    public SmartCardRegStepThreeFragment getCardRegStepThreeFragment() {
        setFormProgress(2);
        resetScroll();
        if (!getRequestReferenceNoKey().trim().isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("listData", listData);
            cardRegStepThreeFragment.setArguments(bundle);
        }
        return cardRegStepThreeFragment;
    }

    /**
     * Same as the step-three getter, but for step two (index 1).
     */
    public SmartCardRegStepTwoFragment getCardRegStepTwoFragment() {
        setFormProgress(1);
        resetScroll();
        if (!getRequestReferenceNoKey().trim().isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("listData", listData);
            cardRegStepTwoFragment.setArguments(bundle);
        }
        return cardRegStepTwoFragment;
    }

    /**
     * Same as the step-three getter, but for step four (index 3).
     */
    public SmartCardRegStepFourFragment getCardRegStepFourFragment() {
        setFormProgress(3);
        resetScroll();
        if (!getRequestReferenceNoKey().trim().isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("listData", listData);
            cardRegStepFourFragment.setArguments(bundle);
        }
        return cardRegStepFourFragment;
    }

    /**
     * Moves the strip past the last step. Index 4 makes child 8 the active one, and every child
     * before it shows as done.
     */
    public void updateFormProgress4() {
        setFormProgress(4);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    /**
     * Scrolls to the top first. When the back stack is empty and a step after the first has been
     * reached, a confirmation dialog replaces the default back. Otherwise the default back runs,
     * popping a step if the back stack holds one or else finishing.
     */
    @Override
    public void onBackPressed() {
        resetScroll();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && completedFormSteps > 0) {
            showCancelApplicationAlert();
        } else {
            super.onBackPressed();
        }
    }

    private void resetScroll() {
        mBinding.scrollView.scrollTo(0, 0);
    }

    public NewSmartCardRequest getNewSmartCardRequest() {
        return newSmartCardRequest;
    }

    // Even children are the step icons, odd children the connectors between them.
    private void setFormProgress(int currentFilledForm) {
        // Worked example: 2 gives active index 4. Children 0 and 2 get checkmarks, 1 and 3 the
        // primary colour, child 4 the active icon, and from child 5 on the idle icons and grey
        // connectors.
        completedFormSteps = currentFilledForm;
        int formProgressChildCount = mBinding.llFormProgress.getChildCount();
        int activeProgressIndex = currentFilledForm * 2;

        for (int i = 0; i < formProgressChildCount; i++) {
            if (i == activeProgressIndex) {
                mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_yellow_active));
            } else if (i < activeProgressIndex) {
                if (i%2 == 0) {
                    mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_checkmark_orange));
                } else {
                    mBinding.llFormProgress.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else {
                if (i%2 == 0) {
                    mBinding.llFormProgress.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_grey_form_idle));
                } else {
                    mBinding.llFormProgress.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
                }
            }
        }
    }

    /**
     * Yes finishes the activity and drops the unsent request; No only closes the dialog.
     */
    private void showCancelApplicationAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.smart_card_registration_cancel_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Pass a reference number to start a re-application with the earlier details; a blank one
     * starts an empty form.
     */
    public static Intent startIntent(Context context, String requestRefNo) {
        Intent intent = new Intent(context, NewSmartCardRegistrationActivity.class);
        intent.putExtra(REQUEST_REFERENCE_NO_KEY, requestRefNo);
        return intent;
    }

    /**
     * Returns "" when the extra is absent, so callers can trim the result and test it for
     * emptiness.
     */
    private String getRequestReferenceNoKey() {
        if (getIntent() != null && getIntent().hasExtra(REQUEST_REFERENCE_NO_KEY)) {
            return getIntent().getStringExtra(REQUEST_REFERENCE_NO_KEY);
        }
        return "";
    }

}
