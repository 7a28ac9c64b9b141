/*
 * Exercises LockActivity through real touch gestures on its LockPatternView and checks the outcome
 * through LockPatternStore, which the test and the activity both build on the application context.
 * open chooses between setting and removing a pattern from whether one is stored, draw turns dot
 * numbers into one touch stroke, and stored checks the saved pattern without drawing. Each test
 * begins with the lock marked unchecked, and tests that need a stored pattern create it with
 * setPattern first.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.view.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The privacy lock as the account menu opens it: set a pattern by drawing it twice, check it, and
 * remove it with the right pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

	/**
	 * Reads the same stored pattern and checked flag the activity writes, so the assertions do not
	 * depend on what the screen shows.
	 */
	private LockPatternStore store;

	@Before
	public void setUp() {
		store = new LockPatternStore(RuntimeEnvironment.getApplication());
		// Every test starts from an unchecked lock, whatever an earlier step left.
		store.setLockChecked(false);
	}

	/** Opens the lock screen the way the account menu does: "unsetpasswd" once a pattern exists. */
	static LockActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class);
		// Without a stored pattern the intent carries no extra and the screen sets a new pattern.
		if (new LockPatternStore(RuntimeEnvironment.getApplication()).hasPattern()) {
			intent.putExtra("unsetpasswd", true);
		}
		return Robolectric.buildActivity(LockActivity.class, intent).setup().get();
	}

	/** Draws dots (0-8, row by row) on the screen's pattern pad with one finger. */
	static void draw(LockActivity activity, int... dots) {
		LockPatternView pad = (LockPatternView) activity.findViewById(R.id.lock_pattern_view);
		// All events share one timestamp; the pad gets a down on the first dot, a move through
		// each later one and an up on the last.
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x(pad, dots[i]), y(pad, dots[i]), 0));
		}
		// Needs at least one dot; an empty array fails here.
		int last = dots[dots.length - 1];
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x(pad, last), y(pad, last), 0));
	}

	private static float x(LockPatternView pad, int dot) {
		// Centres of a 3 by 3 grid: the column dot % 3 maps to 1/6, 3/6 or 5/6 of the width, so
		// dot 5 (column 2) lands at 5/6 of it; y does the same with the row dot / 3.
		return pad.getWidth() * (2 * (dot % 3) + 1) / 6f;
	}

	private static float y(LockPatternView pad, int dot) {
		return pad.getHeight() * (2 * (dot / 3) + 1) / 6f;
	}

	/**
	 * Drawing the same pattern twice completes the setup; this relies on no pattern being stored
	 * yet, or open would start removal instead.
	 */
	static void setPattern(int... dots) {
		LockActivity activity = open();
		draw(activity, dots);
		draw(activity, dots);
	}

	private static String message(LockActivity activity) {
		return ((TextView) activity.findViewById(R.id.text_view)).getText().toString();
	}

	private String stored() {
		// Checks the stored pattern against the cells the pad records for dots 0, 1, 2 and 5,
		// without drawing; a checkPattern result of 1 counts as a match, anything else reads as
		// other.
		return store.checkPattern(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1),
				LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 2))) == 1 ? "0125" : "other";
	}

	@Test
	public void aPatternDrawnTwiceLocksTheApp() {
		LockActivity activity = open();
		draw(activity, 0, 1, 2, 5);
		assertEquals("请再绘制一次以确认", message(activity));
		assertFalse(activity.isFinishing());
		draw(activity, 0, 1, 2, 5);
		assertEquals("0125", stored());
		assertTrue(store.isLockChecked());
		assertEquals("隐私锁已设置", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aDifferentSecondDrawStartsTheSetupAgain() {
		LockActivity activity = open();
		draw(activity, 0, 1, 2, 5);
		draw(activity, 0, 4, 8);
		assertFalse(store.hasPattern());
		assertEquals("两次图案不一致，请重新绘制", message(activity));
		draw(activity, 6, 7, 8);
		draw(activity, 6, 7, 8);
		assertTrue(store.hasPattern());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aWrongPatternShowsWrongAndKeepsTheStoredOne() {
		setPattern(0, 1, 2, 5);
		// Setting a pattern leaves the lock marked checked, so it is cleared to make the next
		// screen ask for the pattern.
		store.setLockChecked(false);
		// Built without extras, the screen checks the pattern instead of setting or removing one.
		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		assertEquals("请绘制图案解锁", message(activity));
		draw(activity, 0, 4, 8);
		assertEquals("图案错误", message(activity));
		assertFalse(activity.isFinishing());
		assertFalse(store.isLockChecked());
		assertEquals("0125", stored());
		draw(activity, 0, 1, 2, 5);
		assertTrue(store.isLockChecked());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tenWrongPatternsCloseTheScreenStillLocked() {
		setPattern(0, 1, 2, 5);
		store.setLockChecked(false);
		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		// Nine wrong strokes, alternating between two shapes, leave the screen open; the tenth
		// below closes it.
		for (int i = 0; i < 9; i++) {
			draw(activity, i % 2 == 0 ? new int[] { 0, 4, 8 } : new int[] { 2, 4, 6 });
		}
		assertFalse(activity.isFinishing());
		draw(activity, 3, 4, 5);
		assertTrue(activity.isFinishing());
		assertFalse(store.isLockChecked());
		assertEquals("0125", stored());
	}

	@Test
	public void theRightPatternRemovesTheLockAndAWrongOneDoesNot() {
		setPattern(0, 1, 2, 5);
		LockActivity activity = open();
		// In removal mode a wrong pattern closes the screen at once with a toast, unlike check
		// mode, and the stored pattern stays.
		draw(activity, 0, 4, 8);
		assertEquals("图案错误", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals("0125", stored());

		activity = open();
		draw(activity, 0, 1, 2, 5);
		assertFalse(store.hasPattern());
		assertEquals("隐私锁已解除", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
