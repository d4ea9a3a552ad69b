/*
 * Lists the passes that can be renewed for the signed-in mobile number and lets the user open a
 * pass's details or start its renewal. onCreate binds the layout and builds the adapter over a
 * list the activity owns. onStart posts the request on every start. A non-empty reply replaces
 * that list's contents in place and tells the adapter to redraw, while an empty reply swaps in the
 * no-data panel. onResume checks a static flag and, when it is set, replaces this screen with a
 * fresh copy of itself.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListenerWithButton;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityRenewalSmartPassListBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class RenewalSmartPassListActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivityRenewalSmartPassListBinding mBinding;
    private RenewalPassListAdapter renewalPassListAdapter;
    /**
     * Handed to the adapter by reference, so it is always cleared and refilled in place rather
     * than reassigned; a new list object would leave the adapter showing the old rows.
     */
    private List<RenewalPassListResponse> renewalPassListResponses = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renewal_smart_pass_list);
        mBinding.setClick(this);
        setupAppliedCardAdapter();
    }

    /**
     * The first call creates the adapter, adds the divider and attaches both. Later calls only
     * notify the adapter, which keeps a second divider from being stacked onto the recycler view
     * on each refresh.
     */
    private void setupAppliedCardAdapter() {
        if (renewalPassListAdapter == null) {
            renewalPassListAdapter = new RenewalPassListAdapter(renewalPassListResponses, new OnItemClickListenerWithButton<RenewalPassListResponse>() {
                @Override
                public void onItemClick(RenewalPassListResponse appliedCardListResponse) {
                    // The renewal-button flag is passed as the text "true" or "false", together
                    // with the card number and the whole row object.
                    Intent intent = RenewalSmartPassDetailsActivity.startIntent(RenewalSmartPassListActivity.this, appliedCardListResponse.getStrCardNo(),
                            ""+String.valueOf(appliedCardListResponse.isbEnablePassRenewalBtn()),appliedCardListResponse);
                    startActivity(intent);
                }

                @Override
                public void onButtonClick(RenewalPassListResponse appliedCardListResponse) {
                    // The row's button goes straight to renewal registration with the same card
                    // number and row, skipping the details screen.
                    Intent intent = RenewPassRegistrationActivity.startIntent(RenewalSmartPassListActivity.this, appliedCardListResponse.getStrCardNo(),
                            appliedCardListResponse);
                    startActivity(intent);
                }
            });
            mBinding.rvAppliedSmartCard.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mBinding.rvAppliedSmartCard.setAdapter(renewalPassListAdapter);
        } else {
            renewalPassListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, for example after coming back from the details or
        // registration screens, so the list is fetched again each time.
        callAppliedCardListApi();
    }

    // get the list of passes available for renewal
    private void callAppliedCardListApi() {
        HashMap<String, Object> hashMap = ApiParams.provideRequestHashMap();
        // The mobile number comes from preferences and falls back to an empty string if it was
        // never stored; the card number is always sent empty.
        hashMap.put("strMobileNo", PreferenceUtil.getPref(this).getString("USER_MOBILE_NO", ""));
        hashMap.put("strCardNo", "");
        new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST,hashMap,
                "https://smartpass-api.example/api/SmartPass/GetPassRenewalDataForMobile",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<RenewalPassListResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<RenewalPassListResponse>> apiResponse, String apiName) {
                        List<RenewalPassListResponse> resultData = apiResponse.getData();
                        // On an empty reply the old rows stay in the list but the recycler view is
                        // hidden, so nothing stale is shown.
                        if (!resultData.isEmpty()) {
                            handleViewVisibility(true);
                            renewalPassListResponses.clear();
                            renewalPassListResponses.addAll(resultData);
                            setupAppliedCardAdapter();
                        } else {
                            handleViewVisibility(false);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        // On a token failure the app re-authenticates and then repeats the whole
                        // request; each new auth failure runs this cycle again.
                        CommonApi.callAutheticateApi(RenewalSmartPassListActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callAppliedCardListApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, String apiName) {
                        ToastUtil.showToast(RenewalSmartPassListActivity.this,message);
                    }
                },RenewalPassListResponse.class);
    }


    /**
     * The false branch also hides the new-application button, and the true branch never shows it
     * again. Once an empty reply has hidden it, it stays hidden for the rest of this activity's
     * life.
     */
    private void handleViewVisibility(boolean isListAvailable) {
        if (!isListAvailable) {
            mBinding.llNoDataFound.setVisibility(View.VISIBLE);
            mBinding.btnNewApplication.setVisibility(View.GONE);
            mBinding.rvAppliedSmartCard.setVisibility(View.GONE);
        } else {
            mBinding.llNoDataFound.setVisibility(View.GONE);
            mBinding.rvAppliedSmartCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared edit flag each time this screen comes to the front.
        Utils.isEditOngoing = false;
        // When another screen has set the reapply flag, the flag is reset before the restart. The
        // new instance's onResume then sees false and does not restart again.
        if(Utils.isReapplyDone){
            Utils.isReapplyDone=false;
            finish();
            startActivity(new Intent(this, RenewalSmartPassListActivity.class));
        }
    }
}
