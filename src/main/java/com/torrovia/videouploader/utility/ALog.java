/*
 * Forwards tag and message unchanged to android.util.Log at debug, error or info level.
 */
package com.torrovia.videouploader.utility;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public class ALog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
