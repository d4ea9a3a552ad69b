/*
 * Lists the pass transaction history of one smart card between two dates, following the same flow
 * as PassIssueRenewFragment. The arguments are read in onCreateView, one request is made, and the
 * result becomes either a PassTransactionDetailsAdapter or a no-data message. Unlike the
 * issue/renew request, this one sends no client id. Authentication failures re-authenticate and
 * retry the request, and other failures show a toast.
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
import com.torrazo.ctulivetrack.activity.smart_card.PassTransactionDetailsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.PassTransactionsDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class PassTransactionFragment extends Fragment {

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
		// The arguments must be present with from_date, to_date and card_data, since the request
		// reads the card number from cardData.
		from_date = getArguments().getString("from_date");
		to_date = getArguments().getString("to_date");
		cardData= getArguments().getParcelable("card_data");
		rvTopupData = view.findViewById(R.id.rv_topup_history);
		tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
		tv_AmountLable = view.findViewById(R.id.tv_AmountLable);
		tv_AmountLable.setVisibility(View.VISIBLE);
		// Called on every view creation, so recreating the view fetches the history again.
		callAllTransactionApi();
		return view;
	}

	private void callAllTransactionApi() {
		// Adds only the date range and card number to the common parameters.
		HashMap<String, Object> parameters = ApiParams.provideRequestHashMap();
		parameters.put("dteFromDate",from_date);
		parameters.put("dteToDate",to_date);
		parameters.put("strCardNo", cardData.getStrCardNo());
		new ApiCallListener(getActivity()).executeGenericJsonApiCallWithToken(Request.Method.POST, parameters, "https://transit-api.example/api/SmartPass/GetPassHistoryTransactionHH",
				new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<PassTransactionsDetails>>() {
					@Override
					public void onApiSuccess(GenericApiResponse<List<PassTransactionsDetails>> response, String type) {

						List<PassTransactionsDetails> responseData = response.getData();
						ArrayList<PassTransactionsDetails> arrPassTransactionData = new ArrayList<>();
						arrPassTransactionData.addAll(responseData);
						System.out.println("GET_CARD_TOP_UP_DATA_HISTORY : "+responseData.size());
						// When the result is empty, the list is hidden and the
						// transaction-specific no-data text replaces it.
						if (!arrPassTransactionData.isEmpty()) {
							PassTransactionDetailsAdapter passTransactionDetailsAdapter = new PassTransactionDetailsAdapter(arrPassTransactionData,cardData);
							rvTopupData.setAdapter(passTransactionDetailsAdapter);
						}else{
							rvTopupData.setVisibility(View.GONE);
							tvNoDataFound.setVisibility(View.VISIBLE);
							tvNoDataFound.setText(R.string.noDataPassTrans);
						}
					}

					@Override
					public void onAuthFail()
					{
						// After successful re-authentication the whole request is rebuilt and sent
						// again.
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
						// Any non-auth failure is reported only by a toast.
						ToastUtil.showToast(getActivity(), msg);
					}
				}, PassTransactionsDetails.class);
	}



}
