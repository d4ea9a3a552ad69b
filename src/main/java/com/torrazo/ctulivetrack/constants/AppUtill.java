package com.torrazo.ctulivetrack.constants;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Small checks and text helpers used around server replies.
 */
public class AppUtill {

    /**
     * True when the text is a JSON object or a JSON array, e.g. "{}" or "[1]"; false for null,
     * plain text or an error page.
     */
    public static boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
        } catch (JSONException notAnObject) {
            try {
                new JSONArray(text);
            } catch (JSONException notAnArray) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pads a clock field to two digits: 5 gives "05", 12 gives "12".
     */
    public static String convertTwoDegit(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * Text safe to show or store: null and the text "null" become "".
     */
    public static String checkResponce(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    /**
     * True when the list exists and holds at least one entry.
     */
    public static boolean hasDataInList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Hides the soft keyboard that the given view brought up.
     */
    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
