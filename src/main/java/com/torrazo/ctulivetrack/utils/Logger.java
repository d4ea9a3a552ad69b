package com.torrazo.ctulivetrack.utils;

import android.util.Log;

/**
 * The Class Logger.
 */
public class Logger {

	/** The is debug. */
	private static boolean isDebug;

	/** Tag for all log messages. */
	private static String LOG_TAG = "==>> ";

	/**
	 * Info.
	 * 
	 * @param message
	 *            the message
	 */
	public static void i(String message) {
		// isDebug is private and never assigned, so it stays false and i, v, w and e drop every
		// message.
		if (isDebug == true)
			Log.i(LOG_TAG, "" + message);
	}

	/**
	 * Verbose.
	 * 
	 * @param message
	 *            the message
	 */
	public static void v(String message) {
		// Concatenating with "" logs a null message as the text "null" instead of passing null to
		// Log.
		if (isDebug == true)
			Log.v(LOG_TAG, "" + message);
	}

	/**
	 * Warn.
	 * 
	 * @param message
	 *            the message
	 */
	public static void w(String message) {
		if (isDebug == true)
			Log.w(LOG_TAG, "" + message);
	}

	/**
	 * Error.
	 * 
	 * @param message
	 *            the message
	 */
	public static void e(String message) {
		if (isDebug == true)
			Log.e(LOG_TAG, "" + message);
	}


	/** Debug logging is disabled; messages are discarded. */
	public static void d(String message) {
	}
}
