/*
 * Collects what is needed to replace a smart card and starts OTP verification. It reads the card
 * details and fee from the intent. The user picks a reason and a CSP center from bottom sheets;
 * each list is fetched on the first tap and kept for later taps. Validation requires both picks,
 * and then an OTP is sent to the card's phone number. A VERIFIED result opens the OTP screen with
 * everything collected, and every API call handles an auth failure by re-authenticating and
 * retrying itself.
 */
package com.torrazo.ctulivetrack.activity.smart_card.replace_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardSettingResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockBinding;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCardActivity extends LanguageSettingsActivity implements View.OnClickListener {
    /**
     * Static, so the value is shared by every instance. It is set in onCreate from the
     * "final_Amount" extra and passed on as "replaceAmount".
     */
    public static String replaceFees;
    private ActivityCardBlockBinding mBinding;
    private static final String CARD_NO_ARG = "card_no_arg";
    private CardDetailsResponse cardData;
    /**
     * Caches filled by the first successful fetch. While a list is non-empty, tapping its field
     * reopens the sheet without a network call.
     */
    private ArrayList<ReplaceCardReason> reasonList = new ArrayList<>();
    private ArrayList<CSPCenterResponse> cspCenterList = new ArrayList<>();
    /**
     * Both selections stay null until the user picks from a sheet, and isValidate requires both.
     */
    private ReplaceCardReason selectedReplaceCardReason;
    private CSPCenterResponse selectedCspCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_block);
        setUiLabels();
        mBinding.setClick(this);
        // The card details extra must be present, since the next lines use cardData directly and a
        // missing extra throws.
        cardData = getIntent().getParcelableExtra("CARD_NO_ARG");
        replaceFees= getIntent().getStringExtra("final_Amount");
        mBinding.tieCardNumber.setText(cardData.getStrCardNo());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setUiLabels() {
        mBinding.setTitle(getString(R.string.replace_card));
        // A "*" is added to both hints to mark the fields as required; the CSP center field is
        // also made visible here.
        mBinding.tilReason.setHint(getString(R.string.reason_to_replace) + "*");
        mBinding.tilCspCenter.setVisibility(View.VISIBLE);
        mBinding.tilCspCenter.setHint(getString(R.string.select_csp_center_hint) + "*");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_otp:
                if (isValidate()) {
                    callSendOtpApi();
                }
                break;

            case R.id.img_back:
                super.onBackPressed();
                break;

            case R.id.tie_csp_center:
                // On an empty cache a fetch starts, and its success callback opens the sheet
                // itself. One tap therefore both loads and shows the list, and a failed fetch
                // leaves the cache empty so the next tap tries again.
                if (cspCenterList.isEmpty()) {
                    callCspCenterListApi();
                } else {
                    openCSPCenterBottomSheet(cspCenterList);
                }
                break;

            case R.id.tie_reason:
                if (reasonList.isEmpty()) {
                    callReplaceCardReasonListApi();
                } else {
                    openBottomSheet(reasonList);
                }
                break;
        }
    }

    /**
     * The reason is checked first. If both are missing, only the reason error is shown and the CSP
     * error appears on the next attempt.
     */
    private boolean isValidate() {
        if (selectedReplaceCardReason == null) {
            mBinding.tilReason.setError(getString(R.string.reason_validation));
            return false;
        } else if (selectedCspCenter == null) {
            mBinding.tilCspCenter.setError(getString(R.string.val_select_csp_center));
            return false;
        }
        return true;
    }

    private void callSendOtpApi() {
        // The OTP goes to the phone number stored on the card details, not to the signed-in user's
        // number.
        CommonApi.sendSmartCardOtp(this, cardData, cardData.getStrPhoneNo(), AppConstant.SmartCardOtpType.REPLACE_CARD, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
            @Override
            public void onApiSuccess(SmartCardSendOtpResponse sendOtpResponse) {
                // Any result other than VERIFIED shows the server's message and does not leave the
                // screen.
                switch (sendOtpResponse.getResult()) {
                    case VERIFIED:
                        openOtpPage(sendOtpResponse.getOtpPrefix());
                        break;
                    default:
                        ToastUtil.showToast(ReplaceCardActivity.this, sendOtpResponse.getMessage());
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ReplaceCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callSendOtpApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(ReplaceCardActivity.this, errorMessage);
            }
        });
    }

    /**
     * Passes the card, OTP type, selected reason and center, the fee, the OTP prefix and the
     * remarks. The remarks are optional and may be an empty string.
     */
    private void openOtpPage(String otpPrefix) {
        Intent intent = new Intent(this, SmartCardOtpVerificationActivity.class);
        intent.putExtra("card_details", cardData);
        intent.putExtra("otp_type", AppConstant.SmartCardOtpType.REPLACE_CARD);
        intent.putExtra("reason", selectedReplaceCardReason);
        intent.putExtra("remarks", mBinding.tieRemarks.getText().toString());
        intent.putExtra("otpPrefix_", otpPrefix);
        intent.putExtra("replaceAmount", replaceFees);
        intent.putExtra("csp_center", selectedCspCenter);
        startActivity(intent);
    }

    private void callReplaceCardReasonListApi() {
        // Replaces the cached reasons with the reply and shows the sheet at once.
        CommonApi.cardReasonList(this, new CommonApi.OnApiResponseListener<List<ReplaceCardReason>>() {
            @Override
            public void onApiSuccess(List<ReplaceCardReason> reasonList) {
                ReplaceCardActivity.this.reasonList.clear();
                ReplaceCardActivity.this.reasonList.addAll(reasonList);
                openBottomSheet(ReplaceCardActivity.this.reasonList);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ReplaceCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callReplaceCardReasonListApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(ReplaceCardActivity.this, errorMessage);
            }
        });
    }


    private void callCspCenterListApi() {
        // Same load-then-show flow as the reason list, but for CSP centers.
        CommonApi.cspCenterList(this, new CommonApi.OnApiResponseListener<List<CSPCenterResponse>>() {
            @Override
            public void onApiSuccess(List<CSPCenterResponse> cspCenters) {
                cspCenterList.clear();
                cspCenterList.addAll(cspCenters);
                openCSPCenterBottomSheet(cspCenterList);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ReplaceCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callCspCenterListApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(ReplaceCardActivity.this, errorMessage);
            }
        });
    }

    /**
     * Builds a new dialog and binding on every call, with the search row hidden. A pick closes the
     * sheet, writes the reason name into the field and replaces any earlier choice.
     */
    private void openBottomSheet(List<ReplaceCardReason> typeDataList) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(this);
        CategoryBottomsheetBinding bottomsheetBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomsheetBinding.getRoot());
        bottomsheetBinding.tvTitle.setText(getString(R.string.reason_to_replace));
        bottomsheetBinding.llSearchVisibility.setVisibility(View.GONE);
        bottomsheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bottomsheetBinding.rvTypeList.setAdapter(new ReplaceCardReasonAdapter(typeDataList, new ReplaceCardReasonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReplaceCardReason replaceCardReason) {
                categoryBottomSheet.dismiss();
                mBinding.tieReason.setText(String.valueOf(replaceCardReason.getStrReasonName()));
                selectedReplaceCardReason = replaceCardReason;
            }
        }));
        categoryBottomSheet.show();
    }

    /**
     * Same as openBottomSheet but for CSP centers, storing the picked center for validation and
     * the OTP screen.
     */
    private void openCSPCenterBottomSheet(List<CSPCenterResponse> typeDataList) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(this);
        CategoryBottomsheetBinding bottomsheetBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomsheetBinding.getRoot());
        bottomsheetBinding.tvTitle.setText(getString(R.string.select_csp_center_hint));
        bottomsheetBinding.llSearchVisibility.setVisibility(View.GONE);
        bottomsheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bottomsheetBinding.rvTypeList.setAdapter(new CSPCenterAdapter(typeDataList, new CSPCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CSPCenterResponse cspCenter) {
                categoryBottomSheet.dismiss();
                mBinding.tieCspCenter.setText(String.valueOf(cspCenter.getStrCSPCenterName()));
                selectedCspCenter = cspCenter;
            }
        }));
        categoryBottomSheet.show();
    }


    private void callCardSettingApi() {
        // Requests card settings with type 8. The success and re-auth callbacks take no action;
        // only a failure surfaces, as a toast.
        CommonApi.callCardSettingsApi(this, 8, new CommonApi.OnApiResponseListener<CardSettingResponse>() {
            @Override
            public void onApiSuccess(CardSettingResponse cardSettingResponse) {

            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ReplaceCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {

                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(ReplaceCardActivity.this, errorMessage);

            }
        });
    }
}
