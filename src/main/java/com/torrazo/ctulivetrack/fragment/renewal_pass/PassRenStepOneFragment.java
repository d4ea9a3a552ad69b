/*
 * Drives the first step of renewing a smart-card pass. It prefills the previous pass's pass type,
 * service type, category and frequency from the fragment arguments, and lets the user change each
 * one through a bottom-sheet list fetched from one sync endpoint with a different intMasterID,
 * plus pick an activation date. Each of the four picks starts a fare lookup once a frequency ID is
 * set, and callFareDetailsApi numbers every lookup with fareRequestSeq so only the latest reply
 * fills smartPassFareResponses. On Next the fields are validated and the user confirms if any
 * choice changed. redirectToSendFragment then copies the choices, the previous pass's station,
 * area and route IDs and the first fare entry into the host activity's request and opens step two.
 */
package com.torrazo.ctulivetrack.fragment.renewal_pass;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.CategoryDetailAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.FrequencyDetailAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.PassTypeAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewPassRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.ServiceTypeAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CategoryDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.FrequencyDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartPassRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.PassTypeDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ServiceTypeDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartPassFareResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.databinding.FragmentPassRenewalStepOneBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.utils.DateTimeUtils;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Holds the current choices in plain fields that the bottom-sheet handlers write and
 * redirectToSendFragment reads, so the on-screen text and the IDs sent onward stay in step only
 * through those handlers and setData.
 */
public class PassRenStepOneFragment extends BaseDataBindingFragment implements View.OnClickListener {

    private FragmentPassRenewalStepOneBinding mBinding;
    /**
     * Number of years subtracted from now in isAgeEligible to find the latest allowed birth time.
     */
    private final int minRequiredAge = 6;
    /**
     * Parcelable list from the "listData" argument; only its first entry is read, and only when a
     * previous pass is supplied.
     */
    ArrayList<PassTypeDetailsResponse> passTypeDetailsResponses = null;
    /**
     * Previous pass parsed from the "data" argument; it stays null when that argument is absent,
     * and redirectToSendFragment then refuses to continue because station, area and route IDs come
     * from it.
     */
    RenewalPassListResponse appliedCardListResponse = null;
    private PassTypeDetailsResponse passTypeDetailsResponsee;
    private ServiceTypeDetailsResponse serviceTypeDetailsResponsee;
    private CategoryDetailsResponse categoryDetailsResponsee;
    private FrequencyDetailsResponse frequencyDetailsResponsee;

    /**
     * The IDs start at 0, meaning nothing chosen; validateFare treats an intFrequencyID of 0 or
     * less as no frequency, so no fare lookup runs until one is set.
     */
    int intPassTypeID = 0;
    int intServiceTypeID = 0;
    int intCategoryID = 0;
    int intFrequencyID = 0;
    /**
     * Validity length of the chosen frequency; redirectToSendFragment adds it to the activation
     * date to get the expiry, and leaves the expiry equal to the activation date when it is 0.
     */
    int intFrequencyInDays = 0;
    String strPassType = "";
    String strServiceType = "";
    String strCategory = "";
    String strFrequency = "";
    /**
     * Backing list for the pass type sheet. It is cleared before each fetch and refilled only on a
     * non-empty reply. The matching flag is set on every pick, even if the same value is picked
     * again, and feeds getConfirmMessage.
     */
    private List<PassTypeDetailsResponse> passTypeDetailsResponses1 = new ArrayList<>();
    private boolean isPassTypeChanged = false;

    /**
     * Service type list and change flag, filled and set the same way as the pass type pair above.
     */
    private List<ServiceTypeDetailsResponse> serviceTypeDetailsResponses1 = new ArrayList<>();
    private boolean isServiceTypeChnaged = false;

    /**
     * Category list and change flag, filled and set the same way as the pass type pair above.
     */
    private List<CategoryDetailsResponse> categoryDetailsResponses1 = new ArrayList<>();
    private boolean isCategoryChnaged = false;

