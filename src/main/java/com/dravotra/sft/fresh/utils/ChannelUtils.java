package com.dravotra.sft.fresh.utils;

import android.content.Context;

/**
 * The channel switch the server sends at start, kept in the "asconf" preferences beside the
 * other settings. A channel is open until the server says it is blacklisted.
 */
public class ChannelUtils {

	public static boolean isChannelOpen(Context context) {
		return context.getSharedPreferences("asconf", 0).getBoolean("channel_open", true);
	}

	public static void saveBooleanToPref(Context context, String key, boolean value) {
		PreferenceUtils.putBoolean(context, key, value);
	}

	/**
	 * Whether the build names its channel, so the settings screen can show it.
	 */
	public static boolean hasChannelSwitchResource(Context context) {
		return !StringUtils.isEmpty(DeviceUtils.getMetaData(context, "UMENG_CHANNEL"));
	}
}
