/*
 * Third step of the smart card registration form. It collects the address, the pincode and a
 * country, state and city. When the view is created, one POST call loads the full country, state
 * and city lists. The first country and the first state are then selected, and with an applied
 * card in the arguments, its state and city are matched by id. The state and city bottom sheets
 * show only the entries under the currently selected parent, and changing a parent clears its
 * children. On Next, the validated values go into the activity's shared request and step four is
 * added.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.CountryStateCityAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepThreeBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.android.volley.Request;

public class SmartCardRegStepThreeFragment extends BaseDataBindingFragment implements View.OnClickListener, View.OnTouchListener {

    private FragmentCardRegistrationStepThreeBinding mBinding;

    /**
     * Complete lists from the last successful API call, cleared and refilled each time. Filtering
     * for the sheets happens on demand from these lists.
     */
    private List<CountryStateCityResponse.CountryStateCityData> listOfCountries = new ArrayList<>();
    private List<CountryStateCityResponse.CountryStateCityData> listOfStates = new ArrayList<>();
    private List<CountryStateCityResponse.CountryStateCityData> listOfCities = new ArrayList<>();
    /**
     * Current picks. validateFields requires all three, and onClick reads their ids only after it
     * passes.
     */
    private CountryStateCityResponse.CountryStateCityData selectedCountry;
    private CountryStateCityResponse.CountryStateCityData selectedState;
    private CountryStateCityResponse.CountryStateCityData selectedCity;
    /**
     * Sheet type codes. They choose the sheet title and which selection setSelectedData updates.
     */
    private static final int COUNTRY_DATA_BOTTOM_SHEET = 0;
    private static final int STATE_DATA_BOTTOM_SHEET = 1;
    private static final int CITY_DATA_BOTTOM_SHEET = 2;


    /**
     * Parcelable list from the arguments. Only its first element is read for address, pincode and
     * location ids.
     */
    ArrayList<AppliedCardDetailsResponse> listData  = null;

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_card_registration_step_three;
    }

    @Override
    public void provideDataBindingInstance(ViewDataBinding viewDataBinding) {
        mBinding = (FragmentCardRegistrationStepThreeBinding) viewDataBinding;
        mBinding.setClick(this);
        // The address field also gets a touch listener so that it can scroll inside the scrolling
        // page (see onTouch).
        mBinding.tieAddress.setOnTouchListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle!=null){
            listData = bundle.getParcelableArrayList("listData");
            // These rely on a non-empty list under "listData", because get(0) is read without a
            // check.
            mBinding.tieAddress.setText(listData.get(0).getStrAddress());
            mBinding.tiePincode.setText(listData.get(0).getIntPincode());

            // The applied card is passed on so the callback can preselect its state and city once
            // the lists arrive.
            callCountryStateCityApi(activity,listData.get(0));
        }else {
            callCountryStateCityApi(activity,null);
        }




    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_step:
                // Returning to step two goes through the activity's back handling rather than
                // replacing the fragment directly.
                activity.onBackPressed();
                break;
            case R.id.btn_next:
                // When this returns true, country, state and city are all non-null, so the id
                // reads below cannot meet a null selection.
                if (validateFields()) {
                    NewSmartCardRequest newSmartCardRequest = ((NewSmartCardRegistrationActivity) activity).getNewSmartCardRequest();
                    // Ids are stored in the request as strings.
                    newSmartCardRequest.setIntCountryID(String.valueOf(selectedCountry.getIntCountryId()));
                    newSmartCardRequest.setIntStateID(String.valueOf(selectedState.getIntStateId()));
                    newSmartCardRequest.setIntCityID(String.valueOf(selectedCity.getIntCityId()));
                    newSmartCardRequest.setIntPincode(mBinding.tiePincode.getText().toString());
                    newSmartCardRequest.setStrAddress(mBinding.tieAddress.getText().toString());

                    addFragment(SmartCardRegStepThreeFragment.this, R.id.fragment_container, ((NewSmartCardRegistrationActivity) activity).getCardRegStepFourFragment());
                }
                break;

            case R.id.tie_country:
                openBottomSheet(listOfCountries, COUNTRY_DATA_BOTTOM_SHEET);
                break;
            case R.id.tie_state:
                // The state sheet needs a country and the city sheet needs a state, because each
                // list is filtered by its parent's id.
                if (selectedCountry != null) {
                    openBottomSheet(filterStates(), STATE_DATA_BOTTOM_SHEET);
                } else ToastUtil.showToast(activity, "Please select country first");
                break;
            case R.id.tie_city:
                if (selectedState != null) {
                    openBottomSheet(filterCities(), CITY_DATA_BOTTOM_SHEET);
                } else ToastUtil.showToast(activity, "Please select state first");
                break;
        }
    }


    /**
     * Builds a new list of the states whose country id equals the selected country's. For example,
     * country 1 gives only the states with country id 1. An empty result makes the sheet show its
     * no-data view.
     */
    private List<CountryStateCityResponse.CountryStateCityData> filterStates() {
        List<CountryStateCityResponse.CountryStateCityData> ret = new ArrayList<>();
        for (CountryStateCityResponse.CountryStateCityData data : listOfStates) {
            if (data.getIntCountryId() == selectedCountry.getIntCountryId()) ret.add(data);
        }
        return ret;
    }

    /**
     * Same filtering one level down: cities whose state id equals the selected state's.
     */
    private List<CountryStateCityResponse.CountryStateCityData> filterCities() {
        List<CountryStateCityResponse.CountryStateCityData> ret = new ArrayList<>();
        for (CountryStateCityResponse.CountryStateCityData data : listOfCities) {
            if (data.getIntStateId() == selectedState.getIntStateId()) ret.add(data);
        }
        return ret;
    }

    /**
     * A new dialog and binding are made on every call. type is final so the item click callback
     * can route the pick to the right selection.
     */
    private void openBottomSheet(List<CountryStateCityResponse.CountryStateCityData> listOfData, final int type) {
        BottomSheetDialog categoryBottomSheet;
        CategoryBottomsheetBinding bottomSheetBinding;
        categoryBottomSheet = new BottomSheetDialog(activity);
        bottomSheetBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomSheetBinding.getRoot());
        setBottomSheetTitle(bottomSheetBinding, type);
        // These sheets use no search, so the search row is hidden.
        bottomSheetBinding.llSearchVisibility.setVisibility(View.GONE);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        bottomSheetBinding.rvTypeList.addItemDecoration(dividerItemDecoration);
        if (!listOfData.isEmpty()) {
            bottomSheetBinding.rvTypeList.setAdapter(new CountryStateCityAdapter(listOfData, new OnItemClickListener <CountryStateCityResponse.CountryStateCityData>() {
                @Override
                public void onItemClick(CountryStateCityResponse.CountryStateCityData data) {
                    // The sheet closes before the pick is applied. setSelectedData then updates
                    // the field text and any dependent selections.
                    categoryBottomSheet.dismiss();
                    setSelectedData(type, data);
                }
            }));
        } else {
            // With no entries, the list is hidden and the no-data message is shown instead of an
            // empty list.
            bottomSheetBinding.rvTypeList.setVisibility(View.GONE);
            bottomSheetBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        categoryBottomSheet.show();
    }

    /**
     * Shared by the sheet clicks and the API callback. A parent change clears its children only
     * when the id actually differs, so re-picking the same entry keeps the children.
     */
    private void setSelectedData(int type, CountryStateCityResponse.CountryStateCityData data) {
        switch (type) {
            case COUNTRY_DATA_BOTTOM_SHEET:
                // Switching to a different country clears the state and city, so that values from
                // the previous country are not kept.
                if (selectedCountry != null && selectedCountry.getIntCountryId() != data.getIntCountryId()) {
                    selectedState = null;
                    mBinding.tieState.setText("");
                    selectedCity = null;
                    mBinding.tieCity.setText("");
                }
                selectedCountry = data;
                mBinding.tieCountry.setText(data.getStrName());
                break;
            case STATE_DATA_BOTTOM_SHEET:
                // A different state clears the city, because the old city may not belong to the
                // new state.
                if (selectedState != null && selectedState.getIntStateId() != data.getIntStateId()) {
                    selectedCity = null;
                    mBinding.tieCity.setText("");
                }
                selectedState = data;
                mBinding.tieState.setText(data.getStrName());
                break;
            case CITY_DATA_BOTTOM_SHEET:
                // City has no children, so it is simply replaced.
                selectedCity = data;
                mBinding.tieCity.setText(data.getStrName());
                break;
        }
    }

    private void setBottomSheetTitle(CategoryBottomsheetBinding categoryBottomsheetBinding, int type) {
        switch (type) {
            case COUNTRY_DATA_BOTTOM_SHEET:
                categoryBottomsheetBinding.tvTitle.setText(getString(R.string.select_country));
                break;
            case STATE_DATA_BOTTOM_SHEET:
                categoryBottomsheetBinding.tvTitle.setText(getString(R.string.select_state));
                break;
            case CITY_DATA_BOTTOM_SHEET:
                categoryBottomsheetBinding.tvTitle.setText(getString(R.string.select_city));
                break;
        }
    }


    private boolean validateFields() {
        boolean ret = true;
        mBinding.tilCountry.setError(null);
        mBinding.tilState.setError(null);
        mBinding.tilCity.setError(null);
        mBinding.tilPincode.setError(null);
        mBinding.tilAddress.setError(null);
        // Only this first check assigns true. Later checks can only clear ret, so every error is
        // shown together and true means all passed.
        if (selectedCountry == null) {
            mBinding.tilCountry.setError(getString(R.string.please_select_country));
            ret = false;
        } else ret = true;
        if (selectedState == null) {
            mBinding.tilState.setError(getString(R.string.please_select_state));
            ret = false;
        }
        if (selectedCity == null) {
            mBinding.tilCity.setError(getString(R.string.please_select_city));
            ret = false;
        }
        if (mBinding.tiePincode.getText() != null && mBinding.tiePincode.getText().toString().trim().isEmpty()) {
            mBinding.tilPincode.setError(getString(R.string.please_enter_pincode));
            ret = false;
        } else if (!Validator.isValidPincode(mBinding.tiePincode.getText().toString(), selectedState)) {
            mBinding.tilPincode.setError(getString(R.string.please_enter_valid_pincode));
            ret = false;
        }
        if (mBinding.tieAddress.getText() != null && mBinding.tieAddress.getText().toString().trim().isEmpty()) {
            mBinding.tilAddress.setError(getString(R.string.enter_address));
            ret = false;
        }

        return ret;
    }


    void callCountryStateCityApi(final Activity activityContext,final AppliedCardDetailsResponse ApplyCardresponse)
    {
        // The request body is the common parameter map from ApiParams, with nothing added for this
        // call.
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        new ApiCallListener(activityContext).executeGenericJsonApiCallWithToken(Request.Method.POST,
                params, "https://smartcard-api.example//api/SmartCard/GetCountryStateCityList", new ApiCallListener.GenericJSONApiCallInterfaceAuth<CountryStateCityResponse>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<CountryStateCityResponse> response, String apiName) {
                        CountryStateCityResponse data = response.getData();
                        // Clearing before adding keeps repeated calls, such as the retry after
                        // re-authentication, from duplicating entries.
                        listOfCountries.clear();
                        listOfStates.clear();
                        listOfCities.clear();

                        listOfCountries.addAll(data.getLstCountryMaster());
                        listOfStates.addAll(data.getLstStateMaster());
                        listOfCities.addAll(data.getLstCityMaster());

                        // The first country is selected by default. This is the first selection,
                        // so nothing is cleared yet.
                        if (!listOfCountries.isEmpty()) {
                            mBinding.tieCountry.setText(listOfCountries.get(0).getStrName());
                            setSelectedData(COUNTRY_DATA_BOTTOM_SHEET, listOfCountries.get(0));
                        }
                        if (!listOfStates.isEmpty()) {
                            // The first entry of the unfiltered state list is selected by default,
                            // whatever country it belongs to.
                            mBinding.tieState.setText(listOfStates.get(0).getStrName());
                            setSelectedData(STATE_DATA_BOTTOM_SHEET, listOfStates.get(0));
                        }

                        if (ApplyCardresponse !=null) {
                            // The country id is parsed but not used; the first country stays selected
                            int CountryID  = (int) Double.parseDouble(ApplyCardresponse.getIntCountryID());
                            // Ids arrive as numeric strings and are read through Double, so "12.0"
                            // and "12" both give 12. Non-numeric text would throw
                            // NumberFormatException from parseDouble.
                            int stateId  = (int) Double.parseDouble(ApplyCardresponse.getIntStateID());
                            int cityId   = (int) Double.parseDouble(ApplyCardresponse.getIntCityID());
                            // States are matched before cities. A state change clears the city, so
                            // doing it in this order keeps the city chosen afterwards. If no id
                            // matches, the default state stays and no city is set.
                            for(int i=0;i<listOfStates.size();i++){
                                if (stateId == (listOfStates.get(i).getIntStateId())){
                                    setSelectedData(STATE_DATA_BOTTOM_SHEET, listOfStates.get(i));
                                }
                            }
                            for(int i=0;i<listOfCities.size();i++){
                                if (cityId == (listOfCities.get(i).getIntCityId())){
                                    setSelectedData(CITY_DATA_BOTTOM_SHEET, listOfCities.get(i));
                                }
                            }
                        }

                    }

                    @Override
                    public void onAuthFail() {
                        // On an auth failure, the app authenticates again and then repeats this
                        // same call with the same activity and applied card.
                        CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                            @Override
                            public void onAuthSuccess() {
                                callCountryStateCityApi(activityContext,ApplyCardresponse);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMsg, String apiName) {
                        // Failures only show the message. The lists stay as they were, so the
                        // sheets may be empty.
                        ToastUtil.showToast(activityContext, errorMsg);
                    }
                }, CountryStateCityResponse.class);
    }

    /**
     * While a finger is on the address field, the parent is told not to intercept, so the field
     * can scroll its own text. On ACTION_UP the parent may intercept again. Returning false lets
     * the field still handle the touch itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.tie_address:
                // Let the address field scroll on its own until the finger is lifted
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;
        }
        return false;
    }
}