    /**
     * Frequency list and change flag, filled and set the same way as the pass type pair above.
     */
    private List<FrequencyDetailsResponse> frequencyDetailsResponses1 = new ArrayList<>();
    private boolean isFrequencyChanged = false;

    /**
     * Holds the entries of the fare lookup for the current choices, or null until it succeeds.
     */
    ArrayList<SmartPassFareResponse> smartPassFareResponses = null;
    /**
     * Counter of fare lookups. Each call of callFareDetailsApi takes the next value, and a reply
     * is applied only if its number still equals this counter. Example: a category pick starts
     * lookup 1 and a frequency pick starts lookup 2 before 1 answers, so lookup 1's reply is
     * dropped.
     */
    private int fareRequestSeq = 0;

    /**
     * Layout resource this fragment inflates, handed to the base class.
     */
    @Override
    protected int getFragmentView() {
        return R.layout.fragment_pass_renewal_step_one;
    }

    /**
     * Keeps the binding for all later view access and registers this fragment as the click
     * handler, so layout clicks on the fields and the Next button reach onClick.
     */
    @Override
    public void provideDataBindingInstance(ViewDataBinding binding) {
        mBinding = (FragmentPassRenewalStepOneBinding) binding;
        mBinding.setClick(this);
    }


    /**
     * Reads the card number and, if present, the previous pass as JSON. With a previous pass every
     * choice is prefilled through setData; without it only the card number is shown and all
     * choices start empty.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PreferenceUtil.getPref(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            passTypeDetailsResponses = bundle.getParcelableArrayList("listData");
            String strCardNo = bundle.getString("cardNo");

            String data = bundle.getString("data");

            if (data != null) {
                // Convert JSON string back to RenewalPassListResponse object
                Gson gson = new Gson();
                appliedCardListResponse = gson.fromJson(data, RenewalPassListResponse.class);
                setData(passTypeDetailsResponses.get(0), strCardNo, appliedCardListResponse);
            } else {
                mBinding.txtCardNoo.setText(strCardNo);
            }
        }
    }

    /**
     * Prefills the fields and IDs from the previous pass, shows that pass's single journey fare
     * until a fresh fare arrives, and starts a fare lookup when the previous frequency ID is above
     * 0. The change flags stay false here, so the confirmation only lists fields the user picks
     * afterwards.
     */
    private void setData(PassTypeDetailsResponse listData, String strCardNo, RenewalPassListResponse appliedCardListResponse) {
        mBinding.txtCardNoo.setText(strCardNo);

        intPassTypeID = appliedCardListResponse.getIntPassTypeID();
        strPassType = appliedCardListResponse.getStrPassType();
        mBinding.tiePassType.setText(strPassType);

        intServiceTypeID = appliedCardListResponse.getIntServiceTypeID();
        strServiceType = appliedCardListResponse.getStrServiceName();
        mBinding.tieServiceType.setText(strServiceType);

        intCategoryID = appliedCardListResponse.getIntHHTicketCategoryID();
        strCategory = appliedCardListResponse.getStrTicketCategory();
        mBinding.tieCategory.setText(strCategory);

        intFrequencyID = appliedCardListResponse.getIntFrequencyID();
        strFrequency = appliedCardListResponse.getStrFrequencyName();
        mBinding.tieFrequency.setText(strFrequency);

        intFrequencyInDays = appliedCardListResponse.getIntFrequencyInDays();

        int intSingleJourneyFare = appliedCardListResponse.getIntSingleJourneyFare();
        mBinding.tvPassCategoryAmount.setText(intSingleJourneyFare + "");

        if (validateFare()) {
            callFareDetailsApi("1", intPassTypeID + "", intServiceTypeID + "", "" + intCategoryID, "" + intFrequencyID, "8", mBinding);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Routes taps on the four choice fields to their fetch-and-pick flows, on the date field to
     * the date picker, and on Next to validation, confirmation and the move to step two.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tie_pass_type:

                callPassTypesApi();
                break;

            case R.id.tie_service_type:

                callServiceTypesApi();
                break;

            case R.id.tie_category:
                callCategoryApi();
                break;

            case R.id.tie_frequency:
                callFrequencyApi();
                break;

            case R.id.tie_activationdate:
                openDatePickerDialog();
                break;

            // validateFields marks every empty field, not only the first, so all missing inputs
            // show at once; once they pass, old error marks are cleared before moving on.
            case R.id.btn_next:
                if (validateFields()) {

                    mBinding.tiePassType.setError(null);
                    mBinding.tieServiceType.setError(null);
                    mBinding.tieCategory.setError(null);
                    mBinding.tieFrequency.setError(null);
                    mBinding.tieActivationdate.setError(null);
                    String confirmMessage = getConfirmMessage();
                    // An empty message means no choice was changed from the previous pass, so step
                    // two opens without asking.
                    if (!confirmMessage.equalsIgnoreCase("")) {
                        String strMsg = confirmMessage + "\n\n";
                        strMsg += "Once Confirmed,request cannot be changed.Are you sure,you want to initiate renewal with new details.";
                        // The dialog cannot be dismissed outside its buttons, so the user must
                        // either confirm, which moves to step two, or cancel, which stays on this
                        // step.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                        builder.setMessage(strMsg)
                                .setCancelable(false)
                                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        redirectToSendFragment();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        // Create the AlertDialog object and show it
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        redirectToSendFragment();
                    }
                }
                break;
        }
    }


