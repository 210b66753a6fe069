/*
 * Reads and writes values in one private preferences file named by NAME. Each setter commits
 * synchronously, so the value is stored before it returns.
 */
package com.zalvolin.android.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	/**
	 * AppTest opens the same file by this name to seed values.
	 */
	public static final String NAME = "zalvolin";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static long getLong(Context context, String key) {
		// A missing key reads as 0.
		return prefs(context).getLong(key, 0);
	}

	public static void setLong(Context context, String key, long value) {
		// commit blocks the calling thread until the write is done, unlike apply.
		prefs(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getValue(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}
}
