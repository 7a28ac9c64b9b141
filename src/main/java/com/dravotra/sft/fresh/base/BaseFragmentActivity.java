/*
 * Fragment-capable counterpart of BaseActivity built on SwipeBackFragmentActivity. Back goes
 * through ActivityNavigator.finishActivity, and pause, resume and destroy are logged. Creation and
 * stop are also reported to ApplicationUtils.onActivityStateChanged as ON_CREATE and ON_STOP.
 */
package com.dravotra.sft.fresh.base;

import android.os.Bundle;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.Logger;

import me.imid.swipebacklayout.lib.app.SwipeBackFragmentActivity;

public class BaseFragmentActivity extends SwipeBackFragmentActivity {
	private static final String TAG = BaseFragmentActivity.class.getSimpleName();

	@Override
	public void onBackPressed() {
		ActivityNavigator.finishActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reported before super.onCreate, so ApplicationUtils is told of the activity before its
		// saved state and fragments are restored.
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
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

	@Override
	protected void onStop() {
		// ON_STOP is reported before the superclass runs its own stop handling.
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
		super.onStop();
	}

}
