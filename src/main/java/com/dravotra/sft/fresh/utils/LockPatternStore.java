package com.dravotra.sft.fresh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravotra.sft.fresh.view.LockPatternView;

import java.util.List;

/**
 * The privacy lock: the unlock pattern, kept in the "lock" preferences, and whether it has been
 * drawn since the app started (held for the life of the process, so a new start asks again).
 */
public class LockPatternStore {

	private static final String PATTERN_KEY = "pattern";

	private static boolean lockChecked;

	private final SharedPreferences prefs;

	public LockPatternStore(Context context) {
		prefs = context.getSharedPreferences("lock", Context.MODE_PRIVATE);
	}

	public boolean hasPattern() {
		return prefs.contains(PATTERN_KEY);
	}

	/**
	 * 1 when the pattern is the stored one, 0 when it is not, -1 when none is stored.
	 */
	public int checkPattern(List pattern) {
		String stored = prefs.getString(PATTERN_KEY, null);
		if (stored == null) {
			return -1;
		}
		return stored.equals(serializePattern(pattern)) ? 1 : 0;
	}

	public void savePattern(List pattern) {
		prefs.edit().putString(PATTERN_KEY, serializePattern(pattern)).commit();
	}

	public void clearPattern() {
		prefs.edit().remove(PATTERN_KEY).commit();
	}

	public void clearLockState() {
		lockChecked = false;
	}

	public void setLockChecked(boolean checked) {
		lockChecked = checked;
	}

	public boolean isLockChecked() {
		return lockChecked;
	}

	/**
	 * The cells in drawing order, each as its index 0-8 on the 3x3 pad, e.g. "0125".
	 */
	public static String serializePattern(List pattern) {
		StringBuilder builder = new StringBuilder();
		for (Object o : pattern) {
			LockPatternView.Cell cell = (LockPatternView.Cell) o;
			builder.append(cell.getRow() * 3 + cell.getColumn());
		}
		return builder.toString();
	}
}
