package com.torrazo.ctulivetrack.constants;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.utils.LocaleManager;

import java.util.HashMap;

/**
 * Factory of the request maps that every call fills with its own keys.
 */
public class ApiParams {

    /**
     * A new, empty map for a JSON request. The value type follows the variable it is assigned to,
     * so callers may hold it as a map of Object or of String values.
     */
    public static <T> HashMap<String, T> provideRequestHashMap() {
        return new HashMap<>();
    }

    /**
     * A new, empty map of the text fields of a multipart request.
     */
    public static HashMap<String, String> provideMultiPartRequestHashMap() {
        return new HashMap<>();
    }

    /**
     * The language the user chose ("en", "hi" or "pa"), as servers expect it in their lan field.
     */
    public static String provideLanguage() {
        return LocaleManager.getLanguage(MyApplication.getInstance());
    }
}
