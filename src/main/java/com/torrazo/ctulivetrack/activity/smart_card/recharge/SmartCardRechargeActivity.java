/*
 * Shows one smart card's details and lets the user pick a top-up amount, see the fare breakdown
 * and start an online recharge. The card arrives as an intent extra built by provideStartIntent,
 * and a flag decides whether the balance starts hidden behind OTP verification. Tapping the amount
 * field fetches top-up options into a bottom sheet. Choosing one sets selectedSmartCardTopUpInfo,
 * computes the extended validity date and requests fare components, which fill totalAmountTobePaid
 * and the final amount view. The recharge button needs both of those, checks the card's balance
 * limit, then posts the transaction and hands the returned payment URL to TransactionWebActivity
 * before closing.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.ViewBalanceOtpVerificationActivity;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.adapter.TopupInfoAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.InsertOnlineSmartCardTopupTxnResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeBinding;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Acts as its own click listener for both the main layout and the included view-balance panel, so
 * one onClick dispatches on view id for all of them.
 */
public class SmartCardRechargeActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivitySmartCardRechargeBinding mBinding;
    private List<SmartCardTopUpInfo> topUpInfoList = new ArrayList<>();

    /**
     * Supplied through the card_details extra and read by onCreate, the click handler and every
     * API call without a null check.
     */
    private CardDetailsResponse cardData;
    /**
     * Validity date after the chosen top-up, in dd/MM/yyyy, or an empty string when the server
     * date could not be parsed; it is only displayed, never sent.
     */
    private String extendedCardValidityDate;
    /**
     * Set only when a top-up option is tapped in the bottom sheet; while null, isValidate fails
     * and no recharge can be sent.
     */
    private SmartCardTopUpInfo selectedSmartCardTopUpInfo;
    private BifurcationListAdapter bifurcationListAdapter;
    /**
     * Final fare from the last fare-component row, sent as intTotalAmountToBePaid; it is cleared
     * at the start of each fare request so a new selection never carries the old total.
     */
    String totalAmountTobePaid = "";
    /**
     * When true, the balance starts hidden and the user must pass OTP verification to reveal it.
     */
    private boolean isViewBalance = false;
    private boolean isViewTrans = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(SmartCardRechargeActivity.this, R.layout.activity_smart_card_recharge);
        mBinding.setClick(this);
        mBinding.llViewBalance.setClick(this);

        // These keys must match the ones written by provideStartIntent.
        cardData = getIntent().getParcelableExtra("card_details");
        isViewBalance = getIntent().getBooleanExtra("is_View_Balance", false);
        isViewTrans = getIntent().getBooleanExtra("is_View_Transactions", false);

        mBinding.setCardData(cardData);
        // In view-balance mode the balance block is INVISIBLE rather than GONE, so it keeps its
        // space in the layout while the OTP panel is shown.
        if (isViewBalance) {
            mBinding.llViewBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.llBalance.clMain.setVisibility(View.INVISIBLE);
            mBinding.btnTransaction.setVisibility(View.GONE);
        } else {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.btnTransaction.setVisibility(View.VISIBLE);
        }
        // The card's own registered user sees the balance without OTP verification
        if (PreferenceUtil.getPref(SmartCardRechargeActivity.this).getString("USER_MOBILE_NO", "").equals(cardData.getStrPhoneNo())) {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.btnTransaction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.btn_transaction:
                startActivity(ViewAllTransactionActivity.provideIntent(this, cardData));
                break;

            // Tapping the amount field fetches the top-up options for the card's category and
            // opens them in a bottom sheet.
            case R.id.tie_enter_amount:
                callTopupAmountListApi();
                break;

            case R.id.btn_recharge:
                // Recharge needs a selected option and a fare response; tvFinalAmountValue is
                // emptied when each fare request starts and filled only on success, so an empty
                // value means fare details have not arrived.
                if (isValidate() && !mBinding.tvFinalAmountValue.getText().toString().isEmpty()) {
                    int enteredAmount = Integer.parseInt(mBinding.tvFinalAmountValue.getText().toString());
                    int cardCurrentBalance = cardData.getCurrentBalance();
                    int intCardMaxBalanceLimit = cardData.getIntCardMaxBalanceLimit();
                    // Example: final amount 200 on a balance of 350 with a limit of 500 gives 550,
                    // which is over 500, so an alert shows the limit and no transaction is
                    // created; a final amount of 150 would give exactly 500 and pass.
                    int totalBalance = (enteredAmount + cardCurrentBalance);
                    if (totalBalance > intCardMaxBalanceLimit) {
                        Utils.openAlertMessage(this, getString(R.string.exceed_balance) + " " + intCardMaxBalanceLimit + " " + getString(R.string.exceed_balance_last));
                    } else {
                        callRechargeApi();
                    }
                } else {
                    ToastUtil.showToast(SmartCardRechargeActivity.this, getString(R.string.please_wait));
                }
                break;

            case R.id.tvBalance:
                callSendOTP();
                break;
        }
    }

    /**
     * Puts an error on the amount field and returns false when no top-up option has been chosen
     * yet.
     */
    private boolean isValidate() {
        if (selectedSmartCardTopUpInfo == null) {
            mBinding.tilEnterAmount.setError(getString(R.string.top_up_amount_validation));
            return false;
        }
        return true;
    }

    private void callTopupAmountListApi() {

        // Options are requested per card category; on auth failure the method authenticates and
        // calls itself again.
        CommonApi.callTopupAmountListApi(SmartCardRechargeActivity.this, cardData.getIntCardCategoryID(), new CommonApi.OnApiResponseListener<List<SmartCardTopUpInfo>>() {
            @Override
            public void onApiSuccess(List<SmartCardTopUpInfo> smartCardTopUpInfoList) {
                // The fresh list replaces any earlier results before the picker opens.
                topUpInfoList.clear();
                topUpInfoList.addAll(smartCardTopUpInfoList);
                openBottomSheet(topUpInfoList, mBinding);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(SmartCardRechargeActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callTopupAmountListApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String message, String tag) {
                ToastUtil.showToast(SmartCardRechargeActivity.this, message);
            }
        });
    }

    /**
     * Builds a new dialog on each call from category_bottomsheet with its search row hidden; an
     * empty list shows the no-data view instead of the recycler.
     */
    private void openBottomSheet(List<SmartCardTopUpInfo> typeDataList, ActivitySmartCardRechargeBinding binding) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(SmartCardRechargeActivity.this);
        CategoryBottomsheetBinding bottomSheetBinding = DataBindingUtil.bind(LayoutInflater.from(SmartCardRechargeActivity.this).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomSheetBinding.getRoot());

        bottomSheetBinding.tvTitle.setText(getString(R.string.select_top_up));
        bottomSheetBinding.llSearchVisibility.setVisibility(View.GONE);
        if (!typeDataList.isEmpty()) {
            bottomSheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            bottomSheetBinding.rvTypeList.setAdapter(new TopupInfoAdapter(typeDataList, new TopupInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SmartCardTopUpInfo topupData) {
                    categoryBottomSheet.dismiss();
                    // Stores the choice, shows its amount and the extended validity date, then
                    // requests the fare breakdown; the binding used is the activity's own mBinding
                    // passed in.
                    selectedSmartCardTopUpInfo = topupData;
                    mBinding.tieEnterAmount.setText(String.valueOf(topupData.getIntTopUpAmount()));
                    extendedCardValidityDate = provideExtendedCardValidity(topupData.getIntExtendValidityInDays(), cardData.getCurrentServerDate());
                    mBinding.tieExtendedSmartCardWarranty.setText(extendedCardValidityDate);

                    // The chosen top-up amount, as text, fills the second argument of
                    // callFareDetailsApi.
                    callFareDetailsApi("10", String.valueOf(topupData.getIntTopUpAmount()), cardData.getStrCardNo(), binding);

                }
            }));
        } else {
            bottomSheetBinding.rvTypeList.setVisibility(View.GONE);
            bottomSheetBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }

        categoryBottomSheet.show();
    }

    /**
     * Adds the option's validity days to the server date, reading and writing dd/MM/yyyy; Calendar
     * rolls over month and year ends, so a date near the end of a month plus a few days lands in
     * the next month. A parse failure returns an empty string.
     */
    private String provideExtendedCardValidity(int intExtendValidityInDays, String currentServerDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(currentServerDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, intExtendValidityInDays);
            Date newDate = calendar.getTime();
            return sdf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Posts the top-up transaction. The chosen amount (intTopUpAmount) and the amount credited
     * (intFinalTopUpAmount) are sent as separate fields, and the new balance uses the credited
     * one: balance 100 and a credited 200 send intNewCardBalance 300.
     */
    private void callRechargeApi() {

        HashMap<String, Object> insertRequest = ApiParams.provideRequestHashMap();
        insertRequest.put("intClientID", 1);
        insertRequest.put("intRequestPlatformID", 7);
        insertRequest.put("intUserID", PreferenceUtil.getUserId(SmartCardRechargeActivity.this));
        insertRequest.put("intCardID", cardData.getIntCardID());
        insertRequest.put("strCardUID", cardData.getStrCardUID());
        insertRequest.put("intPrevCardBalance", cardData.getCurrentBalance());
        insertRequest.put("intTopupAmount", selectedSmartCardTopUpInfo.getIntTopUpAmount());
        insertRequest.put("intAmountToBeAdded", selectedSmartCardTopUpInfo.getIntFinalTopUpAmount());
        insertRequest.put("intNewCardBalance", (cardData.getCurrentBalance() + selectedSmartCardTopUpInfo.getIntFinalTopUpAmount()));
        insertRequest.put("dteCardValidityOld", cardData.getDteCardSoftValidity());
        insertRequest.put("dteCardValidityNew", cardData.getDteCardSoftValidity());//In case of Top-up set both old and new date same
        insertRequest.put("intTopUpChannnelID", "1");
        insertRequest.put("intPaymentGatewayID", "1");
        // Comes from the last fare response; onClick only reaches this call after its non-empty
        // final-amount check.
        insertRequest.put("intTotalAmountToBePaid", totalAmountTobePaid);
        new ApiCallListener(SmartCardRechargeActivity.this).executeGenericJsonApiCallWithToken(Request.Method.POST, insertRequest, "https://smartcard-api.example//api/SmartCard/InsertOnlineSmartCardTopupTxn", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<InsertOnlineSmartCardTopupTxnResponse>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<InsertOnlineSmartCardTopupTxnResponse>> response, String tag) {
                // Only the first row of the response is used; its referral URL and transaction id
                // are combined by Utils into the payment page URL.
                InsertOnlineSmartCardTopupTxnResponse smartCardTopupTxnResponse = response.getData().get(0);

                openTransactionScreen(Utils.provideTransactionUrl(smartCardTopupTxnResponse.getStrRefferalURLPlain(), String.valueOf(smartCardTopupTxnResponse.getIntTransactionID())));
            }

            // On auth failure, authenticates and then rebuilds and resends the whole request.
            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(SmartCardRechargeActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callRechargeApi();
                    }
                });
            }

            @Override
            public void onFail(String message, String tag) {
                ToastUtil.showToast(SmartCardRechargeActivity.this, message);
            }
        }, InsertOnlineSmartCardTopupTxnResponse.class);
    }

    /**
     * Opens the payment page with the chosen amount, then finishes this activity so going back
     * from the payment page skips this form.
     */
    private void openTransactionScreen(String url) {
        startActivity(TransactionWebActivity.provideStartIntent(this, url, selectedSmartCardTopUpInfo.getIntTopUpAmount(), Utils.rechargeCard));
        SmartCardRechargeActivity.this.finish();
    }

    /**
     * Builds the launch intent; its three extra keys are the ones onCreate reads.
     */
    public static Intent provideStartIntent(Context context, CardDetailsResponse cardDetailsResponse, boolean isViewBalance, boolean isViewTransactions) {
        Intent intent = new Intent(context, SmartCardRechargeActivity.class);
        intent.putExtra("card_details", cardDetailsResponse);
        intent.putExtra("is_View_Balance", isViewBalance);
        intent.putExtra("is_View_Transactions", isViewTransactions);
        return intent;
    }

    /**
     * Clears the stored total and both amount views first, so the recharge button cannot use the
     * previous option's fare while this request is pending.
     */
    private void callFareDetailsApi(String fareid, String strNetworkID, String cardNumber, ActivitySmartCardRechargeBinding binding) {
        totalAmountTobePaid = "";
        binding.tvFinalAmountValue.setText("");
        binding.tvTotalValue.setText("");
        CommonApi.callFareComponentApi(SmartCardRechargeActivity.this, fareid, strNetworkID, cardNumber, new CommonApi.OnJsonArrayApiResponseListener<SmartCardFareComponentResponse>() {
            @Override
            public void onApiSuccess(JSONArray jsonArray) {
                Gson gson = new Gson();
                ArrayList<SmartCardFareComponentResponse> listdata = new ArrayList<>();
                listdata.clear();
                // Each array element becomes one fare row; the total and final amount are
                // overwritten on every pass, so the last row's values are the ones shown and later
                // paid.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob = null;
                    try {
                        ob = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The breakdown panel becomes visible only when at least one row arrives; an
                    // empty array leaves both amounts empty, which keeps the recharge button
                    // blocked.
                    binding.llBifercation.setVisibility(View.VISIBLE);
                    binding.rvBifcList.setVisibility(View.VISIBLE);
                    listdata.add(gson.fromJson(String.valueOf(ob), SmartCardFareComponentResponse.class));
                    totalAmountTobePaid = listdata.get(i).getIntFinalFare().toString();

                    // The total view shows the decimal fare, while the final amount view shows the
                    // integer fare that onClick parses with Integer.parseInt.
                    binding.tvTotalValue.setText(listdata.get(i).getDecFinalFare().toString());
                    binding.tvFinalAmountValue.setText(listdata.get(i).getIntFinalFare() + "");
                }
                // All rows go to a new adapter, replacing any earlier breakdown.
                setupBifurcationDataList(listdata);
            }

            @Override
            public void onApiFailure(String message, String tag) {
                ToastUtil.showToast(SmartCardRechargeActivity.this, message);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(SmartCardRechargeActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callFareDetailsApi(fareid, strNetworkID, cardNumber, binding);
                    }
                });
            }
        });
    }

    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {
        // Each fare response comes in a new list, so the adapter is rebuilt to show it
        bifurcationListAdapter = new BifurcationListAdapter(listdata);
        mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
    }

    /**
     * Requests an OTP to the card's registered phone for viewing the balance. Only a VERIFIED
     * result opens the OTP screen, under request code 12, which onActivityResult matches; any
     * other result just shows the server message.
     */
    private void callSendOTP() {
        CommonApi.sendSmartCardOtp(SmartCardRechargeActivity.this, cardData, cardData.getStrPhoneNo(), AppConstant.SmartCardOtpType.VIEW_BALANCE, new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
            @Override
            public void onApiSuccess(SmartCardSendOtpResponse response) {
                switch (response.getResult()) {

                    case VERIFIED:
                        ToastUtil.showToast(SmartCardRechargeActivity.this, response.getMessage());
                        Intent intent = ViewBalanceOtpVerificationActivity.provideIntent(SmartCardRechargeActivity.this, cardData, AppConstant.SmartCardOtpType.VIEW_BALANCE, null, null, "", "", response.getOtpPrefix());
                        startActivityForResult(intent, 12);
                        break;
                    default:
                        ToastUtil.showToast(SmartCardRechargeActivity.this, response.getMessage());
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(SmartCardRechargeActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callSendOTP();
                    }
                });
            }

            @Override
            public void onApiFailure(String message, String tag) {
                ToastUtil.showToast(SmartCardRechargeActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OTP verified: reveal the balance
        if (RESULT_OK == resultCode && requestCode == 12) {
            // Same visibility as the registered-user case in onCreate: balance and transaction
            // button shown, OTP panel removed.
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.btnTransaction.setVisibility(View.VISIBLE);
        }
    }
}
