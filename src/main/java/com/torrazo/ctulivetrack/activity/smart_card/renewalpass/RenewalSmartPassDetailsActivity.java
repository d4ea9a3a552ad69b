/*
 * Shows the details of one pass, taken from the RenewalPassListResponse in the launching intent.
 * It shows the renewal view only when the intent's renewal flag is the string "true". Tapping that
 * view opens RenewPassRegistrationActivity with the pass's card number and the same response.
 * onCreate reads the data first, then sets the renewal view's visibility, then wires its click, so
 * the response is loaded before the tap can use it.
 */
package com.torrazo.ctulivetrack.activity.smart_card.renewalpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.databinding.ActivitySmartPassDetailsBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;

public class RenewalSmartPassDetailsActivity extends LanguageSettingsActivity implements View.OnClickListener {
    private ActivitySmartPassDetailsBinding mBinding;
    private BifurcationListAdapter bifurcationListAdapter;
    private static final String DATA = "getData";
    private static final String REQUEST_REFERENCE_NO_KEY = "requestRefNo";
    private static final String ISBRENEWALSTATUS = "isbrenewalstatus";
    /**
     * Stays null if the intent has no DATA extra, and the renewal click dereferences it, so this
     * screen is meant to be started through startIntent.
     */
    private RenewalPassListResponse appliedCardListResponse=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_pass_details);
        mBinding.setClick(this);
        getData();
        getApplyVisibility(mBinding.tvRenewalPass, mBinding.tvReAttemptCount);
        mBinding.tvRenewalPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = RenewPassRegistrationActivity.startIntent(RenewalSmartPassDetailsActivity.this, appliedCardListResponse.getStrCardNo(),appliedCardListResponse);
                startActivity(intent);
            }
        });
    }

    public void getApplyVisibility(TextView tvRenewalvalue, TextView tvReAttemptvalue) {

        // The comparison ignores case, so "TRUE" also shows the view; a missing extra gives an
        // empty string and hides it.
        if (getRequestKey(ISBRENEWALSTATUS).equalsIgnoreCase("true")) {
            tvRenewalvalue.setVisibility(View.VISIBLE);
        } else {
            tvRenewalvalue.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when there is no intent or no such key, so a missing extra is
     * handled without a null check.
     */
    private String getRequestKey(String key) {
        if (getIntent() != null && getIntent().hasExtra(key)) {
            return getIntent().getStringExtra(key);
        }
        return "";
    }

    private void getData() {
        if (getIntent() != null && getIntent().hasExtra(DATA)) {
            appliedCardListResponse = (RenewalPassListResponse) getIntent().getSerializableExtra(DATA);
            // The UI is filled only inside this branch, so without the extra the layout keeps its
            // default values.
            setDataOnUI(appliedCardListResponse);
        }
    }

    private void setDataOnUI(RenewalPassListResponse appliedCardListResponse) {
        // Binding the whole response lets the layout's expressions fill most fields; only the
        // total is set in code.
        mBinding.setApplicationData(appliedCardListResponse);

        PreferenceUtil.getPref(this).getString("SELECT_LANGUAGE", "en");


       // Appending "" turns the total into text; passing a bare int to setText would be read as a
       // string resource id instead.
       mBinding.tvTotalValue.setText(appliedCardListResponse.getIntTotalAmount() + "");

    }

    /**
     * The renewal flag is a String, and only "true", in any case, shows the renewal view.
     */
    public static Intent startIntent(Context context, String referenceNo, String isRenwal, RenewalPassListResponse appliedCardListResponse) {
        final Intent intent = new Intent(context, RenewalSmartPassDetailsActivity.class);
        intent.putExtra(REQUEST_REFERENCE_NO_KEY, referenceNo);
        intent.putExtra(ISBRENEWALSTATUS, isRenwal);
        intent.putExtra(DATA, appliedCardListResponse);
        return intent;
    }

    /**
     * Example: "  " trims to length 0 and gives "NA", while " ok " is returned untrimmed; a null
     * argument throws.
     */
    public String getRemark(String strRemark) {

        if (strRemark.trim().length() > 0) {
           return strRemark ;
        } else {
            return "NA";
        }
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.img_back) {
            super.onBackPressed();
        }
    }

    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {
        // The adapter is built once from the first list; later calls only notify it, so they show
        // changes made to that same list object.
        if (bifurcationListAdapter == null) {
            bifurcationListAdapter = new BifurcationListAdapter(listdata);
            mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
        } else {
            bifurcationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Percentage components show their rate in brackets, fixed ones only the name. Example: a
     * non-fixed component whose rate prints as 5 is titled with its name followed by "(5%)", and
     * the value reads the tax amount, a space and the rupee symbol.
     */
    public void setBifercationData(TextView tvTitle, TextView tvValue,
                                   SmartCardFareComponentResponse fareComponent) {

        tvValue.setText(fareComponent.getDecTaxAmount().toString() + " " + getString(R.string.rupees_symbol));

        if (!fareComponent.getbFixedValue())
            tvTitle.setText(fareComponent.getStrFareComponent() + "(" + fareComponent.getDecTaxValue() + "%)");

        else {
            tvTitle.setText(fareComponent.getStrFareComponent());

        }
    }
}
