/*
 * Wraps the app's default SharedPreferences for string values; getPreferenceString does the same
 * read as getPreference.
 */
package com.solberix.apptuse.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String preferences of the app. An absent key reads as "".
 */
public class PreferenceHelper {
	private SharedPreferences preferences;

	public PreferenceHelper(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getPreference(String key) {
		return preferences.getString(key, "");
	}

	public String getPreferenceString(String key) {
		return getPreference(key);
	}

	public boolean containsPreference(String key) {
		return preferences.contains(key);
	}

	public void savePrefernce(String key, String value) {
		// commit writes before returning, so a following read, even through another instance, sees
		// the value.
		preferences.edit().putString(key, value).commit();
	}
}
