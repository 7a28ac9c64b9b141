package app.update;

import android.util.Log;

/**
 * Stand-in for the update SDK's logger, which no registry serves.
 */
public class Logger {

	public static void error(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
