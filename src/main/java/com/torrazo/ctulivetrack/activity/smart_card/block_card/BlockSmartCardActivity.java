/*
 * Collects a reason and optional remarks for blocking a smart card, then starts OTP verification
 * for the block. The card arrives as a parcelable extra under CARD_NO_ARG, and its number is shown
 * in a field. Reasons are fetched from the server on the first tap of the reason field, cached in
 * reasonList, and offered in a bottom sheet. Picking one sets selectedReplaceCardReason. Sending
 * the OTP requires a chosen reason. On a VERIFIED response, SmartCardOtpVerificationActivity opens
 * with the card, reason, remarks and OTP prefix.
 */
package com.torrazo.ctulivetrack.activity.smart_card.block_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardReasonAdapter;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockBinding;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class BlockSmartCardActivity extends LanguageSettingsActivity implements View.OnClickListener {

    /**
     * The extra key shared by provideStartIntent, which writes it, and onCreate, which reads it.
     */
    private static final String CARD_NO_ARG = "card_no_arg_1";
    private ActivityCardBlockBinding mBinding;
    /**
     * Cache of server reasons. Once it is filled, later taps reopen the sheet without another
     * request.
     */
    private ArrayList<ReplaceCardReason> reasonList = new ArrayList<>();
    private CardDetailsResponse cardData;
    /**
     * Stays null until a reason is picked in the bottom sheet. isValidate uses that null to block
     * sending the OTP.
     */
    private ReplaceCardReason selectedReplaceCardReason;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_block);
        setUiLabels();
        mBinding.setClick(this);
        cardData = getIntent().getParcelableExtra(CARD_NO_ARG);
        mBinding.tieCardNumber.setText(cardData.getStrCardNo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;

            case R.id.tie_reason:
                // An empty cache starts the request, and its success handler opens the sheet
                // itself. If the server returns an empty list, the cache stays empty and the next
                // tap requests the list again.
                if (!reasonList.isEmpty()) {
                    openBottomSheet(reasonList);
                } else {
                    callBlockCardReasonListApi();
                }
                break;

            case R.id.btn_send_otp:
                if (isValidate()) {
                    callSendOtpApi();
                }

        }
    }

    private boolean isValidate() {
        // Only the reason is checked, so the remarks may be left blank.
        if (selectedReplaceCardReason == null) {
            mBinding.tilReason.setError(getString(R.string.reason_validation));
            return false;
        } else {
            return true;
        }
    }

    private void callSendOtpApi() {
        // The OTP type is BLOCK_CARD, and the OTP goes to the phone number stored on the card. A
        // VERIFIED result moves on to the OTP page. Any other result only shows the server
        // message.
        CommonApi.sendSmartCardOtp(this, cardData, cardData.getStrPhoneNo(), AppConstant.SmartCardOtpType.BLOCK_CARD, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
            @Override
            public void onApiSuccess(SmartCardSendOtpResponse smartCardSendOtpResponse) {
                switch (smartCardSendOtpResponse.getResult()) {
                    case VERIFIED:
                        openOtpPage(smartCardSendOtpResponse.getOtpPrefix());
                        break;
                    default:
                        ToastUtil.showToast(BlockSmartCardActivity.this, smartCardSendOtpResponse.getMessage());
                        break;
                }
            }

            @Override
            public void onAuthFail() {
                // Re-authenticates and then repeats the OTP request. Each auth failure starts
                // another round.
                CommonApi.callAutheticateApi(BlockSmartCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callSendOtpApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(BlockSmartCardActivity.this, errorMessage);
            }
        });
    }

    private void openOtpPage(String otpPrefix) {
        // The remarks are read from the field when the OTP page opens, after the server replies,
        // so edits made while the request was running are included.
        startActivity(SmartCardOtpVerificationActivity.provideIntent(this, cardData, AppConstant.SmartCardOtpType.BLOCK_CARD,
                selectedReplaceCardReason, null, mBinding.tieRemarks.getText().toString(), null, otpPrefix));
    }

    private void openBottomSheet(ArrayList<ReplaceCardReason> categoryArrayList) {
        // A new dialog and binding are built on every call. The search row is hidden because the
        // reason list is short and fixed.
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(this);
        CategoryBottomsheetBinding categoryBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(categoryBinding.getRoot());
        categoryBinding.tvTitle.setText(getString(R.string.reason_to_block));
        categoryBinding.llSearchVisibility.setVisibility(View.GONE);
        categoryBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ReplaceCardReasonAdapter mAdapter = new ReplaceCardReasonAdapter(categoryArrayList, new ReplaceCardReasonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReplaceCardReason typeData) {
                // The sheet is dismissed first. The chosen object is then kept for the OTP page,
                // and its name is shown in the reason field.
                categoryBottomSheet.dismiss();
                selectedReplaceCardReason = typeData;
                mBinding.tieReason.setText(String.valueOf(typeData.getStrReasonName()));
            }
        });
        categoryBinding.rvTypeList.setAdapter(mAdapter);

        categoryBottomSheet.show();
    }

    private void callBlockCardReasonListApi() {
        CommonApi.cardReasonList(this, new CommonApi.OnApiResponseListener<List<ReplaceCardReason>>() {
            @Override
            public void onApiSuccess(List<ReplaceCardReason> replaceCardReasons) {
                // Clearing before addAll keeps the cache free of duplicates if this handler runs
                // more than once.
                reasonList.clear();
                reasonList.addAll(replaceCardReasons);
                openBottomSheet(reasonList);
            }

            @Override
            public void onAuthFail() {
                // Re-authenticates and then fetches the reasons again, which opens the sheet on
                // success.
                CommonApi.callAutheticateApi(BlockSmartCardActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callBlockCardReasonListApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(BlockSmartCardActivity.this, errorMessage);
            }
        });
    }

    public static Intent provideStartIntent(Context context, CardDetailsResponse cardNumber) {
        Intent intent = new Intent(context, BlockSmartCardActivity.class);
        intent.putExtra(CARD_NO_ARG, cardNumber);
        return intent;
    }

    /**
     * The asterisk on the reason hint marks the one field that isValidate requires.
     */
    private void setUiLabels() {
        mBinding.setTitle(getString(R.string.block_card));
        mBinding.tilReason.setHint(getString(R.string.reason_to_block) + "*");
    }
}
