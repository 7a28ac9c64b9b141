/*
 * Flips the shared Logger.enabled flag on each long press, then toasts
 * fresh_title_activity_license2 when it is now on and fresh_title_activity_license when it is off.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.Logger;

class SettingDebugToggleListener implements View.OnLongClickListener {

    final SettingActivity activity;

    SettingDebugToggleListener(SettingActivity setting) {
        this.activity = setting;
    }

    @Override
    public boolean onLongClick(View view) {
        Logger.enabled = !Logger.enabled;

        boolean state = Logger.enabled;
        Toast.makeText(this.activity.context, state ? R.string.fresh_title_activity_license2 : R.string.fresh_title_activity_license, Toast.LENGTH_SHORT).show();

        // Returning false marks the long press as not consumed.
        return false;
    }
}
