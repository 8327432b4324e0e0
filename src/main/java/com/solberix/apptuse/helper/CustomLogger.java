/*
 * Writes debug-level messages to logcat under the given tag.
 */
package com.solberix.apptuse.helper;

import android.util.Log;

public class CustomLogger {

	public static void showLog(String tag, String message) {
		Log.d(tag, message);
	}
}
