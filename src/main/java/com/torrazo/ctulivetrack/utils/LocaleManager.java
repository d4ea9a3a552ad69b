package com.torrazo.ctulivetrack.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the language the user picked ("en", "hi" or "pa") in the preference file and applies it
 * to a context's resources. The key is the one the smart-card screens read as SELECT_LANGUAGE.
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "SELECT_LANGUAGE";
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The stored language, English until the user picks one.
     */
    public static String getLanguage(Context context) {
        return PreferenceUtil.getPref(context).getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
    }

    /**
     * Stores the language; setLocale applies it.
     */
    public static void setLanguage(Context context, String language) {
        PreferenceUtil.getPref(context).edit().putString(LANGUAGE_KEY, language).commit();
    }

    /**
     * Applies the stored language to the context's resources and returns a context whose
     * configuration carries it (for attachBaseContext).
     */
    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
