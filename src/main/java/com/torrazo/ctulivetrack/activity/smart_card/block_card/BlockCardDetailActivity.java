/*
 * Shows one smart card's details on a screen that leads to blocking it. The main button opens
 * BlockSmartCardActivity for that card. The card arrives as a parcelable extra, and a boolean
 * extra decides whether the balance starts hidden behind a view-balance prompt or is shown
 * directly. Tapping the prompt requests an OTP. When the verification screen returns RESULT_OK for
 * request 12, the prompt is swapped for the balance panel. onNewIntent hides the block button once
 * a later intent reports that the card is blocked.
 */
package com.torrazo.ctulivetrack.activity.smart_card.block_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.ViewBalanceOtpVerificationActivity;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.ActivityReplaceCardDetailsBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;

public class BlockCardDetailActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private CardDetailsResponse cardData;
    private ActivityReplaceCardDetailsBinding mBinding;
    private boolean isViewBalance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_replace_card_details);
        mBinding.setClick(this);
        // The replace-card layout is reused here, so setUiLabel relabels the button and title as
        // block card and hides llBifercation.
        setUiLabel();
        cardData = getIntent().getParcelableExtra("card_details");
        isViewBalance = getIntent().getBooleanExtra("is_View_Balance", false);
        mBinding.setCardData(cardData);
        mBinding.llViewBalance.setClick(this);
        mBinding.setClick(this);
        // When isViewBalance is true, the balance panel is INVISIBLE, so it keeps its space while
        // the prompt is shown. Otherwise the prompt is removed with GONE and the balance is shown.
        if (isViewBalance) {
            mBinding.llViewBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.llBalance.clMain.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
        }

        //If card number is added using same mobile no then don't need otp verification for check balance
        String phoneNo = PreferenceUtil.getPref(this).getString("USER_MOBILE_NO", "");
        // This check runs after the isViewBalance branch, so a matching number overrides the flag
        // and the balance panel is shown.
        if (phoneNo.equals(cardData.getStrPhoneNo())) {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry isCardBlocked change the button. A value of true removes the
        // block button and false shows it again.
        if (intent.hasExtra("isCardBlocked")) {
            boolean isCardBlocked = intent.getBooleanExtra("isCardBlocked", false);
            int visibility_value = isCardBlocked ? View.GONE : View.VISIBLE;
            mBinding.btnReplaceCard.setVisibility(visibility_value);
        }
    }

    private void setUiLabel() {
        mBinding.llBifercation.setVisibility(View.GONE);
        mBinding.btnReplaceCard.setText(R.string.block_card);
        mBinding.setTitle(getString(R.string.block_card));
    }

    @Override
    public void onClick(View v) {
        // The ids come from the click handler set on both mBinding and the nested llViewBalance
        // binding.
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
            case R.id.btn_replace_card:
                BlockCardDetailActivity.this.startActivity(BlockSmartCardActivity.provideStartIntent(this, cardData));
                break;

            case R.id.tvBalance:
                callSendOTP();
            break;
        }
    }

    /**
     * Requests a VIEW_BALANCE OTP for the phone number stored on the card. A VERIFIED result shows
     * the message and opens ViewBalanceOtpVerificationActivity with the OTP prefix, waiting for
     * its result under request code 12. Any other result only shows the message. An auth failure
     * re-authenticates and then calls this method again from the start.
     */
    private void callSendOTP() {
        CommonApi.sendSmartCardOtp(this, cardData, cardData.getStrPhoneNo(), AppConstant.SmartCardOtpType.VIEW_BALANCE, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
            @Override
            public void onApiSuccess(SmartCardSendOtpResponse smartCardSendOtpResponse) {
                switch (smartCardSendOtpResponse.getResult()) {
                    case VERIFIED:
                        ToastUtil.showToast(BlockCardDetailActivity.this, smartCardSendOtpResponse.getMessage());
                        Intent intent = ViewBalanceOtpVerificationActivity.provideIntent(BlockCardDetailActivity.this, cardData, AppConstant.SmartCardOtpType.VIEW_BALANCE,
                                null,null, "", "", smartCardSendOtpResponse.getOtpPrefix());
                        startActivityForResult(intent, 12);
                        break;
                    default:
                        ToastUtil.showToast(BlockCardDetailActivity.this, smartCardSendOtpResponse.getMessage());
                        break;
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(BlockCardDetailActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callSendOTP();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(BlockCardDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * Request code 12 matches the one used in callSendOTP. Only RESULT_OK reveals the balance, so
     * a cancelled verification leaves the prompt in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode && requestCode == 12) {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The extra keys set here must match the ones onCreate reads.
     */
    public static Intent provideStartIntent(Context context, CardDetailsResponse cardNumber, boolean isViewBalance) {
        Intent intent = new Intent(context, BlockCardDetailActivity.class);
        intent.putExtra("card_details", cardNumber);
        intent.putExtra("is_View_Balance", isViewBalance);
        return intent;
    }
}
