package com.dradaria.checkappversion.util;

/**
 * The app's InternetReachability under the name the version-check code imports.
 */
public class InternetReachability extends com.torrazo.ctulivetrack.utils.InternetReachability {
}
