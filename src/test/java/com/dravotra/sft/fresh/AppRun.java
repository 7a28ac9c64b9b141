package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/**
 * For the screen tests: the app started as Android starts it (launcher, splash, main), the screens
 * it starts opened from their intents, and waiting for the stub server's replies.
 */
class AppRun {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The launcher's splash, then the MainActivity its timer starts, with the Mall tab shown. */
	static MainActivity start() throws InterruptedException {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Intent next = null;
		for (int waited = 0; next == null && waited < 5000; waited += 50) {
			StubServerRule.idle(50);
			next = shadowOf(app()).getNextStartedActivity();
		}
		assertNotNull("the splash starts nothing", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		StubServerRule.idle(50);
		return main;
	}

	/** The activity of the main screen's current tab. */
	static <T extends Activity> T tab(MainActivity main, int index, Class<T> type) {
		main.tabHost.setCurrentTab(index);
		return type.cast(main.getLocalActivityManager().getCurrentActivity());
	}

	/** Opens the screen an intent names, as Android would, and lets its first replies arrive. */
	static <T extends Activity> T open(Intent intent, Class<T> type) throws InterruptedException {
		assertNotNull("nothing was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		StubServerRule.idle(300);
		return activity;
	}

	/** The screen the app started last, through the activity or through the application. */
	static Intent started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent != null ? intent : shadowOf(app()).getNextStartedActivity();
	}

	static ShadowActivity.IntentForResult startedForResult(Activity from) {
		return shadowOf(from).getNextStartedActivityForResult();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int waited = 0; !done.getAsBoolean(); waited += 20) {
			if (waited > 10000) {
				throw new AssertionError("timed out");
			}
			StubServerRule.idle(20);
		}
		StubServerRule.idle(20);
	}

	/** A finger drag on a pull-to-refresh list from its end (up) or its start (down). */
	static void pull(PullToRefreshListView view, boolean fromEnd) throws InterruptedException {
		ListView list = view.getRefreshableView();
		if (fromEnd) {
			list.setSelection(list.getCount() - 1);
		} else {
			for (int i = 0; i < 50 && (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0); i++) {
				list.scrollListBy(-list.getHeight());
				StubServerRule.idle(10);
			}
		}
		StubServerRule.idle(50);
		float y = view.getHeight() / 2f;
		float to = fromEnd ? y - 600 : y + 600;
		long t = 0;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (y + to) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, to, 0));
		StubServerRule.idle(300);
	}
}
