/*
 * Shows a card's combined ticket and top-up history. onCreate takes the card details from the
 * Intent built by provideIntent and calls callAllTransactionApi. That method posts the card number
 * to the history endpoint, merges both returned lists into one sorted list, and hands it to
 * PastTransactionAdapter, or shows the empty-state view when nothing comes back.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ViewAllTransactionHistory;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityViewAllTransactionHistoryBinding;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class ViewAllTransactionActivity extends LanguageSettingsActivity implements View.OnClickListener {
    private ActivityViewAllTransactionHistoryBinding mBinding;
    private CardDetailsResponse cardData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_all_transaction_history);
        mBinding.setClick(this);

        // Needed before the API call because its card number is sent in the request.
        cardData = getIntent().getParcelableExtra("card_details");

        callAllTransactionApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Sends empty from and to dates and client ID 1 along with the card number. On a token failure
     * it re-authenticates and calls itself again.
     */
    private void callAllTransactionApi() {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("dteFromDate", "");
        params.put("dteToDate", "");
        params.put("intClientID", 1);
        params.put("strCardNo", cardData.getStrCardNo());

        ApiCallListener apiCallListener = new ApiCallListener(this);
        apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://scsp-api.example//api/SmartCard/GetCardTicketAndTopUpHistoryCombineData", new ApiCallListener.GenericJSONApiCallInterfaceAuth<ViewAllTransactionHistory>() {
            @Override
            public void onApiSuccess(GenericApiResponse<ViewAllTransactionHistory> result, String apiName) {
                ViewAllTransactionHistory data = result.getData();
                List<CommonTransactionHistory> topUpList = data.getTopUpHistoryData();
                List<CommonTransactionHistory> ticketList = data.getTicketHistoryData();
                List<CommonTransactionHistory> finalList = new ArrayList<>();
                // Ticket entries are added before top-up entries. Collections.sort then orders the
                // merged list by CommonTransactionHistory's natural ordering, so the ticket-first
                // order only matters for entries that compare as equal.
                finalList.addAll(ticketList);
                finalList.addAll(topUpList);

                if (!finalList.isEmpty()) {

                    Collections.sort(finalList);

                    // The adapter also receives the ticket count, measured before sorting. For
                    // example, 3 tickets and 2 top-ups give a 5-item list with count 3.
                    PastTransactionAdapter transactionAdapter = new PastTransactionAdapter(finalList, cardData, ticketList.size());
                    mBinding.rvTransactionHistory.setAdapter(transactionAdapter);
                } else {
                    mBinding.rvTransactionHistory.setVisibility(View.GONE);
                    mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(ViewAllTransactionActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callAllTransactionApi();
                    }
                });
            }

            @Override
            public void onFail(String message, String apiName) {
                // On failure, only the server message is shown as a toast, and the list stays as
                // laid out.
                ToastUtil.showToast(ViewAllTransactionActivity.this, message);
            }
        }, ViewAllTransactionHistory.class);
    }

    /**
     * Puts the card details under the key that onCreate reads back.
     */
    public static Intent provideIntent(Context context, CardDetailsResponse cardData) {
        Intent intent = new Intent(context, ViewAllTransactionActivity.class);
        intent.putExtra("card_details", cardData);
        return intent;
    }
}
