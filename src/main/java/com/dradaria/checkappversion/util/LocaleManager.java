package com.dradaria.checkappversion.util;

/**
 * The app's LocaleManager under the name the version-check screens import, so they show the
 * language the user picked in the app.
 */
public class LocaleManager extends com.torrazo.ctulivetrack.utils.LocaleManager {
}
