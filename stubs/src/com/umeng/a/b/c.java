package com.umeng.a.b;

import android.app.Activity;

/**
 * Stand-in for the start hooks of an Umeng SDK that no registry serves. They report the app key
 * and channel to a remote service that can't be had here, so they do nothing.
 */
public class c {

	public static void a(Activity activity, String appKey, String channel) {
	}

	public static void b(Activity activity, String appKey, String channel) {
	}

	public static void c(Activity activity, String appKey, String channel) {
	}
}
