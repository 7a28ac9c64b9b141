package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent, which no registry serves. The analytics server can't be
 * had here, so each call is recorded in events, in order, instead of being uploaded.
 */
public class c {

	public static final List<String> events = new ArrayList<String>();

	public static boolean debug;

	public static boolean crashCatching;

	public static boolean activityTracking = true;

	public static void b(Context context) {
		events.add("resume:" + context.getClass().getSimpleName());
	}

	public static void a(Context context) {
		events.add("pause:" + context.getClass().getSimpleName());
	}

	public static void a(Context context, String eventId) {
		events.add(eventId);
	}

	public static void a(Context context, String eventId, Map<String, String> params) {
		events.add(eventId + params);
	}

	public static void a(String pageName) {
		events.add("pageStart:" + pageName);
	}

	public static void b(String pageName) {
		events.add("pageEnd:" + pageName);
	}

	public static void b(boolean debugMode) {
		debug = debugMode;
	}

	public static void a(boolean open) {
		crashCatching = open;
	}

	public static void c(boolean track) {
		activityTracking = track;
	}
}
