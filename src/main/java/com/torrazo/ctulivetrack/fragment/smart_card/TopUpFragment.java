/*
 * Shows a smart card's top-up history for a date range. The start and end dates and the card are
 * read from the fragment's arguments, and the card number and dates are posted to the top-up
 * history endpoint. A non-empty result fills the RecyclerView through TopupDetailsAdapter, while
 * an empty one hides the list and shows a no-data message. On an auth failure it re-authenticates
 * and then repeats the whole request, and other failures are shown as a toast.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.TopupDetailsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.SmartCardTopupDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class TopUpFragment extends Fragment {

    /**
     * Parcelable card passed in through the arguments; it supplies the card number for the request
     * and is handed to the adapter for each row.
     */
    private CardDetailsResponse cardData;
    private RecyclerView rvTopupData;
    private TextView tvNoDataFound,tv_AmountLable;
    private String from_date = "", to_date = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup, container, false);
        // Requires an arguments bundle holding "from_date", "to_date" and "card_data", otherwise
        // these lookups fail before any view is set up.
        from_date = getArguments().getString("from_date");
        to_date = getArguments().getString("to_date");
        cardData = getArguments().getParcelable("card_data");
        rvTopupData = view.findViewById(R.id.rv_topup_history);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        tv_AmountLable=view.findViewById(R.id.tv_AmountLable);
        tv_AmountLable.setVisibility(View.VISIBLE);
        // The request starts during view creation, so the views it updates are already bound when
        // the callback fires.
        callAllTransactionApi();
        return view;
    }

    private void callAllTransactionApi() {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        params.put("dteFromDate", from_date);
        params.put("dteToDate", to_date);
        params.put("strCardNo", cardData.getStrCardNo());
        new ApiCallListener(getActivity()).executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example/api/SmartCard/GetCardTopupDataForWeb", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<SmartCardTopupDetails>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<SmartCardTopupDetails>> data, String method) {
                List<SmartCardTopupDetails> topupDataList = data.getData();
                ArrayList<SmartCardTopupDetails> tempTopupList = new ArrayList<>();
                tempTopupList.addAll(topupDataList);
                System.out.println("GET_CARD_TOP_UP_DATA_HISTORY : "+topupDataList.size());
                // For example, three returned entries build an adapter over the copied list, while
                // zero entries take the no-data branch instead.
                if (!tempTopupList.isEmpty()) {
                    TopupDetailsAdapter topupDetailsAdapter = new TopupDetailsAdapter(tempTopupList, cardData);
                    rvTopupData.setAdapter(topupDetailsAdapter);
                } else {
                    // This check guards only the empty branch, because getString here needs an
                    // attached activity; the adapter branch does not touch the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    rvTopupData.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText(getActivity().getString(R.string.noDataTopUp));
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(getActivity(), new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        // Parameters are rebuilt from the current date and card fields, so the
                        // retry sends the same request after a fresh token.
                        callAllTransactionApi();
                    }
                });
            }

            @Override
            public void onFail(String errorMsg, String method) {
                // The server or network message is shown as it is, and the list and no-data views
                // stay in their layout defaults.
                ToastUtil.showToast(getActivity(), errorMsg);
            }
        }, SmartCardTopupDetails.class);

    }

}
