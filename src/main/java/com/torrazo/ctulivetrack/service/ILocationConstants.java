/*
 * Shared constants for location tracking: a permission request code, update intervals, broadcast
 * strings and an accuracy threshold.
 */
package com.torrazo.ctulivetrack.service;

public interface ILocationConstants {
    int PERMISSION_ACCESS_LOCATION_CODE = 99; // An arbitrary, app-defined
    // request code.
    long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the normal interval: 10000 / 2 = 5000 ms.
     */
    long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    String LOCATION_MESSAGE = "com.technosavy.showmedistance.LOCATION_DATA";
    String LOACTION_ACTION = "com.technosavy.showmedistance.LOCATION_ACTION";
    int ACCURACY_THRESHOLD = 100;
}
