/*
 * Holds the preference key "distance" so all code uses the same key.
 */
package com.torrazo.ctulivetrack.service;

public interface IPreferenceConstants {
    String PREF_DISTANCE = "distance";
}
