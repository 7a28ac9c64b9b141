/*
 * Closes the settings page on click through ActivityNavigator.finishActivity, with no result or
 * extras.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class SettingFinishListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingFinishListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(this.activity);
    }
}
