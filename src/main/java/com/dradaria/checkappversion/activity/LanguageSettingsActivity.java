/*
 * Passes the activity's context through LocaleManager.setLocale when the base context is attached,
 * before onCreate and after each configuration change; UpdateAppActivity extends this class to get
 * the same handling.
 */
package com.dradaria.checkappversion.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradaria.checkappversion.util.LocaleManager;

/**
 * LanguageSettingsActivity class
 */
public class LanguageSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it precedes the layout a subclass sets after its own
        // super call.
        LocaleManager.setLocale(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.setLocale(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by setLocale, not base itself, becomes this activity's base
        // context.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }
}
