// Stand-in for the in-house analytics client, which is not served: it only logs what it would report.
package com.solberix.analytics;

import android.util.Log;

public class InHouseAnalytics {

	public void trackScreen(String screen) {
		Log.d("InHouseAnalytics", "screen " + screen);
	}

	public void sendGenericEvent(String category, String action, String label) {
		Log.d("InHouseAnalytics", category + " " + action + " " + label);
	}
}
