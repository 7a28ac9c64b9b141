/*
 * Common base for the app's swipe-back activities: Back is routed to
 * ActivityNavigator.finishActivity instead of the default handling, and pause, resume and destroy
 * are logged before each call is passed on to the superclass.
 */
package com.dravotra.sft.fresh.base;

import android.os.Bundle;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity {
	private static final String TAG = BaseActivity.class.getSimpleName();

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so closing this screen depends entirely on
		// ActivityNavigator.
		ActivityNavigator.finishActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy ::");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Logger.info(TAG, "onPause ::");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Logger.info(TAG, "onResume ::");
		super.onResume();
	}

}
