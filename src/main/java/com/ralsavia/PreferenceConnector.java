/*
 * Static helpers over one private preferences file named PREF_NAME. Each write calls commit(),
 * which blocks until the value is on disk, so a read right after sees it.
 */
package com.ralsavia;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's shared preferences (wallet id, user id, coins, ...). */
public class PreferenceConnector {

	public static final String PREF_NAME = "PelneNor_prefs";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static String readString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void writeString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static int readInteger(Context context, String key, int defValue) {
		// getInt throws ClassCastException when the key holds another type, such as a value stored
		// with writeString.
		return getPreferences(context).getInt(key, defValue);
	}

	public static void writeInteger(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}
}
