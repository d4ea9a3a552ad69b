/*
 * Lists the pass issue and renewal history of one smart card between two dates. onCreateView first
 * reads the dates and the card from the fragment arguments, then calls the history endpoint once.
 * The response either fills the RecyclerView with a PassIssueRenewDetailsAdapter or replaces the
 * list with a no-data message. An authentication failure triggers re-authentication through
 * CommonApi and then repeats the same request. Any other failure is shown as a toast.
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
import com.torrazo.ctulivetrack.activity.smart_card.PassIssueRenewDetailsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class PassIssueRenewFragment extends Fragment {

    /**
     * Request date range. Both values are overwritten from the arguments in onCreateView, so the
     * empty defaults only exist before then.
     */
    private String from_date = "";
    private String to_date = "";
    private RecyclerView rvTopupData;
    private TextView tvNoDataFound;
    private TextView tv_AmountLable;
    private CardDetailsResponse cardData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup, container, false);
        // getArguments must be non-null and carry from_date, to_date and a parcelable card_data,
        // because the request below reads the card number from cardData.
        from_date = getArguments().getString("from_date");
        to_date = getArguments().getString("to_date");
        cardData= getArguments().getParcelable("card_data");
        rvTopupData = view.findViewById(R.id.rv_topup_history);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        tv_AmountLable = view.findViewById(R.id.tv_AmountLable);
        tv_AmountLable.setVisibility(View.VISIBLE);
        // The request is sent during view creation, so it runs again each time the fragment's view
        // is recreated.
        callAllTransactionApi();
        return view;
    }

    private void callAllTransactionApi() {
        // Starts from the common parameter map and adds the date range, the card number and a
        // fixed client id of 1.
        HashMap<String, Object> parameters = ApiParams.provideRequestHashMap();
        parameters.put("dteFromDate",from_date);
        parameters.put("dteToDate",to_date);
        parameters.put("strCardNo", cardData.getStrCardNo());
        parameters.put("intClientID", 1);
        // Sent as a POST; the typed callback and PassIssueRenewDetails.class together describe the
        // list expected in the response data.
        new ApiCallListener(getActivity()).executeGenericJsonApiCallWithToken(Request.Method.POST, parameters, "https://transit-api.example/api/SmartPass/GetPassIssueRenewHistory",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<PassIssueRenewDetails>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<PassIssueRenewDetails>> response, String type) {

                        List<PassIssueRenewDetails> responseData = response.getData();
                        ArrayList<PassIssueRenewDetails> arrPassIssueRenewData = new ArrayList<>();
                        arrPassIssueRenewData.addAll(responseData);
                        System.out.println("GET_CARD_TOP_UP_DATA_HISTORY : "+responseData.size());
                        // If rows came back, they are shown through an adapter that also receives
                        // the card data. If none came back, the list is hidden and the
                        // issue/renew-specific no-data text is shown.
                        if (!arrPassIssueRenewData.isEmpty()) {
                            PassIssueRenewDetailsAdapter passIssueRenewDetailsAdapter = new PassIssueRenewDetailsAdapter(arrPassIssueRenewData,cardData);
                            rvTopupData.setAdapter(passIssueRenewDetailsAdapter);
                        }else{
                            rvTopupData.setVisibility(View.GONE);
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.noDataIssueRenewPassTrans);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        // Re-authenticates, then retries by calling this method again, which
                        // rebuilds the parameters from the current fields.
                        CommonApi.callAutheticateApi(getActivity(), new CommonApi.OnApiAuthResponse()
                        {
                            @Override
                            public void onAuthSuccess()
                            {
                                callAllTransactionApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg, String type) {
                        // Other failures only show the message as a toast; the list and no-data
                        // views keep whatever state the layout gives them.
                        ToastUtil.showToast(getActivity(), msg);
                    }
                }, PassIssueRenewDetails.class);
    }



}
