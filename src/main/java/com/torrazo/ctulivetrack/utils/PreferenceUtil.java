/*
 * Gives one lazily created store over the "CTU" preference file and reads the user id and login
 * state from it.
 */
package com.torrazo.ctulivetrack.utils;

import android.content.Context;

public class PreferenceUtil {

    private static MySharedPreferences preferences;

    private static final String PREFERENCE_FILE = "CTU";

    /**
     * Reference shared preferences
     */
    public static synchronized MySharedPreferences getPref(Context context)
    {
        if (preferences == null)
        {
            preferences = MySharedPreferences.getInstance(context,PREFERENCE_FILE);
        }

        return preferences;
    }

    public static int getUserId(Context context) {
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        return Integer.parseInt(getPref(context).getString("USER_ID","0"));
    }

    public static boolean isGuestUser(Context context) {
        return !getPref(context).getBoolean("IS_LOGIN", false);
    }

}
