package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK, which no registry serves. Push is a remote service that can't
 * be had here, so initialize does nothing.
 */
public class PushManager {

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
	}
}
