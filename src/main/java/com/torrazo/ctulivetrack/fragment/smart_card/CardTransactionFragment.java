/*
 * Lists a smart card's transactions within a date range. The from and to dates and the card are
 * read from the fragment arguments, and the amount label is shown. The dates and the card number
 * are POSTed in a body built from the ApiParams base map, using an authenticated call. A non-empty
 * result fills the RecyclerView; an empty one hides the list and shows the no-transactions text.
 * An authentication failure leads to re-authentication and a full retry; any other failure shows
 * the error as a toast.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.CardTransactionDetailsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.SmartCardTransactionDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class CardTransactionFragment extends Fragment {

    private String from_date = "";
    private String to_date = "";
    private TextView tvNoDataFound, tv_AmountLable;
    private RecyclerView rvTopupData;
    private CardDetailsResponse cardData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup, container, false);
        // The dates are sent exactly as the caller stored them, so the caller decides their
        // format.
        from_date = getArguments().getString("from_date");
        to_date = getArguments().getString("to_date");
        cardData = getArguments().getParcelable("card_data");

        rvTopupData = view.findViewById(R.id.rv_topup_history);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        tv_AmountLable = view.findViewById(R.id.tv_AmountLable);
        // The amount label is shown here, while CardBlockUnblockFragment hides it in the same
        // layout.
        tv_AmountLable.setVisibility(View.VISIBLE);

        callAllTransactionApi();
        return view;
    }

    private void callAllTransactionApi() {
        // The three keys are added on top of the shared base map. HashMap.put replaces any base
        // entry with the same key.
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("dteFromDate", from_date);
        params.put("dteToDate", to_date);
        params.put("strCardNo", cardData.getStrCardNo());
        String url = "https://cardapi.transit.example/api/SmartCard/GetCardTransactionData";

        new ApiCallListener(getActivity()).executeGenericJsonApiCallWithToken(Request.Method.POST, params, url, new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<SmartCardTransactionDetails>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<SmartCardTransactionDetails>> response, String apiName) {
                List<SmartCardTransactionDetails> data = response.getData();
                ArrayList<SmartCardTransactionDetails> smartCardTransactionDetails = new ArrayList<>();
                // The API list is copied into the ArrayList that the adapter constructor takes.
                smartCardTransactionDetails.addAll(data);
                System.out.println("GET_CARD_TOP_UP_DATA_HISTORY : " + data.size());
                if (!smartCardTransactionDetails.isEmpty()) {
                    CardTransactionDetailsAdapter cardTransactionDetailsAdapter = new CardTransactionDetailsAdapter(smartCardTransactionDetails, cardData);
                    rvTopupData.setAdapter(cardTransactionDetailsAdapter);
                } else {
                    rvTopupData.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    // The string is read through the view's own context, so this branch does not
                    // depend on getActivity.
                    tvNoDataFound.setText(tvNoDataFound.getContext().getString(R.string.noDataCardTrans));
                }
            }

            @Override
            public void onAuthFail() {
                // Each authentication failure starts a new authentication and, if it succeeds, a
                // fresh POST with the same fields. This code keeps no retry count.
                CommonApi.callAutheticateApi(getActivity(), new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callAllTransactionApi();
                    }
                });
            }

            @Override
            public void onFail(String errorMessage, String apiName) {
                // Any other failure shows the error text through ToastUtil, using the current
                // activity.
                ToastUtil.showToast(getActivity(), errorMessage);
            }
        },SmartCardTransactionDetails.class);
    }
}
