/*
 * Shared typefaces of the system sans-serif family in four weights, created once when the class
 * loads.
 */
package com.solberix.apptuse.staticconstant;

import android.graphics.Typeface;

public class FontStyle {
	public static Typeface regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
	public static Typeface lightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
	public static Typeface mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
	public static Typeface thinFont = Typeface.create("sans-serif-thin", Typeface.NORMAL);
}
