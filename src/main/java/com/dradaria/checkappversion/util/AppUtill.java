package com.dradaria.checkappversion.util;

/**
 * The app's AppUtill (isJSONValid) under the name the version-check code imports.
 */
public class AppUtill extends com.torrazo.ctulivetrack.constants.AppUtill {
}
