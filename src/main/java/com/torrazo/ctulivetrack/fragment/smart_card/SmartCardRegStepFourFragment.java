/*
 * Runs the fourth step of the smart card application, where the fee, fare breakdown and totals are
 * shown and the CSP center is picked before moving on to OTP verification. onViewCreated takes one
 * of two paths. When arguments carry earlier application data (a reapply), the fee and CSP center
 * are prefilled from it. Otherwise the fee comes from the card settings API. Either way, the fare
 * components for the request's card type are then fetched. Pressing apply copies the screen values
 * into the request object shared by the host activity and opens the OTP screen. Every API call
 * re-authenticates and repeats itself when told auth failed.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.CSPCenterAdapter;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.adapter.TopupInfoAdapter;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardSettingResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepFourBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host is cast to NewSmartCardRegistrationActivity in several methods, so this fragment works
 * only inside that activity, which owns the request being filled.
 */
public class SmartCardRegStepFourFragment extends BaseDataBindingFragment implements View.OnClickListener {

    /**
     * Assigned in provideDataBindingInstance before onViewCreated runs; every view read and write
     * goes through it.
     */
    private FragmentCardRegistrationStepFourBinding mBinding;
    /**
     * Flags for clearData, where only CHANGED_SELECTED_CARD_CATEGORY resets any field; passing
     * CHANGED_SELECTED_CARD_TYPE changes nothing.
     */
    private static final int CHANGED_SELECTED_CARD_TYPE = 0;
    private static final int CHANGED_SELECTED_CARD_CATEGORY = 1;
    private SmartCardTopUpInfo selectedTopupInfo;
    /**
     * Set either by matching the reapply CSP center id or by a pick in the CSP bottom sheet; both
     * paths also fill the CSP field, which is what validateFields checks before apply reads this.
     */
    private CSPCenterResponse selectedCspCenter;
    /**
     * Replaced with the full server list on every successful CSP center call.
     */
    private List<CSPCenterResponse> cspCenterList = new ArrayList<>();
    /**
     * Non-null only on the reapply path; its presence hides the fare breakdown and makes the OTP
     * screen open as REAPPLY_CARD with the first entry's reference number.
     */
    ArrayList<AppliedCardDetailsResponse> listData =null;
    private List<SmartCardTopUpInfo> topUpInfoList = new ArrayList<>();
    private BifurcationListAdapter bifurcationListAdapter;
    /**
     * Rebuilt from scratch on every fare component response and handed to the breakdown adapter.
     */
    ArrayList<SmartCardFareComponentResponse> smartlistdata= null;

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_card_registration_step_four;
    }

    @Override
    protected void provideDataBindingInstance(ViewDataBinding viewDataBinding) {
        mBinding = (FragmentCardRegistrationStepFourBinding)viewDataBinding;
        // Binds the layout's click handlers to onClick below.
        mBinding.setClick(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Reapply
        Bundle bundle = getArguments();
        if(bundle!=null) {
            // Reapply data: only the first element is read, so the list must hold at least one
            // entry.
            listData = bundle.getParcelableArrayList("listData");
            mBinding.tieCardIssuanceFees.setText(listData.get(0).getIntCardIssuanceFee());
            // The stored CSP center id is parsed as a double and truncated, so "12.0" becomes 12;
            // a real id makes callCSPCenterApi select that center silently instead of opening the
            // picker.
            callCSPCenterApi((int) Double.parseDouble(listData.get(0).getIntCSPCenterID()));
             if(listData!=null){
                 mBinding.llBifercation.setVisibility(View.GONE);
             }
        } else {
            // New application: the issuance fee is loaded from the card settings API.
            callCardSettingApi();
        }



        // Card type "2" requests fare set "2"; any other type id requests "1". The request's card
        // type id must be non-null here.
        if(((NewSmartCardRegistrationActivity)activity).getNewSmartCardRequest().getIntCardTypeID().equals("2")) {
            callFareDetailsApi("2",mBinding);

        }else
        {
            callFareDetailsApi("1",mBinding);
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    private void callFareDetailsApi(String smartCardID, FragmentCardRegistrationStepFourBinding mBinding) {
        String fareComponentIds = "";

        CommonApi.callFareComponentApi(activity,smartCardID,null,fareComponentIds, new CommonApi.OnJsonArrayApiResponseListener<SmartCardFareComponentResponse>() {
            @Override
            public void onApiSuccess(JSONArray ResponseObject) {


                Gson gson = new Gson();

                smartlistdata = new ArrayList<>();
                smartlistdata.clear();

                // Each array element is turned into a fare component with Gson. The two total
                // labels are overwritten on every pass, so they end up showing the last
                // component's values. With three components, the third one's final fares remain;
                // with an empty array, the labels keep their old text and the adapter gets an
                // empty list.
                for(int i=0; i< ResponseObject.length(); i++)
                {
                    JSONObject obj = null;
                    // A failed read is only printed; obj then stays null for the conversion below.
                    try {
                        obj = ResponseObject.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SmartCardFareComponentResponse detailsDa = gson.fromJson(String.valueOf(obj), SmartCardFareComponentResponse.class);
                    smartlistdata.add(detailsDa);
                    mBinding.tvTotalValue.setText(smartlistdata.get(i).getDecFinalFare().toString());
                    mBinding.tvFinalAmountValue.setText(""+smartlistdata.get(i).getIntFinalFare());
                }

                // The breakdown list is attached after the loop, so it shows every parsed
                // component in server order.
                setupBifurcationDataList(smartlistdata);
            }


            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(activity,errorMessage);
            }

            @Override
            public void onAuthFail() {
                // On auth failure a new token is requested, and the same call runs again only
                // after that succeeds.
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callFareDetailsApi(smartCardID, mBinding);
                    }
                });
            }
        });

    }


    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {

                // A new adapter replaces any earlier one, so a repeated fare call never stacks old
                // rows.
                bifurcationListAdapter = new BifurcationListAdapter(listdata);
                mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
            }



    private void callCardSettingApi() {
        // Requests card setting 6, and its string value goes straight into the fee field.
        CommonApi.callCardSettingsApi(activity, 6, new CommonApi.OnApiResponseListener<CardSettingResponse>() {
            @Override
            public void onApiSuccess(CardSettingResponse cardSettingResponse) {
                // A null response leaves the fee field as it was.
                if(cardSettingResponse!=null)
                    mBinding.tieCardIssuanceFees.setText(cardSettingResponse.getStrSettingValue());
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callCardSettingApi();
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(activity,errorMessage);
            }
        });
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_apply:
                // Moving on needs a non-empty final amount and a non-empty CSP field; either
                // failure shows its message and stays on this step.
                if(validateFields()){
                    ((NewSmartCardRegistrationActivity) getActivity()).updateFormProgress4();
                    NewSmartCardRequest newSmartCardRequest = ((NewSmartCardRegistrationActivity)activity).getNewSmartCardRequest();
                    // These request fields are read back from the screen: the top-up and total
                    // from the labels the fare response last wrote, the issuance fee from its
                    // field with the ₹ sign stripped.
                    newSmartCardRequest.setIntInitialTopUpAmount(mBinding.tvTotalValue.getText().toString());
                    newSmartCardRequest.setIntCardIssuanceFee(mBinding.tieCardIssuanceFees.getText().toString().replace("₹", ""));
                    newSmartCardRequest.setIntTotalAmountToBePaid(mBinding.tvFinalAmountValue.getText().toString());

                    // The CSP center object chosen earlier supplies the id, not the text shown in
                    // the field.
                    newSmartCardRequest.setIntCSPCenterID(String.valueOf(selectedCspCenter.getIntCSPCenterID()));
                    // No OTP is requested from here; this just opens the OTP screen with an empty
                    // prefix.
                    callSendOtpApi();
                }
                break;
            case R.id.tv_previous_step:
                activity.onBackPressed();
                break;
            case R.id.tie_initial_top_up:
                // checkCardTypeAndCategory returns true, so every tap fetches the top-up list for
                // the request's category.
                if(checkCardTypeAndCategory()) {
                    callTopupListCategoryWiseApi(((NewSmartCardRegistrationActivity) activity).getNewSmartCardRequest());
                }
                break;
            case R.id.tie_csp_center:
                // -1 tells callCSPCenterApi to open the picker rather than match a stored id.
                callCSPCenterApi(-1);
                break;
            case R.id.btn_cancel:
                showAlert();
                break;
        }
    }

    /**
     * id -1 opens the picker over the fresh list. Any other id scans every center and selects the
     * one with that id, and if several match the last one wins. If none match, the field and
     * selection stay unchanged.
     */
    private void callCSPCenterApi(int id) {
        CommonApi.cspCenterList(activity, new CommonApi.OnApiResponseListener<List<CSPCenterResponse>>() {
            @Override
            public void onApiSuccess(List<CSPCenterResponse> cspCenterResponses) {
                cspCenterList.clear();
                cspCenterList.addAll(cspCenterResponses);
                if(id!=-1) {
                    for (int index = 0; index < cspCenterResponses.size(); index++) {
                        if(cspCenterResponses.get(index).getIntCSPCenterID() ==id){
                            mBinding.tieCspCenter.setText(String.valueOf(cspCenterResponses.get(index).getStrCSPCenterName()));
                            selectedCspCenter = cspCenterResponses.get(index);
                        }
                    }
                }else{
                    openCSPCenterBottomSheet(cspCenterList);
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callCSPCenterApi(id);
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(activity,errorMessage);
            }
        });
    }
    /**
     * Yes finishes the host activity, which drops the whole application in progress; No only
     * closes the dialog.
     */
    private void showAlert(){
        new AlertDialog.Builder(activity)
                .setMessage(R.string.smart_card_registration_cancel_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }


    private void callTopupListCategoryWiseApi(NewSmartCardRequest newSmartCardRequest) {
        // The category id must be a numeric string, since parseInt throws otherwise.
        CommonApi.callTopupAmountListApi(activity, Integer.parseInt(newSmartCardRequest.getIntCardCategoryID()), new CommonApi.OnApiResponseListener<List<SmartCardTopUpInfo>>() {
            @Override
            public void onApiSuccess(List<SmartCardTopUpInfo> smartCardTopUpInfos) {
                topUpInfoList.clear();
                topUpInfoList.addAll(smartCardTopUpInfos);
                openTopupInfoBottomSheet(smartCardTopUpInfos);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callTopupListCategoryWiseApi(newSmartCardRequest);
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(activity,errorMessage);
            }
        });
    }
    /**
     * Resets the chosen top-up and both amount fields only when the category changed; any other
     * flag is ignored.
     */
    private void clearData(int changedData) {
        if(changedData == CHANGED_SELECTED_CARD_CATEGORY){
            selectedTopupInfo = null;
            mBinding.tieInitialTopUp.setText("");
            mBinding.tieAmountPaid.setText("");
        }
    }



    /**
     * Builds the shared category bottom sheet with search hidden. An empty list shows the no-data
     * view instead of rows. Picking a row closes the sheet, stores the choice, shows its amount
     * and recomputes the payable total.
     */
    private void openTopupInfoBottomSheet(List<SmartCardTopUpInfo> topUpInfoList) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet,null,false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.select_top_up));
        binding.llSearchVisibility.setVisibility(View.GONE);
        if(!topUpInfoList.isEmpty()) {
            binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            binding.rvTypeList.setAdapter(new TopupInfoAdapter(topUpInfoList, new TopupInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SmartCardTopUpInfo topupData) {
                    categoryBottomSheet.dismiss();
                    selectedTopupInfo = topupData;
                    mBinding.tieInitialTopUp.setText(String.valueOf(selectedTopupInfo.getIntTopUpAmount()));
                    setTotalPayableAmount(selectedTopupInfo.getIntTopUpAmount());
                }
            }));
        }else{
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        categoryBottomSheet.show();
    }

    private void setTotalPayableAmount(int intTopUpAmount) {
        // The fee field must hold a plain integer: with "50" and a top-up of 200, the total is
        // 250. A "₹" sign or a decimal in the fee text makes parseInt throw.
        int amountPaid = Integer.parseInt(mBinding.tieCardIssuanceFees.getText().toString()) + intTopUpAmount;
        mBinding.tieAmountPaid.setText(String.valueOf(amountPaid));
    }

    /**
     * Same sheet layout as the top-up picker; choosing a center sets both the field text and
     * selectedCspCenter, which the apply handler needs together.
     */
    private void openCSPCenterBottomSheet(List<CSPCenterResponse> typeDataList) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet,null,false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.select_csp_center_hint));
        binding.llSearchVisibility.setVisibility(View.GONE);
        binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        if(!typeDataList.isEmpty()) {
            binding.rvTypeList.setAdapter(new CSPCenterAdapter(typeDataList, new CSPCenterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CSPCenterResponse typeData) {
                    categoryBottomSheet.dismiss();
                    mBinding.tieCspCenter.setText(String.valueOf(typeData.getStrCSPCenterName()));
                    selectedCspCenter = typeData;
                }
            }));
        }else{
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        categoryBottomSheet.show();
    }

    private void callSendOtpApi() {
        openOtpPage("");
    }

    private void openOtpPage(String strOTPPrefix) {
        NewSmartCardRequest newSmartCardRequest = ((NewSmartCardRegistrationActivity)activity).getNewSmartCardRequest();

        if(listData !=null) {
            // Reapply passes the first earlier application's reference number so the OTP screen
            // can tie the new request to it.
            startActivity(SmartCardOtpVerificationActivity.provideIntent(activity, newSmartCardRequest, AppConstant.SmartCardOtpType.REAPPLY_CARD, strOTPPrefix, listData.get(0).getStrRequestRefNo()));
        }else {
            startActivity(SmartCardOtpVerificationActivity.provideIntent(activity, newSmartCardRequest, AppConstant.SmartCardOtpType.REGISTRATION_CARD, strOTPPrefix));
        }
    }

    private boolean validateFields() {
        boolean ok = true;
        // The old CSP error is cleared first, so a fixed field loses its message on the next
        // attempt.
        mBinding.tilCspCenter.setError(null);

        // Both checks always run, so the toast and the field error can both show at once; null
        // text skips a check.
        if(mBinding.tvFinalAmountValue.getText() != null && mBinding.tvFinalAmountValue.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(activity,getString(R.string.val_total_amount));
            ok=false;
        }

        if(mBinding.tieCspCenter.getText() != null && mBinding.tieCspCenter.getText().toString().trim().isEmpty()){
            mBinding.tilCspCenter.setError(getString(R.string.val_select_csp_center));
            ok=false;
        }
        return ok;
    }
void setData(SmartCardFareComponentResponse detailsData, FragmentCardRegistrationStepFourBinding mBinding) {

    int fareComponentMasterId = detailsData.getIntSmartCardFareComponentMasterID();

}


    /**
     * Writes one breakdown row. The value shows the tax amount followed by the rupee symbol. The
     * title gets a percentage suffix only for components that are not fixed values: a component
     * named Fee with tax value 5 shows "Fee(5%)", while a fixed one shows just "Fee".
     */
    public void setBifercationData(TextView title, TextView textView,SmartCardFareComponentResponse listdatavanue) {

        textView.setText(listdatavanue.getDecTaxAmount().toString()+" "+ ((NewSmartCardRegistrationActivity) activity).getString(R.string.rupees_symbol));
        if(!listdatavanue.getbFixedValue()) {
            title.setText(listdatavanue.getStrFareComponent() + "("+listdatavanue.getDecTaxValue()+"%)");
        }
        else {
            title.setText(listdatavanue.getStrFareComponent());

        }
    }



    private boolean checkCardTypeAndCategory() {
        return true;
    }



}
