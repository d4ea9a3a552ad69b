/*
 * Checks three static rules in isolation, with no Android runtime: Validator's mobile-number
 * check, Utils' two password checks and AppUtill's JSON check. Each test puts accepted and
 * rejected samples side by side, so a change to a rule's pattern shows up as the exact sample
 * whose result flipped.
 */
package com.torrazo.ctulivetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrazo.ctulivetrack.constants.AppUtill;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.Validator;

import org.junit.Test;

/**
 * The rules the sign-in, sign-up, password and report forms rest on, and the JSON check every
 * server reply passes before it is parsed.
 */
public class InputRulesTest {

    @Test
    public void mobileNumberIsTenDigitsStartingSixToNine() {
        assertTrue(Validator.isValidMobile("9876543210"));
        assertTrue(Validator.isValidMobile("6000000000"));
        // A leading 5 fails even though the length is right, so the first digit is checked apart
        // from the digit count.
        assertFalse(Validator.isValidMobile("5876543210"));
        // Nine and eleven digits both fail, so ten is an exact count, not a minimum.
        assertFalse(Validator.isValidMobile("987654321"));
        assertFalse(Validator.isValidMobile("98765432101"));
        assertFalse(Validator.isValidMobile("98765 4321"));
        assertFalse(Validator.isValidMobile(""));
    }

    @Test
    public void passwordNeedsEightCharsWithUpperLowerDigitAndSymbol() {
        assertTrue(Utils.isValidPassword("Bus@2024"));
        assertFalse(Utils.isValidPassword("bus@2024"));
        assertFalse(Utils.isValidPassword("BUS@2024"));
        assertFalse(Utils.isValidPassword("Bus@abcd"));
        assertFalse(Utils.isValidPassword("Bus12345"));
        assertFalse(Utils.isValidPassword("Bu@1x"));
        assertFalse(Utils.isValidPassword("Bus @2024"));
        // Only agreement between the two checks is pinned here, for a sample with no upper case,
        // no symbol and only seven characters.
        assertEquals(Utils.isValidPassword("bus2024"), Utils.isValidForgotPassword("bus2024"));
        assertTrue(Utils.isValidForgotPassword("New#Pass9"));
    }

    @Test
    public void jsonCheckAcceptsObjectsAndArraysOnly() {
        assertTrue(AppUtill.isJSONValid("{\"issuccess\":true,\"data\":[]}"));
        assertTrue(AppUtill.isJSONValid("[{\"Status\":\"1\"}]"));
        assertFalse(AppUtill.isJSONValid("<html>Server Error</html>"));
        assertFalse(AppUtill.isJSONValid("responseError"));
        assertFalse(AppUtill.isJSONValid(""));
        // A null reply must give false rather than throw.
        assertFalse(AppUtill.isJSONValid(null));
    }
}
