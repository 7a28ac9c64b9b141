package com.dravotra.sft.fresh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dravotra.sft.fresh.R;

/**
 * Starts and finishes every screen with the same transition. A plain Context starts the screen
 * in a new task, since only an Activity can start one in its own.
 */
public class ActivityNavigator {

	public static void startActivity(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivityWithTransition(Context context, Intent intent) {
		startActivityWithAnimation(context, intent, R.anim.fresh_alpha_in);
	}

	public static void startActivityWithAnimation(Context context, Intent intent, int animRes) {
		startActivity(context, intent);
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(animRes, R.anim.fresh_hold);
		}
	}

	public static void startActivityByClass(Context context, Class<? extends Activity> clazz) {
		startActivityWithTransition(context, new Intent(context, clazz));
	}

	public static void startActivityForResultWithTransition(Context context, Intent intent, int requestCode) {
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
			((Activity) context).overridePendingTransition(R.anim.fresh_alpha_in, R.anim.fresh_hold);
		} else {
			startActivity(context, intent);
		}
	}

	public static void finishActivity(Activity activity) {
		finishActivityWithAnimation(activity, R.anim.fresh_alpha_out);
	}

	public static void finishActivityWithAnimation(Activity activity, int animRes) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fresh_hold, animRes);
	}
}
