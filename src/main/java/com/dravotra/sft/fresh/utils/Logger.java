package com.dravotra.sft.fresh.utils;

import android.util.Log;

/**
 * Wraps android.util.Log. Nothing is written while enabled is false; the debug settings switch
 * turns it on and off at run time.
 */
public class Logger {

	public static boolean enabled = true;

	public static void verbose(String tag, String msg) {
		if (enabled) Log.v(tag, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled) Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (enabled) Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		if (enabled) Log.w(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (enabled) Log.e(tag, msg);
	}
}