    /**
     * Fills the host activity's NewSmartPassRequest and opens step two. It stops with a toast when
     * no fare has arrived for the current choices, which includes a lookup still pending or one
     * that failed, or when no previous pass was given, since both supply fields below.
     */
    private void redirectToSendFragment() {
        if (smartPassFareResponses == null || smartPassFareResponses.isEmpty()) {
            ToastUtil.showToast(activity, "Fare details are not available. Please try again.");
            return;
        }
        if (appliedCardListResponse == null) {
            ToastUtil.showToast(activity, "Previous pass details are not available.");
            return;
        }

        // The picker writes day/month/year, and the request takes month/day/year, so the text is
        // converted before the expiry is computed from it.
        String strDate = mBinding.tieActivationdate.getText().toString();
        String MM_strActivationDate = DateTimeUtils.convertDateFormat(strDate, "dd/MM/yyyy",
                "MM/dd/yyyy");
        String MM_strExpiryDate = MM_strActivationDate;
        // With a frequency of 30 days, DateTimeUtils.addDay is given the converted activation date
        // and 30; with 0 days the expiry is sent equal to the activation date.
        if (intFrequencyInDays > 0) {
            MM_strExpiryDate = DateTimeUtils.addDay(MM_strActivationDate, intFrequencyInDays);
        }
        System.out.println("MM_strActivationDate : " + MM_strActivationDate + ",Expiry : " + MM_strExpiryDate);
        MySharedPreferences pref = PreferenceUtil.getPref(getActivity());
        // The host must be a RenewPassRegistrationActivity; the request object it returns is
        // filled in place and is what later steps get from the same activity.
        NewSmartPassRequest newSmartPassRequest = ((RenewPassRegistrationActivity) activity).getNewSmartPassRequest();
        newSmartPassRequest.setIntClientID("1");
        newSmartPassRequest.setIntRequestedByUserID("1");
        newSmartPassRequest.setStrCardNo("" + mBinding.txtCardNoo.getText().toString());

        newSmartPassRequest.setIntPassTypeID("" + intPassTypeID);
        newSmartPassRequest.setStrPassType("" + strPassType);

        newSmartPassRequest.setIntServiceTypeID("" + intServiceTypeID);
        newSmartPassRequest.setStrServiceType("" + strServiceType);

        newSmartPassRequest.setIntCategoryID("" + intCategoryID);
        newSmartPassRequest.setStrCategory("" + strCategory);

        newSmartPassRequest.setIntFrequencyID("" + intFrequencyID);
        newSmartPassRequest.setStrFrequency("" + strFrequency);

        newSmartPassRequest.setStrActiviationDate("" + MM_strActivationDate);
        newSmartPassRequest.setDtePassExpiryDate("" + MM_strExpiryDate);

        // The mobile number comes from the stored user preferences and is sent as an empty string
        // when none is stored.
        newSmartPassRequest.setStrMobileNo("" + pref.getString("USER_MOBILE_NO", ""));


        // Reads only the first entry of smartPassFareResponses, which is checked above to hold at
        // least one entry. That list is replaced on every successful lookup, so this
        // uses the fare for the latest choice of pass type, service type, category and frequency.
        newSmartPassRequest.setIntPassFrequencyConfigurationID("" + smartPassFareResponses.get(0).getIntPassFrequencyConfigurationID());
        newSmartPassRequest.setIntPassConfigID(smartPassFareResponses.get(0).getIntPassConfigID() + "");
        // Station, area and route IDs are not offered for change on this step, so they are taken
        // unchanged from the previous pass.
        newSmartPassRequest.setIntFromStationID("" + appliedCardListResponse.getIntFromStationID());
        newSmartPassRequest.setIntToStationID("" + appliedCardListResponse.getIntToStationID());

        newSmartPassRequest.setIntSingleJourneyFare("" + smartPassFareResponses.get(0).getIntSingleJourneyFare());
        newSmartPassRequest.setIntPassAreaID("" + appliedCardListResponse.getIntPassAreaID());
        newSmartPassRequest.setIntMaxCreditJourney("" + smartPassFareResponses.get(0).getIntMaxCreditJourney());
        newSmartPassRequest.setbUnlimitedTravel("" + smartPassFareResponses.get(0).getbUnlimitedTravel());
        newSmartPassRequest.setIntMaxTripPerDay("" + smartPassFareResponses.get(0).getIntMaxTripsPerDay());
        newSmartPassRequest.setStrSelectedRouteID("" + appliedCardListResponse.getStrSelectedRouteID());


        // Step two receives the card number and the pass fare amount of the same first fare entry
        // used above.
        addFragment(this, R.id.fragment_container, ((RenewPassRegistrationActivity) getActivity()).getCardRegStepTwoFragment(mBinding.txtCardNoo.getText().toString(), smartPassFareResponses.get(0).getDecPassFareAmount() + ""));
    }


