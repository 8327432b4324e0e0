// Stand-in for Flurry's FlurryAgent: no served Flurry has onStartSession(Context, String). It only logs.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.d("Flurry", "session start");
	}

	public static void onEndSession(Context context) {
		Log.d("Flurry", "session end");
	}

	public static void logEvent(String event) {
		Log.d("Flurry", event);
	}
}
