/*
 * Shows the block and unblock requests for one smart card. The card and a date range are read from
 * the fragment arguments, and the amount label is hidden. An authenticated GET is then sent with
 * the card number and client id 1 in the query string. A non-empty result fills the RecyclerView;
 * an empty one hides the list and shows the no-data text. On an authentication failure the
 * fragment re-authenticates and repeats the whole call; any other failure shows the error as a
 * toast.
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
import com.torrazo.ctulivetrack.activity.smart_card.CardBlockUnblockDetailsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class CardBlockUnblockFragment extends Fragment {

    private String from_date = "";
    private String to_date = "";
    private TextView tvNoDataFound, tv_AmountLable;
    private RecyclerView rvTopupData;
    private CardDetailsResponse cardData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup, container, false);
        // getArguments must be non-null and must contain "card_data", because cardData is needed
        // to build the request URL.
        from_date = getArguments().getString("from_date");
        to_date = getArguments().getString("to_date");
        cardData = getArguments().getParcelable("card_data");

        rvTopupData = view.findViewById(R.id.rv_topup_history);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        tv_AmountLable = view.findViewById(R.id.tv_AmountLable);
        // INVISIBLE hides the label but keeps its space in the layout, unlike GONE.
        tv_AmountLable.setVisibility(View.INVISIBLE);
        callAllTransactionApi();
        return view;
    }

    private void callAllTransactionApi() {
        // The body map stays empty because every input goes in the query string. Card number 1234
        // gives "?strCardNo=1234&intClientID=1".
        HashMap<String, Object> params = new HashMap<>();
        String query = "?strCardNo="+cardData.getStrCardNo()+
                                     "&intClientID=1";
        String url = "https://cardapi.transit.example/api/SmartCard/GetBlockCardRequests" + query;

        new ApiCallListener(getActivity()).executeGenericJsonApiCallWithToken(Request.Method.GET, params, url, new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardBlockUnblockDetails>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<CardBlockUnblockDetails>> response, String apiName) {
                List<CardBlockUnblockDetails> data = response.getData();
                ArrayList<CardBlockUnblockDetails> cardBlockUnblockDetailList = new ArrayList<>();
                // The API list is copied into the ArrayList that the adapter constructor takes.
                cardBlockUnblockDetailList.addAll(data);
                System.out.println("GET_CARD_TOP_UP_DATA_HISTORY : " + data.size());
                if (!cardBlockUnblockDetailList.isEmpty()) {
                    CardBlockUnblockDetailsAdapter cardBlockUnblockDetailsAdapter = new CardBlockUnblockDetailsAdapter(cardBlockUnblockDetailList, cardData);
                    rvTopupData.setAdapter(cardBlockUnblockDetailsAdapter);
                } else {
                    // The activity is needed here to read the string resource. A detached fragment
                    // returns before touching the views.
                    if (getActivity() == null) {
                        return;
                    }
                    rvTopupData.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText(getActivity().getString(R.string.noDataBlockPass));
                }
            }

            @Override
            public void onAuthFail() {
                // Each authentication failure starts a new authentication and, if it succeeds, a
                // fresh request. This code keeps no retry count.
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
        },CardBlockUnblockDetails.class);
    }
}
