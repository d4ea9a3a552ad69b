/*
 * Shows one earlier smart card application, which is passed in the starting intent. The serialized
 * application fills the bound layout, the request message follows the saved language, and the
 * numeric status picks any extra text and which remark views appear. Re-apply is shown only when
 * the status, re-application count and edit-expiry extras, all passed as number strings, pass the
 * test in getApplyVisibility. Tapping it opens NewSmartCardRegistrationActivity with the same
 * reference number. setupBifurcationDataList and setBifercationData fill a list adapter and format
 * one fare component row.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardApplicationDetailsBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class SmartCardApplicationDetailsActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivitySmartCardApplicationDetailsBinding mBinding;

    /**
     * Extra keys that startIntent writes and that getRequestKey and getData read back.
     */
    private static final String REQUEST_REFERENCE_NO_KEY = "requestRefNo";
    private static final String INTSTATUSID = "intStatusId";
    private static final String INTREAPPLICATIONCOUNT = "intReapplicationCount";
    private static final String ISEDITLIMITEXPIRY = "isEditLimitExpiry";
    private static final String DATA = "getData";
    private BifurcationListAdapter bifurcationListAdapter;


    /**
     * The application passed in the intent; it stays null when that extra is absent.
     */
    private AppliedCardListResponse appliedCardListResponse=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_application_details);
        mBinding.setClick(this);
        // The application is bound before the re-apply views are set. The re-apply button forwards
        // only the reference number, so the form fetches the details again itself.
        getData();
        getApplyVisibility(mBinding.tvReApply,mBinding.tvReAttemptCount);
        mBinding.tvReApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=NewSmartCardRegistrationActivity.startIntent(SmartCardApplicationDetailsActivity.this, getRequestKey(REQUEST_REFERENCE_NO_KEY));
                startActivity(intent);
            }
        });
    }

    /**
     * Each value is parsed as a double and truncated to an int, so "2.0" counts as 2. Example:
     * edit-expiry "0", count "2" and status "19" show the button and the count text with "(2)"
     * appended; any other combination hides both views.
     */
    public void getApplyVisibility(TextView tvReApply,TextView tvReApplyText) {
        if (((int)Double.parseDouble(getRequestKey(ISEDITLIMITEXPIRY))==0)
                &&((int)Double.parseDouble(getRequestKey(INTREAPPLICATIONCOUNT))>0)
                &&((int)Double.parseDouble(getRequestKey(INTSTATUSID))==19)) {
            tvReApply.setVisibility(View.VISIBLE);
            tvReApplyText.setVisibility(View.VISIBLE);
            tvReApplyText.setText(getString(R.string.allow_reapplication)+"("+ (int)Double.parseDouble(getRequestKey(INTREAPPLICATIONCOUNT))+")");
        }else{
            tvReApply.setVisibility(View.GONE);
            tvReApplyText.setVisibility(View.GONE);
        }

    }


    /**
     * Returns "" when the extra is missing.
     */
    private String getRequestKey(String requestKey) {
        if (getIntent() != null && getIntent().hasExtra(requestKey)) {
            return getIntent().getStringExtra(requestKey);
        }
        return "";
    }

    /**
     * Without the extra nothing is bound, and the views keep their layout defaults.
     */
    private void getData(){
        if (getIntent() != null && getIntent().hasExtra(DATA)) {
            appliedCardListResponse = (AppliedCardListResponse) getIntent().getSerializableExtra(DATA);
            setDataOnUI(appliedCardListResponse);
        }
    }


    /**
     * The message is chosen by the SELECT_LANGUAGE preference. A code other than en, hi or pa
     * leaves the text as the binding set it.
     */
    private void setDataOnUI(AppliedCardListResponse appliedCardDetailsResponse){
        mBinding.setApplicationData(appliedCardDetailsResponse);

        String  lan = PreferenceUtil.getPref(this).getString("SELECT_LANGUAGE", "en");
        if (lan.equals("en")){
            mBinding.tvCardRequest.setText(appliedCardDetailsResponse.getStrMsgEng());
        }else if (lan.equals("hi")){
            mBinding.tvCardRequest.setText(appliedCardDetailsResponse.getStrMsgHindi());
        }else if (lan.equals("pa")){
            mBinding.tvCardRequest.setText(appliedCardDetailsResponse.getStrMsgPun());
        }

        String tempStr = null;
        // With no status, the remark value, fare details and total keep their layout state.
        if (appliedCardDetailsResponse.getIntStatusID() != null) {
            // Any exception, a non-numeric status included, is printed and ends this block. Views
            // made visible before the failure stay visible.
            try {
               int status=(int)Double.parseDouble(appliedCardDetailsResponse.getIntStatusID());
                mBinding.tvRemarkValue.setVisibility(View.VISIBLE);
                mBinding.tvRemarkValue.setText(getRemark(appliedCardDetailsResponse.getStrStatusRemarks()));
                mBinding.befDetails.setVisibility(View.VISIBLE);
                mBinding.tvTotalValue.setText(appliedCardDetailsResponse.getIntTransactionAmount()+"");
                // A status not listed here keeps the language message and shows only the remark
                // value and the fare details.
                switch (status) {
                    case 4:
                        String smart_card_application_text = getString(R.string.card_application_request_text);
                        // The black span starts at the length of the raw resource string and runs
                        // to the end of tempStr, so it covers the appended payment reference.
                        int Len=smart_card_application_text.length();
                        Spanned html = Html.fromHtml(smart_card_application_text);

                        // Concatenation turns the Spanned into plain text, so any styling from the
                        // HTML is not kept in tempStr.
                        tempStr=html+" "+appliedCardDetailsResponse.getStrPaymentRefNo();
                        SpannableString ss = new SpannableString(tempStr);
                        ForegroundColorSpan wordtoSpan = new ForegroundColorSpan(Color.BLACK);
                        ss.setSpan(wordtoSpan, Len, tempStr.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mBinding.tvCardRequest.setText(ss);
                        break;
                    case 16:
                        mBinding.tvRemark.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        tempStr = (getString(R.string.application_accepted_anonymous));
                        // Any issuance type other than Utils.anonymous gets the personalised
                        // message.
                        if (!appliedCardDetailsResponse.getStrCardIssuanceType().equals(Utils.anonymous)) {
                            tempStr = (getString(R.string.application_accepted_personalize));
                        }
                        mBinding.tvCardRequest.setText(tempStr);
                    mBinding.tvRemark.setVisibility(View.VISIBLE);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

    /**
     * Every value except the application travels as a string; getApplyVisibility parses three of
     * them as numbers.
     */
    public static Intent startIntent(Context context, String applicationRefNo, String isEditLimitExpiry,String intReapplicationCount,String intStatusId,AppliedCardListResponse appliedCardListResponse) {
        Intent intent = new Intent(context, SmartCardApplicationDetailsActivity.class);
        intent.putExtra(REQUEST_REFERENCE_NO_KEY, applicationRefNo);
        intent.putExtra(INTSTATUSID, intStatusId);
        intent.putExtra(INTREAPPLICATIONCOUNT, intReapplicationCount);
        intent.putExtra(ISEDITLIMITEXPIRY, isEditLimitExpiry);
        intent.putExtra(DATA, appliedCardListResponse);

        return intent;
    }

    public String getRemark(String re){
        // A blank or whitespace-only remark is displayed as NA.
        if(re.trim().length()<=0)return "NA";
        return re;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Calls the parent's default back directly.
            super.onBackPressed();
        }
    }

    /**
     * The first call creates the adapter with the given list. Later calls only notify the adapter,
     * so they redraw the list it already holds, not the argument.
     */
    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {
        if (bifurcationListAdapter == null) {
            bifurcationListAdapter = new BifurcationListAdapter(listdata);
            mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
        } else {
            bifurcationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: a component named Toll with tax value 5 that is not fixed gets the title
     * "Toll(5%)". The value shows the tax amount followed by the rupee symbol.
     */
    public void setBifercationData(TextView tvTitle, TextView tvValue,SmartCardFareComponentResponse smartCardFareComponentResponse){

        tvValue.setText(smartCardFareComponentResponse.getDecTaxAmount().toString()+" "+getString(R.string.rupees_symbol));
        if(!smartCardFareComponentResponse.getbFixedValue())
            tvTitle.setText(smartCardFareComponentResponse.getStrFareComponent()+"("+smartCardFareComponentResponse.getDecTaxValue()+"%)");
        else
            tvTitle.setText(smartCardFareComponentResponse.getStrFareComponent());

    }
}
