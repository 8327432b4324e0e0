package com.solberix.apptuse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solberix.apptuse.helper.PreferenceHelper;

import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

public class Utils {

	/** The store's currency code, e.g. INR. */
	public static String getCurrency(Context context) {
		return new PreferenceHelper(context).getPreference("currency");
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo networkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/** Today as yyyyMMdd, so that two dates compare as integers. */
	public static String currentDate(Context context) {
		return new SimpleDateFormat("yyyyMMdd", context.getResources().getConfiguration().locale)
				.format(new Date());
	}

	/** The body of a GET on url. */
	public static String sendDataToServerHttpsGet(String url) throws IOException {
		Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return body;
	}

	/** A count in the device's number format, e.g. "1,234,567". */
	public static String formatNumber(Context context, String count) {
		return NumberFormat.getInstance(context.getResources().getConfiguration().locale)
				.format(Long.parseLong(count));
	}
}
