/*
 * Wraps one private SharedPreferences file of boolean flags; a read returns defValue when the key
 * was never written.
 */
package com.torrovia.videouploader.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, stored under Constant.KEY_PREFERENCE.
 */
public class AppPreference {
	private SharedPreferences mPreferences;

	public AppPreference(Context context) {
		mPreferences = context.getSharedPreferences(Constant.KEY_PREFERENCE, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes to disk synchronously, so the value is stored before this method returns.
		mPreferences.edit().putBoolean(key, value).commit();
	}
}
