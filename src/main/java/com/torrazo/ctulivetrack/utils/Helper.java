/*
 * Turns a JSON response into a list of AlertContact objects using Gson, and maps a numeric
 * language choice to a locale code applied through LanguageLocale. The parsed list is also kept in
 * a static field that each call overwrites.
 */
package com.torrazo.ctulivetrack.utils;

import android.app.Activity;
import android.content.Context;

import com.torrazo.ctulivetrack.api.bean.AlertContact;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Helper {

    public static final String LANGUAGE_ENGLISH_LOCALE = "en";
    public static final String LANGUAGE_MARATHI_LOCALE = "mr";

    static ArrayList<AlertContact> alertContacts = new ArrayList<>();

    public static ArrayList<AlertContact> getEmergencyContactList(String strLastResponce) {
        // The TypeToken keeps the generic element type, so Gson builds AlertContact objects
        // instead of plain maps.
        alertContacts = (ArrayList<AlertContact>) fromJson(strLastResponce, new TypeToken<ArrayList<AlertContact>>() {
        }.getType());

        if (alertContacts == null || alertContacts.size() <= 0) {
            return alertContacts;
        }

        return alertContacts;
    }

    public static Object fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Choice 1 applies "en" and choice 2 applies "mr". Any other number leaves the locale
     * unchanged and is still returned. The context is cast to Activity, so it must be one.
     */
    public static int setLocale(Context context, int locale) {

        switch (locale) {
            case 1:
                LanguageLocale.setLocale((Activity) context, LANGUAGE_ENGLISH_LOCALE);
                break;
            case 2:
                LanguageLocale.setLocale((Activity) context, LANGUAGE_MARATHI_LOCALE);
                break;
        }

        return locale;
    }
}
