/*
 * Shows a smart card's details before replacement, fetches the replacement fare breakdown, and
 * passes the card and the final amount on to ReplaceCardActivity. onCreate reads the card and a
 * view-balance flag from the intent packed by provideStartIntent, picks which balance panel to
 * show, and requests fare components with a module code chosen from the pass flag and the card
 * type. The fare callback fills the total, the final amount and the breakdown list. The replace
 * button goes on only once the final amount has text. Tapping the balance panel sends an OTP, and
 * a successful verification under request code 12 reveals the balance.
 */
package com.torrazo.ctulivetrack.activity.smart_card.replace_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.ViewBalanceOtpVerificationActivity;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.ActivityReplaceCardDetailsBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplaceCardDetailActivity extends LanguageSettingsActivity implements View.OnClickListener {
    private ActivityReplaceCardDetailsBinding mBinding;
    private CardDetailsResponse cardData;
    /**
     * When true, the balance starts hidden behind the view-balance panel, which needs OTP
     * verification before the balance is shown.
     */
    private boolean isViewBalance = false;
    /**
     * Created on the first fare response and reused after that, so it stays bound to the list it
     * was first given.
     */
    private BifurcationListAdapter bifurcationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_replace_card_details);
        setUiLabels();

        // cardData is used below without a null check, so callers must put "card_details" in the
        // intent, as provideStartIntent does.
        cardData=getIntent().getParcelableExtra("card_details");
        isViewBalance=getIntent().getBooleanExtra("is_View_Balance",false);
        mBinding.setCardData(cardData);
        mBinding.llViewBalance.setClick(this);
        mBinding.setClick(this);

        if (isViewBalance) {
            mBinding.llViewBalance.clMain.setVisibility(View.VISIBLE);
            mBinding.llBalance.clMain.setVisibility(View.GONE);
        } else {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);

        }

        // When the stored user mobile number equals the card's phone number, the balance is shown
        // directly, whatever the flag chose above.
        if (PreferenceUtil.getPref(this).getString("USER_MOBILE_NO", "").equals(cardData.getStrPhoneNo())) {
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);
        }
        // isbPass is compared as a String. A non-pass card with type ID 1 uses module "4", any
        // other type uses "7", and a pass uses "8". Any other value makes no fare call, so the
        // final amount stays empty.
        if(cardData.isbPass().equals("false")){
            if (cardData.getIntCardTypeID() == 1) {
                callFareDetailsApi("4",mBinding);
            } else {
                callFareDetailsApi("7",mBinding);
            }
        }
        if(cardData.isbPass().equals("true")){
            callFareDetailsApi("8",mBinding);
        }

    }

    /**
     * onCreate also calls setClick, so click routing is set twice with the same listener.
     */
    private void setUiLabels() {
        mBinding.setTitle(getString(R.string.replace_card));
        mBinding.btnReplaceCard.setText(R.string.replace_card);
        mBinding.setClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
            case R.id.tvBalance:
                callSendOTP();
                break;
            case R.id.btn_replace_card:
                // An empty final amount means no fare response has filled it yet. That also
                // happens after a failed call, because onApiFailure does nothing, so the user only
                // sees the wait toast.
                if(!mBinding.tvFinalAmountValue.getText().toString().isEmpty()) {
                    Intent intent = new Intent(this, ReplaceCardActivity.class);
                    intent.putExtra("CARD_NO_ARG", cardData);
                    intent.putExtra("final_Amount", mBinding.tvFinalAmountValue.getText().toString());
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(this, getString(R.string.please_wait));

                }
                break;
        }
    }
    /**
     * The extra keys here must match the ones onCreate reads: "card_details" and
     * "is_View_Balance".
     */
    public static Intent provideStartIntent(Context context, CardDetailsResponse cardData, boolean isViewBalance) {
        Intent intent = new Intent(context, ReplaceCardDetailActivity.class);
        intent.putExtra("card_details", cardData);
        intent.putExtra("is_View_Balance", isViewBalance);
        return intent;
    }
    /**
     * Sends a view-balance OTP to the card's phone number. A VERIFIED result opens the OTP screen
     * for request 12, and any other result only shows the server message. On an auth failure it
     * re-authenticates and then calls itself again.
     */
    private void callSendOTP() {
        CommonApi.sendSmartCardOtp(this, cardData, cardData.getStrPhoneNo(), AppConstant.SmartCardOtpType.VIEW_BALANCE,
                new CommonApi.OnApiResponseListener<SmartCardSendOtpResponse>() {
                    @Override
                    public void onApiSuccess(SmartCardSendOtpResponse response) {
                        switch (response.getResult()) {
                            case VERIFIED:
                                ToastUtil.showToast(ReplaceCardDetailActivity.this, response.getMessage());
                                Intent intent = ViewBalanceOtpVerificationActivity.provideIntent(ReplaceCardDetailActivity.this, cardData, AppConstant.SmartCardOtpType.VIEW_BALANCE, null, null, "", "", response.getOtpPrefix());
                                startActivityForResult(intent, 12);
                                break;
                            default:
                                ToastUtil.showToast(ReplaceCardDetailActivity.this, response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(ReplaceCardDetailActivity.this, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callSendOTP();
                            }
                        });
                    }

                    @Override
                    public void onApiFailure(String errorMessage, String apiName) {
                        ToastUtil.showToast(ReplaceCardDetailActivity.this, errorMessage);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 with RESULT_OK reveals the balance. A cancelled verification leaves the
        // view-balance panel in place.
        if (RESULT_OK == resultCode && requestCode == 12){
            mBinding.llViewBalance.clMain.setVisibility(View.GONE);
            mBinding.llBalance.clMain.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Takes the binding explicitly so that the retry after re-authentication can pass the same one
     * back in with the same fareModule.
     */
    private void callFareDetailsApi(String fareModule,ActivityReplaceCardDetailsBinding binding) {
        CommonApi.callFareComponentApi(this, fareModule, null, "", new CommonApi.OnJsonArrayApiResponseListener<SmartCardFareComponentResponse>() {
            @Override
            public void onApiSuccess(JSONArray listdata) {
                Gson gson=new Gson();
                ArrayList<SmartCardFareComponentResponse> list=new ArrayList<>();
                list.clear();
                // Each array element is re-serialised and parsed with Gson. The two text views are
                // overwritten on every pass, so the last element's fares are the ones shown. For
                // example, with three components the third one's decFinalFare and intFinalFare
                // stay on screen. An empty array sets neither view.
                for(int i=0;i<listdata.length();i++) {
                    JSONObject obj = null;
                    try {
                        obj = listdata.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SmartCardFareComponentResponse fareComponentResponse=gson.fromJson(String.valueOf(obj),SmartCardFareComponentResponse.class);
                    list.add(fareComponentResponse);
                    binding.tvTotalValue.setText(list.get(i).getDecFinalFare().toString());
                    binding.tvFinalAmountValue.setText(list.get(i).getIntFinalFare()+"");
                }
                // Called even for an empty list, so the adapter is still created and attached on
                // the first response.
                setupBifurcationDataList(list);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ReplaceCardDetailActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        // Retries with the same module and binding once authentication succeeds.
                        callFareDetailsApi(fareModule, binding);
                    }
                });
            }

            // Failures are silent here, which leaves tvFinalAmountValue empty and keeps the
            // replace button showing the wait toast.
            @Override
            public void onApiFailure(String errorMessage, String apiName) {

            }
        });
    }
    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {
        // The first call attaches a new adapter. Later calls only ask the existing adapter to
        // refresh.
        if (bifurcationListAdapter == null) {
            bifurcationListAdapter = new BifurcationListAdapter(listdata);
            mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
        } else {
            bifurcationListAdapter.notifyDataSetChanged();
        }
    }
    void  setData(SmartCardFareComponentResponse smartCardFareComponentResponse,ActivityReplaceCardDetailsBinding binding){
        int intSmartCardFareComponentMasterID=smartCardFareComponentResponse.getIntSmartCardFareComponentMasterID();


    }
    /**
     * The value shows the tax amount followed by the rupee symbol. A percentage suffix is added to
     * the title only when bFixedValue is false: a component "Fee" with tax value 5 shows
     * "Fee(5%)", and a fixed one shows just "Fee".
     */
    public void setBifercationData(TextView tvTitle ,TextView tvValue,SmartCardFareComponentResponse smartCardFareComponentResponse){
        tvValue.setText(smartCardFareComponentResponse.getDecTaxAmount().toString()+" "+ this.getString(R.string.rupees_symbol));
        if (!smartCardFareComponentResponse.getbFixedValue()) {
            tvTitle.setText(smartCardFareComponentResponse.getStrFareComponent() + "(" + smartCardFareComponentResponse.getDecTaxValue() + "%)");
        } else {
            tvTitle.setText(smartCardFareComponentResponse.getStrFareComponent());
        }
    }
}
