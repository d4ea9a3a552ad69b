package com.torrazo.ctulivetrack.utils;

import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse;

import java.util.regex.Pattern;

/**
 * Input checks of the forms.
 */
public class Validator {

    /**
     * An Indian mobile number: ten digits, the first 6 to 9, e.g. "9876543210".
     */
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");

    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * An Indian pin code: six digits not starting with 0, e.g. "160017". The chosen state is
     * passed along but holds no pin-code range to check against.
     */
    public static boolean isValidPincode(String pincode, CountryStateCityResponse.CountryStateCityData state) {
        return pincode != null && pincode.matches("[1-9][0-9]{5}");
    }
}
