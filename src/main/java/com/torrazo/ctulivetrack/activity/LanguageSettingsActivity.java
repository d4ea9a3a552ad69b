package com.torrazo.ctulivetrack.activity;

/**
 * Base of the app's screens: the version-check module's LanguageSettingsActivity, which applies
 * the language chosen in LanguageActivity (LocaleManager) before the screen builds its views.
 */
public class LanguageSettingsActivity extends com.dradaria.checkappversion.activity.LanguageSettingsActivity {
}
