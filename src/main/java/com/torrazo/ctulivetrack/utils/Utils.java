package com.torrazo.ctulivetrack.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torrazo.ctulivetrack.activity.lrf.LoginActivity;
import com.torrazo.ctulivetrack.api.bean.GetMessageResponse;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers and the state the smart-card screens share while a request and its payment are under
 * way.
 */
public class Utils {

    /**
     * Bearer token of the smart-card server, set by CommonApi.callAutheticateApi.
     */
    public static String token = "";

    /**
     * Status texts of the smart-card server (GetMessagesForMobile), filled by status id when the
     * smart-card menu opens.
     */
    public static List<GetMessageResponse> getMessageList = new ArrayList<>();
    public static String TOPUP = "";
    public static String BLOCKREQUESTINITIATED = "";
    public static String BLOCKREQUESTSUBMITTED = "";
    public static String REPLACEREQUEST = "";
    public static String PERSONALIZEDREQUESTINITIATED = "";
    public static String ANONYMOUSREQUESTINITIATED = "";
    public static String REPLACEREQUESTSUCCESS = "";
    public static String REPLACEREQUESTFAILED = "";

    /**
     * Which flow opened the payment page (its From_screen): 1 top-up, 2 block, 3 replacement,
     * 4 anonymous card, 5 personalised card. The payment page reports back through submitFrom
     * and successStatus (1 paid, 0 not).
     */
    public static final int rechargeCard = 1;
    public static final int replaceCard = 3;
    public static final int anonymousCard = 4;
    public static final int personalizeCard = 5;
    public static int submitFrom = 0;
    public static int successStatus = 0;

    /**
     * The card issuance type name of an anonymous card.
     */
    public static final String anonymous = "Anonymous";

    public static boolean isReapplyDone = false;
    public static boolean isEditOngoing = false;

    /**
     * At least 8 characters with an upper-case letter, a lower-case letter, a digit and a
     * character that is none of these, and no spaces: "Bus@2024" passes, "bus2024" does not.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9])(?=\\S+$).{8,}$");

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * The new password of the forgot-password flow follows the same rule as registration.
     */
    public static boolean isValidForgotPassword(String password) {
        return isValidPassword(password);
    }

    /**
     * Hex text of the SHA-256 digest of the UTF-8 text, as passwords are sent (LoginActivity's
     * digest and hex conversion).
     */
    public static String convertSHA256(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return toHexString(LoginActivity.getSHA(text));
    }

    public static String toHexString(byte[] hash) {
        return LoginActivity.toHexString(hash);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows the message in a dialog the user closes with OK.
     */
    public static void openAlertMessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The payment page for a reference: the server's plain referral URL with the reference number
     * appended.
     */
    public static String provideTransactionUrl(String url, String refNo) {
        return url + refNo;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Text to show: null and the text "null" become "".
     */
    public static String checkValue(String value) {
        return value == null || value.equalsIgnoreCase("null") ? "" : value;
    }

    /**
     * Text to show: null and the text "null" become "".
     */
    public static String isNull(String value) {
        return checkValue(value);
    }

    /**
     * Text to show: null, blank and the text "null" become "NA".
     */
    public static String isNullReturnNA(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null") ? "NA" : value;
    }

    /**
     * Never null: null becomes "".
     */
    public static String setValueEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * "9:5" or "21:30" (24-hour) to "09:05 AM" or "09:30 PM"; other text is returned as it is.
     */
    public static String getTime24to12HR(String time24) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new SimpleDateFormat("H:m", Locale.ENGLISH).parse(time24));
        } catch (ParseException | NullPointerException e) {
            return time24;
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String inputStreamToString(InputStream inputStream) {
        try (InputStream in = inputStream; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void setEditTextMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * A reply body parsed as JSON: obj is its JSONObject, or null when the text is not a JSON
     * object.
     */
    public static class JSON {
        public Object obj;
    }

    public static JSON fromStringToJSON(String text) {
        JSON json = new JSON();
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                json.obj = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
