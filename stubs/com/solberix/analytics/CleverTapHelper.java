// Stand-in for the CleverTap helper, which is not served: it only logs what it would report.
package com.solberix.analytics;

import android.util.Log;

public class CleverTapHelper {

	public void eventPageView(String page, String title) {
		Log.d("CleverTap", "page view " + page + " " + title);
	}
}
