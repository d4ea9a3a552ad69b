/*
 * Shows the user's submitted smart card requests in a list that is reloaded from the server each
 * time the screen starts. onCreate binds the layout and builds the adapter over appliedCardList.
 * onStart posts the stored mobile number and user id, and a successful reply refills that same
 * list and calls setupAppliedCardAdapter again so the adapter redraws. Tapping a row opens the
 * request details, and the row's button opens the registration form for that request reference.
 * onResume reads shared flags in Utils to rebuild the screen after a reapplication.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityAppliedSmartCardListBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class AppliedCardListActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivityAppliedSmartCardListBinding mBinding;
    /**
     * The adapter holds this exact list instance, so new data must be copied into it with clear
     * and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AppliedCardListResponse> appliedCardList = new ArrayList<>();
    private AppliedCardListAdapter appliedCardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_applied_smart_card_list);
        mBinding.setClick(this);

        TrackHelper.track().screen("/activity/smart_card/register_application/AppliedCardListActivity").title("Applied Smart Card")
                .with(((MyApplication) getApplication()).getTracker());
        // appliedCardListAdapter is still null at this point, so this call creates and attaches
        // the adapter over the empty list.
        setupAppliedCardAdapter();
    }

    /**
     * Only the first call creates the adapter and adds the divider; later calls just notify it. If
     * the divider were added on every call, each refresh would stack another divider under each
     * row.
     */
    private void setupAppliedCardAdapter() {
        if (appliedCardListAdapter == null) {
            appliedCardListAdapter = new AppliedCardListAdapter(appliedCardList, new OnItemClickListenerWithButton<AppliedCardListResponse>() {
                @Override
                public void onItemClick(AppliedCardListResponse item) {
                    // Besides the reference number, the details screen gets the edit-limit flag,
                    // the reapplication count and the status id, plus the whole item.
                    Intent intent = SmartCardApplicationDetailsActivity.startIntent(AppliedCardListActivity.this,
                            item.getStrRequestRefNo(), item.getIsEditLimitExpiry(), item.getIntReapplicationCount(), item.getIntStatusID(),
                            item);
                    startActivity(intent);
                }

                @Override
                public void onButtonClick(AppliedCardListResponse item) {
                    // The row button reopens the registration form for the existing request,
                    // identified only by its reference number.
                    Intent intent = NewSmartCardRegistrationActivity.startIntent(AppliedCardListActivity.this, item.getStrRequestRefNo());
                    startActivity(intent);
                }
            });
            mBinding.rvAppliedSmartCard.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mBinding.rvAppliedSmartCard.setAdapter(appliedCardListAdapter);
        } else {
            appliedCardListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The call is made in onStart rather than onCreate so the list is fetched again whenever
        // the user comes back to this screen, for example from the details or registration
        // screens.
        callAppliedCardListApi();
    }

    private void callAppliedCardListApi() {
        // The request starts from the common map supplied by ApiParams; if no mobile number is
        // stored under USER_MOBILE_NO, an empty string is sent.
        HashMap<String, Object> provideRequestHashMap = ApiParams.provideRequestHashMap();
        provideRequestHashMap.put("strMobileNo", PreferenceUtil
                .getPref(AppliedCardListActivity.this).getString("USER_MOBILE_NO", ""));
        provideRequestHashMap.put("intRequestedByUserID", PreferenceUtil.getUserId(AppliedCardListActivity.this));

        new ApiCallListener(this)
                .executeGenericJsonApiCallWithToken(Request.Method.POST,
                        provideRequestHashMap, "https://transit-api.example//api/SmartCard/GetAppliedNewSmartCardRequests",
                        new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<AppliedCardListResponse>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<List<AppliedCardListResponse>> response, String apiId) {
                                List<AppliedCardListResponse> data = response.getData();
                                // With one or more requests the list and the new-application
                                // button are shown and the contents replaced; an empty reply shows
                                // the no-data panel instead and leaves appliedCardList untouched.
                                if (!data.isEmpty()) {
                                    handleViewVisibility(true);
                                    appliedCardList.clear();
                                    appliedCardList.addAll(data);
                                    setupAppliedCardAdapter();
                                } else {
                                    handleViewVisibility(false);
                                }
                            }

                            @Override
                            public void onAuthFail() {
                                // After authenticating again, the same request is repeated from
                                // the start, which rebuilds the parameter map with current
                                // preference values.
                                CommonApi.callAutheticateApi(AppliedCardListActivity.this, new CommonApi.OnApiAuthResponse() {
                                    @Override
                                    public void onAuthSuccess() {
                                        callAppliedCardListApi();
                                    }
                                });
                            }

                            @Override
                            public void onFail(String errorMessage, String type) {
                                // A failure only shows the message; the list and its visibility
                                // stay as they were.
                                ToastUtil.showToast(AppliedCardListActivity.this, errorMessage);
                            }
                        }, AppliedCardListResponse.class);
    }

    /**
     * The three views switch together, so the new-application button appears only when there are
     * requests to list, and the no-data panel appears only when there are none.
     */
    private void handleViewVisibility(boolean dataAvailable) {
        if (!dataAvailable) {
            mBinding.llNoDataFound.setVisibility(View.VISIBLE);
            mBinding.btnNewApplication.setVisibility(View.GONE);
            mBinding.rvAppliedSmartCard.setVisibility(View.GONE);
        } else {
            mBinding.llNoDataFound.setVisibility(View.GONE);
            mBinding.btnNewApplication.setVisibility(View.VISIBLE);
            mBinding.rvAppliedSmartCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
            // Both buttons open an empty registration form, with no request reference passed.
            case R.id.btn_fresh_application:
            case R.id.btn_new_application:
                startActivity(new Intent(AppliedCardListActivity.this, NewSmartCardRegistrationActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen ends any edit that was marked as ongoing in the shared Utils
        // state.
        Utils.isEditOngoing = false;
        if (Utils.isReapplyDone) {
            // The flag is cleared before the restart; otherwise the new instance would see it in
            // its own onResume and restart again without end.
            Utils.isReapplyDone = false;
            finish();
            startActivity(new Intent(AppliedCardListActivity.this, AppliedCardListActivity.class));
        }
    }
}
