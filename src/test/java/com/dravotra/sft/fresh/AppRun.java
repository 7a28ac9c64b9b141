package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * For the screen tests: the app started as Android starts it (launcher, splash, main), the screens
 * it starts opened from their intents, and what they show.
 */
class AppRun {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** How long the last start's splash stayed up, as a share of its own minDisplayTime. */
	static double splashStay;

	/** The launcher's splash, then the MainActivity its timer starts, with the Mall tab shown. */
	static MainActivity start() throws InterruptedException {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		long shown = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The channel's reply takes real time, which the splash counts its stay from, with the main
		// looper's clock held; its stay after that reply, only the main looper's.
		while (!app().getSharedPreferences("asconf", 0).contains("channel_open") && System.currentTimeMillis() - shown < 10000) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		long replied = SystemClock.uptimeMillis();
		long untilReply = System.currentTimeMillis() - shown;
		Intent next = null;
		while (next == null && SystemClock.uptimeMillis() - replied < 5000) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			next = shadowOf(app()).getNextStartedActivity();
		}
		splashStay = (untilReply + SystemClock.uptimeMillis() - replied)
				/ (double) ReflectionHelpers.<Long>getField(splash, "minDisplayTime");
		assertNotNull("the splash starts nothing", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		StubServerRule.idle(50);
		return main;
	}

	/** The activity of the main screen's current tab. */
	static <T extends Activity> T tab(MainActivity main, int index, Class<T> type) throws InterruptedException {
		main.tabHost.setCurrentTab(index);
		// Lets the tab's first posted work (its pager's pages) run.
		StubServerRule.idle(10);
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

	/** The screen the app started last, opened from its intent. */
	static <T extends Activity> T next(Class<T> type) throws InterruptedException {
		return open(shadowOf(app()).getNextStartedActivity(), type);
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void waitForToast(String text) throws InterruptedException {
		StubServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the pull-to-refresh list holds count rows of the app's adapter (its own first row aside). */
	static void waitForRows(ListView list, int count) throws InterruptedException {
		StubServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - 1 == count);
	}

	/** A finger drag on a pull-to-refresh list from its end (up) or its start (down), and the page it asks for. */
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
		StubServerRule.settle();
	}

	/** A pull from the end while the server can't be reached; the server is back afterwards. */
	static void failedPullUp(PullToRefreshListView view, StubServerRule net) throws InterruptedException {
		System.setProperty("fresh.server", "http://127.0.0.1:9");
		pull(view, true);
		StubServerRule.idle(10);
		System.setProperty("fresh.server", net.server.url());
	}
}
