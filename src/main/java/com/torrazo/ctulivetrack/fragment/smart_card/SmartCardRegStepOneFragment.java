/*
 * First step of the smart card registration form. It collects name, mobile number, email, date of
 * birth and gender. The fields are prefilled from the stored user profile, or from an applied card
 * passed in the arguments. When Next is tapped and the fields validate, it writes the values into
 * the request object held by the hosting registration activity and adds the step-two fragment. The
 * date picker and the date-of-birth check both use the same minimum-age cutoff.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepOneBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartCardRegStepOneFragment
        extends BaseDataBindingFragment implements View.OnClickListener {
    private FragmentCardRegistrationStepOneBinding mBinding;
    /**
     * Minimum age in years. It sets both the picker's initial and maximum date and the validation
     * cutoff, so changing it moves both together.
     */
    private final int minRequiredAge = 6;

    /**
     * Parcelable list taken from the arguments under "listData". Only its first element is read.
     */
    ArrayList<AppliedCardDetailsResponse> listData  = null;
    @Override
    protected int getFragmentView() {
        return R.layout.fragment_card_registration_step_one;
    }

    @Override
    public void provideDataBindingInstance(ViewDataBinding viewDataBinding) {
        // The cast needs this layout's generated binding class. setClick sends the layout's click
        // handlers to onClick below.
        mBinding = (FragmentCardRegistrationStepOneBinding) viewDataBinding;
        mBinding.setClick(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields start from the stored user profile. When arguments are present, setData then
        // overwrites name, mobile, email, date of birth and gender with the applied card's values.
        MySharedPreferences pref = PreferenceUtil.getPref(getActivity());
        mBinding.tieName.setText(pref.getString("USER_FULL_NAME",""));
        mBinding.tieMobileNumber.setText(pref.getString("USER_MOBILE_NO",""));
        mBinding.tieEmail.setText(pref.getString("USER_EMAIL",""));

        Bundle bundle = getArguments();
        if (bundle!=null){
           // When arguments exist, this list must hold at least one entry, because get(0) is read
           // without a check.
           listData = bundle.getParcelableArrayList("listData");
           setData(listData.get(0));
        }
    }

    private void setData(AppliedCardDetailsResponse appliedCard) {


        // The applied card stores the date as dd-MM-yyyy. It is rewritten into the slash form that
        // the picker writes and validateFields parses, so "07-03-2012" becomes "07/03/2012".
        String inputDate = appliedCard.getDteDOB();

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date = inputFormat.parse(inputDate);
            String outputDate = outputFormat.format(date);
            mBinding.tieDob.setText(outputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }



        mBinding.tieName.setText(appliedCard.getStrFullName());
        mBinding.tieMobileNumber.setText(appliedCard.getStrMobileNo());
        mBinding.tieEmail.setText(appliedCard.getStrEmailID());
        // Only the female and other labels move the group. Any other gender value leaves the
        // current check as it is.
        if (getString(R.string.gender_female).equals(appliedCard.getStrGender())) mBinding.rgGender.check(R.id.rb_female);
        if (getString(R.string.gender_other).equals(appliedCard.getStrGender())) mBinding.rgGender.check(R.id.rb_other);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tie_dob:
                openDatePickerDialog();
                break;
            case R.id.btn_next:
                if (validateFields()) {
                    // The request object belongs to the activity and is shared across the steps.
                    // This step fills only its personal fields, and later steps add theirs.
                    NewSmartCardRequest newSmartCardRequest = ((NewSmartCardRegistrationActivity) activity).getNewSmartCardRequest();
                    newSmartCardRequest.setStrFullName(mBinding.tieName.getText().toString());
                    newSmartCardRequest.setStrMobileNo(mBinding.tieMobileNumber.getText().toString());
                    newSmartCardRequest.setStrEmail(mBinding.tieEmail.getText().toString());
                    newSmartCardRequest.setDteDOB(mBinding.tieDob.getText().toString());
                    // Gender is stored as the visible label text of the checked radio button, not
                    // as its id.
                    int selectedId = mBinding.rgGender.getCheckedRadioButtonId();
                    RadioButton radioButton = mBinding.getRoot().findViewById(selectedId);
                    newSmartCardRequest.setStrGender(radioButton.getText().toString());
                    // Step two is taken from the activity, so the same instance is reused whenever
                    // this step moves forward again.
                    addFragment(SmartCardRegStepOneFragment.this, R.id.fragment_container, ((NewSmartCardRegistrationActivity) getActivity()).getCardRegStepTwoFragment());
                }
                break;
        }
    }


    private boolean validateFields() {
        boolean ret = true;
        mBinding.tilName.setError(null);
        mBinding.tilMobileNumber.setError(null);
        mBinding.tilEmail.setError(null);
        mBinding.tilDob.setError(null);
        // Only this first check assigns true. Every later check can only clear ret, so the method
        // returns true only if all fields pass.
        if (mBinding.tieName.getText() != null && mBinding.tieName.getText().toString().trim().isEmpty()) {
            mBinding.tilName.setError(getString(R.string.val_name_msg));
            ret = false;
        } else ret = true;

        if (mBinding.tieMobileNumber.getText() != null && mBinding.tieMobileNumber.getText().toString().trim().isEmpty()) {
            mBinding.tilMobileNumber.setError(getString(R.string.val_mobile_msg));
            ret = false;
        } else if (!Validator.isValidMobile(mBinding.tieMobileNumber.getText().toString().trim())) {
            mBinding.tilMobileNumber.setError(getString(R.string.enter_valid_mobile_number));
            ret = false;
        }

        if(TextUtils.isEmpty(mBinding.tieEmail.getText().toString().trim())) {
            mBinding.tilEmail.setError(getString(R.string.val_email_msg));
            ret = false;
        }
        else if (!TextUtils.isEmpty(mBinding.tieEmail.getText().toString().trim()) && !Patterns.EMAIL_ADDRESS.matcher(mBinding.tieEmail.getText().toString().trim()).matches()) {
            mBinding.tilEmail.setError(getString(R.string.val_email_format_msg));
            ret = false;
        }


        if (mBinding.tieDob.getText() != null && mBinding.tieDob.getText().toString().trim().isEmpty()) {
            mBinding.tilDob.setError(getString(R.string.please_enter_date_of_birth));
            ret = false;
        } else {

            // Validate date of birth

            String userEnteredDate = mBinding.tieDob.getText().toString();
            String inputFormat = "dd/MM/yyyy";

            SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
            try {
                // SimpleDateFormat parsing accepts one-digit day and month fields here because
                // they are separated by slashes. This matters because the picker writes text such
                // as "5/3/2012" without padding.
                Date date = sdf.parse(userEnteredDate);
                Calendar inputCalendar = Calendar.getInstance();
                inputCalendar.setTime(date);

                long inputTimeInMillis = inputCalendar.getTimeInMillis();
                if (!isAgeEligible(inputTimeInMillis)) {
                  mBinding.tilDob.setError(getString(R.string.age_restriction_msg));
                  // Date of birth is the last check, so returning here skips nothing. Errors set
                  // above stay visible.
                  return ret=false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * matches() needs the whole input to be one letter, optionally followed by one space. So "A"
     * and "A " pass and "AB" fails. The call also switches the name field to capital-letter input
     * and sets the name error on failure.
     */
    private boolean validateName(String input) {

        Pattern pattern = Pattern.compile("[A-Za-z][ ]{0,1}");

        Matcher matcher = pattern.matcher(input);


        mBinding.tieName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        if (matcher.matches()) {
            return true;
        } else {
            mBinding.tilName.setError(activity.getString(R.string.valid_name));
            return false;
        }

    }

    private void openDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();
        // Today minus the minimum age is both the date the dialog opens on and its latest
        // selectable date.
        calendar.add(Calendar.YEAR, -minRequiredAge);

        // Create a new instance of DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1. No zero padding is added.
                mBinding.tieDob.setText(day + "/" + (month + 1) + "/" + year);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Set the maximum date that can be selected
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        datePickerDialog.show();

    }

    /**
     * The cutoff keeps the current time of day, while a parsed date falls at midnight. So a birth
     * date on the cutoff day itself passes, and the next day fails.
     */
    private boolean isAgeEligible(long inputTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -minRequiredAge);
        return inputTimeInMillis <= calendar.getTimeInMillis();
    }

}
