/*
 * Reads the system screen-brightness setting, and writes a new value both to that setting and to
 * the given activity's window so the change shows at once.
 */
package com.dravotra.sft.videoView;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

public class BrightnessUtil {

	public static int getBrightness(Activity act) {
		// Returns -1 when the brightness setting cannot be found.
		return Settings.System.getInt(act.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
	}
	
	public static void setBrightness(Activity act, int brightness) {
		try {
			Settings.System.putInt(act.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
			WindowManager.LayoutParams layoutParams = act.getWindow().getAttributes();
			// Non-positive values become 1, so the window gets 1/255 rather than zero; for
			// example, 128 gives about 0.50.
			layoutParams.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
			act.getWindow().setAttributes(layoutParams);
		} catch (Exception e) {
			// Any exception in the write only shows a short toast.
			Toast.makeText(act, "无法改变亮度", Toast.LENGTH_SHORT).show();
		}
	}
}
