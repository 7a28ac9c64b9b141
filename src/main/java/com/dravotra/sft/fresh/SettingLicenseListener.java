/*
 * Opens LicenseActivity when clicked. Only when ChannelUtils.isChannelOpen returns true for the
 * activity's context does it also toast the fresh_title_activity_license string.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ChannelUtils;

class SettingLicenseListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLicenseListener(SettingActivity setting) {
        this.activity = setting;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityByClass(this.activity,
                LicenseActivity.class);
        // The check runs after the start call, so the license page opens whatever the check
        // returns.
        if (ChannelUtils.isChannelOpen(this.activity.context)) {
            Toast.makeText(this.activity.context,
                    R.string.fresh_title_activity_license, Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
