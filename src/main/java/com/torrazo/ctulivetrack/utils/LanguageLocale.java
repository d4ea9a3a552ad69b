package com.torrazo.ctulivetrack.utils;

import android.app.Activity;

/**
 * Switches an activity's resources to a given language without storing it as the user's choice.
 */
public class LanguageLocale {

    public static void setLocale(Activity activity, String language) {
        LocaleManager.updateResources(activity, language);
    }
}
