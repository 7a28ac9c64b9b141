package com.dravotra.sft.fresh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the app behind the privacy lock: it passes when no pattern is stored or the pattern has
 * been drawn since the app started.
 */
public class LockGuard {

	public static boolean checkLockPassed(Context context) {
		LockPatternStore store = new LockPatternStore(context);
		return !store.hasPattern() || store.isLockChecked();
	}

	/**
	 * The store tells how LockActivity ended: a host that is still locked closes.
	 */
	public static void onLockActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (!checkLockPassed(activity)) {
			activity.finish();
		}
	}
}
