package com.dravotra.sft.fresh.utils;

import android.app.Activity;
import android.app.Application;

import com.dravotra.sft.fresh.FreshApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last reported state of each screen. When every screen that was created has stopped,
 * the app has gone to the background and the application starts its background service.
 */
public class ApplicationUtils {

	public enum ActivityState {
		ON_CREATE, ON_STOP
	}

	private static final Map<String, ActivityState> states = new HashMap<String, ActivityState>();

	public static void clearActivityStates() {
		states.clear();
	}

	public static void onActivityStateChanged(Activity activity, ActivityState state) {
		states.put(activity.getClass().getName(), state);
		if (state == ActivityState.ON_STOP && !states.containsValue(ActivityState.ON_CREATE)) {
			Application application = activity.getApplication();
			if (application instanceof FreshApplication) {
				((FreshApplication) application).startUpdateService();
			}
		}
	}
}
