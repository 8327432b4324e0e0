/*
 * Runs before any activity. On first start it copies each key of res/raw/settings into shared
 * preferences, then writes the YouTube video endpoint and key into static fields, and creates the
 * two analytics helpers.
 */
package com.solberix.apptuse;

import android.app.Application;

import com.solberix.analytics.CleverTapHelper;
import com.solberix.analytics.InHouseAnalytics;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.staticconstant.StaticConstant;
import com.solberix.apptuse.youtube.YoutubeListFragment;

import java.io.IOException;
import java.util.Properties;

public class UIApplication extends Application {
	public static InHouseAnalytics gAnalytics;
	public static CleverTapHelper ctHelper;

	@Override
	public void onCreate() {
		super.onCreate();
		PreferenceHelper preferenceHelper = new PreferenceHelper(this);
		// At first start the shipped settings become preferences.
		if (!preferenceHelper.containsPreference("DisplayTypeValue")) {
			// Once "DisplayTypeValue" exists no copy happens, so later changes to the shipped
			// settings don't reach an installed app.
			Properties settings = new Properties();
			try {
				settings.load(getResources().openRawResource(R.raw.settings));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			for (String key : settings.stringPropertyNames()) {
				preferenceHelper.savePrefernce(key, settings.getProperty(key));
			}
		}
		// The setting is joined without a separator, so it should end in "/".
		StaticConstant.youtubeurl = preferenceHelper.getPreference("youtube_api")
				+ "videos?part=snippet,contentDetails,statistics&id=";
		YoutubeListFragment.YoutubeDeveloperKey = preferenceHelper.getPreference("youtube_key");
		gAnalytics = new InHouseAnalytics();
		ctHelper = new CleverTapHelper();
	}
}
