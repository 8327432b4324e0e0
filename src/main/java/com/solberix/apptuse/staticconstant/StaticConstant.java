package com.solberix.apptuse.staticconstant;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class StaticConstant {
	/**
	 * The Data API's videos address, ending in "&id=". UIApplication puts the "youtube_api" setting
	 * in front of it.
	 */
	public static String youtubeurl;

	public static class ColorConfig {
		public static String tintedColor = "#51364d";
		public static String topBg = "#51364d";
		public static String top_text = "#ffffff";
	}

	public static Picasso getInstance(Context context) {
		return Picasso.with(context);
	}
}