    /**
     * Builds the confirmation text from the change flags in a fixed order. Example: with pass type
     * and frequency changed, the list prints as "[Pass Type, Frequency]", brackets are stripped
     * and ", " becomes ",", giving "You are changing your Pass Type,Frequency". With no flag set
     * it returns an empty string.
     */
    private String getConfirmMessage() {
        String message = "You are changing your ";
        ArrayList<String> strList = new ArrayList<>();
        if (isPassTypeChanged)
            strList.add("Pass Type");

        if (isServiceTypeChnaged)
            strList.add("Service Type");

        if (isCategoryChnaged)
            strList.add("Category");

        if (isFrequencyChanged)
            strList.add("Frequency");

        if (strList.size() > 0) {
            message += strList.toString().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll(", ", ",");
            return message;
        }
        return "";
    }

    /**
     * Checks all five fields without stopping early and sets an error on each empty one. A field
     * whose text is null is not flagged, and text made only of spaces counts as empty.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (mBinding.tiePassType.getText() != null && mBinding.tiePassType.getText().toString().trim().isEmpty()) {
            isValid = false;
            mBinding.tiePassType.setError("Please select pass type");
        }

        if (mBinding.tieServiceType.getText() != null && mBinding.tieServiceType.getText().toString().trim().isEmpty()) {
            isValid = false;
            mBinding.tieServiceType.setError("Please select service type");
        }
        if (mBinding.tieCategory.getText() != null && mBinding.tieCategory.getText().toString().trim().isEmpty()) {
            isValid = false;
            mBinding.tieCategory.setError("Please select category");
        }
        if (mBinding.tieFrequency.getText() != null && mBinding.tieFrequency.getText().toString().trim().isEmpty()) {
            isValid = false;
            mBinding.tieFrequency.setError("Please select frequency");
        }
        if (mBinding.tieActivationdate.getText() != null && mBinding.tieActivationdate.getText().toString().trim().isEmpty()) {
            isValid = false;
            mBinding.tieActivationdate.setError("Please select activation date");
        }
        return isValid;
    }


    /**
     * Opens on today's date and sets the minimum to the current time, so earlier days cannot be
     * picked. The month from the picker starts at 0, hence the +1; the text is not zero-padded, so
     * the first month shows as 1.
     */
    private void openDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mBinding.tieActivationdate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Moves the calendar back minRequiredAge years from now and returns true when birthTime is at
     * or before that instant; a birth time exactly six years ago passes.
     */
    private boolean isAgeEligible(long birthTime) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.YEAR, -minRequiredAge);
        return birthTime <= calender.getTimeInMillis();
    }

    /**
     * Fetches pass types with intMasterID 21 and the stored user ID parsed as the client ID. The
     * list is cleared first, so a failed or empty reply leaves it empty and opens no sheet.
     */
    private void callPassTypesApi() {
        HashMap<String, Object> reqParams = ApiParams.provideRequestHashMap();
        reqParams.put("intMasterID", 21);
        reqParams.put("intClientID", Integer.parseInt(String.valueOf(PreferenceUtil.getUserId(activity))));
        reqParams.put("strDeviceNo", "");
        reqParams.put("dteModifiedDate", null);
        if (passTypeDetailsResponses1 != null) {
            passTypeDetailsResponses1.clear();
        }
        new ApiCallListener(activity).executeGenericJsonApiCallWithToken(Request.Method.POST,
                reqParams, "https://smartcard-api.example//api/SmartCard/MasterSync",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<PassTypeDetailsResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<PassTypeDetailsResponse>> response, String message) {
                        List<PassTypeDetailsResponse> list = response.getData();
                        // An empty reply opens nothing, so the sheet's no-data view is not reached
                        // from this path.
                        if (!list.isEmpty()) {
                            passTypeDetailsResponses1.clear();
                            passTypeDetailsResponses1.addAll(list);
                            openCardTypeBottomSheet(passTypeDetailsResponses1);
                        }
                    }

                    // On an expired session the call re-authenticates and then repeats the whole
                    // fetch, which clears and reloads the list again.
                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callPassTypesApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, String errorCode) {
                        ToastUtil.showToast(activity, message);
                    }

                }, PassTypeDetailsResponse.class);
    }

    /**
     * Shows pass types in the shared bottom-sheet layout with search hidden. A pick closes the
     * sheet, stores the item, writes its name and ID into the fields, marks pass type as changed
     * and starts a new fare lookup if a frequency is set.
     */
    private void openCardTypeBottomSheet(List<PassTypeDetailsResponse> passTypeDetailsResponses) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText("Select Pass Type");
        binding.llSearchVisibility.setVisibility(View.GONE);
        if (passTypeDetailsResponses == null || passTypeDetailsResponses.isEmpty()) {
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            binding.rvTypeList.setAdapter(new PassTypeAdapter(passTypeDetailsResponses, new OnItemClickListener<PassTypeDetailsResponse>() {
                @Override
                public void onItemClick(PassTypeDetailsResponse item) {
                    categoryBottomSheet.dismiss();
                    passTypeDetailsResponsee = item;
                    mBinding.tiePassType.setText(passTypeDetailsResponsee.getStrPassType());

                    intPassTypeID = passTypeDetailsResponsee.getIntPassTypeID();
                    strPassType = passTypeDetailsResponsee.getStrPassType();
                    isPassTypeChanged = true;
                    // Any earlier fare is dropped as soon as callFareDetailsApi starts, so Next
                    // cannot use a fare for the old pass type.
                    if (validateFare()) {
                        callFareDetailsApi("1", intPassTypeID + "", intServiceTypeID + "", "" + intCategoryID, "" + intFrequencyID, "8", mBinding);
                    }
                }
            }));
        }
        categoryBottomSheet.show();
    }

    /**
     * Same fetch flow as callPassTypesApi, with intMasterID 20, feeding the service type sheet.
     */
    private void callServiceTypesApi() {
        HashMap<String, Object> reqParams = ApiParams.provideRequestHashMap();
        reqParams.put("intMasterID", 20);
        reqParams.put("intClientID", Integer.parseInt(String.valueOf(PreferenceUtil.getUserId(activity))));
        reqParams.put("strDeviceNo", "");
        reqParams.put("dteModifiedDate", null);
        if (serviceTypeDetailsResponses1 != null) {
            serviceTypeDetailsResponses1.clear();
        }
        new ApiCallListener(activity).executeGenericJsonApiCallWithToken(Request.Method.POST,
                reqParams, "https://smartcard-api.example//api/SmartCard/MasterSync",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<ServiceTypeDetailsResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<ServiceTypeDetailsResponse>> response, String message) {
                        List<ServiceTypeDetailsResponse> list = response.getData();
                        if (!list.isEmpty()) {
                            serviceTypeDetailsResponses1.clear();
                            serviceTypeDetailsResponses1.addAll(list);
                            openServiceTypeBottomSheet(serviceTypeDetailsResponses1);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callServiceTypesApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, String errorCode) {
                        ToastUtil.showToast(activity, message);
                    }

                }, ServiceTypeDetailsResponse.class);
    }

    /**
     * Service type sheet; a pick updates the service type ID and name, marks it changed and starts
     * a fare lookup if a frequency is set.
     */
    private void openServiceTypeBottomSheet(List<ServiceTypeDetailsResponse> serviceTypeDetailsResponses) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText("Select Service Type");
        binding.llSearchVisibility.setVisibility(View.GONE);
        if (serviceTypeDetailsResponses == null || serviceTypeDetailsResponses.isEmpty()) {
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            binding.rvTypeList.setAdapter(new ServiceTypeAdapter(serviceTypeDetailsResponses, new OnItemClickListener<ServiceTypeDetailsResponse>() {
                @Override
                public void onItemClick(ServiceTypeDetailsResponse item) {
                    categoryBottomSheet.dismiss();
                    serviceTypeDetailsResponsee = item;
                    mBinding.tieServiceType.setText(serviceTypeDetailsResponsee.getStrServiceName());

                    intServiceTypeID = serviceTypeDetailsResponsee.getIntServiceTypeID();
                    strServiceType = serviceTypeDetailsResponsee.getStrServiceName();
                    isServiceTypeChnaged = true;
                    if (validateFare()) {
                        callFareDetailsApi("1", intPassTypeID + "", intServiceTypeID + "", "" + intCategoryID, "" + intFrequencyID, "8", mBinding);
                    }
                }
            }));
        }
        categoryBottomSheet.show();
    }

    /**
     * Same fetch flow as callPassTypesApi, with intMasterID 9, feeding the category sheet.
     */
    private void callCategoryApi() {
        HashMap<String, Object> reqParams = ApiParams.provideRequestHashMap();
        reqParams.put("intMasterID", 9);
        reqParams.put("intClientID", Integer.parseInt(String.valueOf(PreferenceUtil.getUserId(activity))));
        reqParams.put("strDeviceNo", "");
        reqParams.put("dteModifiedDate", null);
        if (categoryDetailsResponses1 != null) {
            categoryDetailsResponses1.clear();
        }
        new ApiCallListener(activity).executeGenericJsonApiCallWithToken(Request.Method.POST,
                reqParams, "https://smartcard-api.example//api/SmartCard/MasterSync",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CategoryDetailsResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<CategoryDetailsResponse>> response, String message) {
                        List<CategoryDetailsResponse> list = response.getData();
                        if (!list.isEmpty()) {
                            categoryDetailsResponses1.clear();
                            categoryDetailsResponses1.addAll(list);
                            openCategoryBottomSheet(categoryDetailsResponses1);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callCategoryApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, String errorCode) {
                        ToastUtil.showToast(activity, message);
                    }

                }, CategoryDetailsResponse.class);
    }

    /**
     * Category sheet; the picked item's ticket category ID and name become the category sent
     * onward, and a fare lookup starts if a frequency is set.
     */
    private void openCategoryBottomSheet(List<CategoryDetailsResponse> categoryDetailsResponses) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText("Select Category");
        binding.llSearchVisibility.setVisibility(View.GONE);
        if (categoryDetailsResponses == null || categoryDetailsResponses.isEmpty()) {
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            binding.rvTypeList.setAdapter(new CategoryDetailAdapter(categoryDetailsResponses, new OnItemClickListener<CategoryDetailsResponse>() {
                @Override
                public void onItemClick(CategoryDetailsResponse item) {
                    categoryBottomSheet.dismiss();
                    categoryDetailsResponsee = item;
                    mBinding.tieCategory.setText(categoryDetailsResponsee.getStrTicketCategory());

                    intCategoryID = categoryDetailsResponsee.getIntTicketCategoryID();
                    strCategory = categoryDetailsResponsee.getStrTicketCategory();
                    isCategoryChnaged = true;
                    if (validateFare()) {
                        callFareDetailsApi("1", intPassTypeID + "", intServiceTypeID + "", "" + intCategoryID, "" + intFrequencyID, "8", mBinding);
                    }
                }
            }));
        }
        categoryBottomSheet.show();
    }

    /**
     * Same fetch flow as callPassTypesApi, with intMasterID 22, feeding the frequency sheet.
     */
    private void callFrequencyApi() {
        HashMap<String, Object> reqParams = ApiParams.provideRequestHashMap();
        reqParams.put("intMasterID", 22);
        reqParams.put("intClientID", Integer.parseInt(String.valueOf(PreferenceUtil.getUserId(activity))));
        reqParams.put("strDeviceNo", "");
        reqParams.put("dteModifiedDate", null);
        if (frequencyDetailsResponses1 != null) {
            frequencyDetailsResponses1.clear();
        }
        new ApiCallListener(activity).executeGenericJsonApiCallWithToken(Request.Method.POST,
                reqParams, "https://smartcard-api.example//api/SmartCard/MasterSync",
                new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<FrequencyDetailsResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<FrequencyDetailsResponse>> response, String message) {
                        List<FrequencyDetailsResponse> list = response.getData();
                        if (!list.isEmpty()) {
                            frequencyDetailsResponses1.clear();
                            frequencyDetailsResponses1.addAll(list);
                            openFrequencyBottomSheet(frequencyDetailsResponses1);
                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callFrequencyApi();
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, String errorCode) {
                        ToastUtil.showToast(activity, message);
                    }

                }, FrequencyDetailsResponse.class);
    }

    /**
     * Frequency sheet; a pick also updates intFrequencyInDays, which sets the expiry date, and
     * because the picked ID is normally above 0 this is the pick that first allows a fare lookup
     * when no previous pass was prefilled.
     */
    private void openFrequencyBottomSheet(List<FrequencyDetailsResponse> frequencyDetailsResponses) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(binding.getRoot());
        binding.tvTitle.setText("Select Frequency");
        binding.llSearchVisibility.setVisibility(View.GONE);
        if (frequencyDetailsResponses == null || frequencyDetailsResponses.isEmpty()) {
            binding.rvTypeList.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            binding.rvTypeList.setAdapter(new FrequencyDetailAdapter(frequencyDetailsResponses, new OnItemClickListener<FrequencyDetailsResponse>() {
                @Override
                public void onItemClick(FrequencyDetailsResponse item) {
                    categoryBottomSheet.dismiss();
                    frequencyDetailsResponsee = item;
                    mBinding.tieFrequency.setText(frequencyDetailsResponsee.getStrFrequencyName());

                    intFrequencyID = frequencyDetailsResponsee.getIntFrequencyID();
                    strFrequency = frequencyDetailsResponsee.getStrFrequencyName();
                    intFrequencyInDays = frequencyDetailsResponsee.getIntFrequencyInDays();
                    isFrequencyChanged = true;
                    if (validateFare()) {
                        callFareDetailsApi("1", intPassTypeID + "", intServiceTypeID + "", "" + intCategoryID, "" + intFrequencyID, "8", mBinding);
                    }
                }
            }));
        }
        categoryBottomSheet.show();
    }

    /**
     * Arguments are passed on in the same order to the fare service, as text. An auth failure
     * re-authenticates and asks again; another API failure shows its message, and no fare list is
     * set by that call.
     */
    private void callFareDetailsApi(String intPassMediaID, String intPassTypeID, String intServiceTypeID, String intHHTicketCategoryID, String intPassFrequencyID, String strCityID, FragmentPassRenewalStepOneBinding binding) {
        // Taking the next number and clearing the fare list before the request means Next sees no
        // fare until this lookup, and only this one, succeeds.
        final int requestSeq = ++fareRequestSeq;
        smartPassFareResponses = null;


        CommonApi.getFareAmtApi(activity, intPassMediaID, intPassTypeID, intServiceTypeID, intHHTicketCategoryID, intPassFrequencyID, strCityID,
                new CommonApi.OnJsonArrayApiResponseListener<SmartPassFareResponse>() {
                    @Override
                    public void onApiSuccess(JSONArray fareList) {
                        // A reply for a lookup that has since been replaced is ignored, so an
                        // older, slower reply cannot overwrite the fare of the newer choice.
                        if (requestSeq != fareRequestSeq) {
                            return;
                        }
                        Gson gson = new Gson();
                        // A fresh list is built on every success so entries from an earlier choice
                        // never stay behind. The field is cleared when a lookup starts, so a
                        // pending or failed lookup leaves no fare.
                        smartPassFareResponses = new ArrayList<>();
                        smartPassFareResponses.clear();
                        for (int i = 0; i < fareList.length(); i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = fareList.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SmartPassFareResponse fareResponse = gson.fromJson(String.valueOf(jsonObject), SmartPassFareResponse.class);
                            smartPassFareResponses.add(fareResponse);

                            // Each entry overwrites the shown amount, so after the loop the screen
                            // shows the single journey fare of the last entry in the reply.
                            binding.lnPassCategoryAmt.setVisibility(View.VISIBLE);
                            binding.tvPassCategoryAmount.setText(smartPassFareResponses.get(i).getIntSingleJourneyFare() + "");

                        }
                    }

                    @Override
                    public void onAuthFail() {
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                // The repeat after re-authentication runs only if no newer lookup
                                // started meanwhile, and it takes a fresh number of its own.
                                if (requestSeq == fareRequestSeq) {
                                    callFareDetailsApi(intPassMediaID, intPassTypeID, intServiceTypeID, intHHTicketCategoryID, intPassFrequencyID, strCityID, binding);
                                }
                            }
                        });
                    }

                    @Override
                    public void onApiFailure(String message, String errorCode) {
                        // Failures of replaced lookups stay silent, so only the current lookup's
                        // error reaches the user.
                        if (requestSeq == fareRequestSeq) {
                            ToastUtil.showToast(activity, message);
                        }
                    }
                });
    }

    // The fare is looked up only once a frequency has been chosen
    private boolean validateFare() {
        boolean isValid = false;
        try {
            if (intFrequencyID > 0)
                isValid = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

}
