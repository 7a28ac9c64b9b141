/*
 * Thin wrappers over the private "asconf" SharedPreferences file, the same file DeviceUtils uses
 * to cache its device id.
 */
package com.dravotra.sft.fresh.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	public static String getString(Context context, String key) {
		// Returns null when the key is absent.
		return getString(context, key, null);
	}

	public static boolean putString(Context paramContext, String paramString1,
			String paramString2) {
		SharedPreferences.Editor localEditor = paramContext
				.getSharedPreferences("asconf", 0).edit();
		localEditor.putString(paramString1, paramString2);
		// commit writes synchronously and reports whether the value reached storage.
		return localEditor.commit();
	}

	public static boolean putBoolean(Context paramContext, String paramString,
			boolean paramBoolean) {
		SharedPreferences.Editor edit = paramContext.getSharedPreferences(
				"asconf", 0).edit();
		edit.putBoolean(paramString, paramBoolean);
		return edit.commit();
	}

	public static String getString(Context context, String key, String defValue) {
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences shared = context.getSharedPreferences("asconf", 0);
		return shared.getString(key, defValue);
	}
}
