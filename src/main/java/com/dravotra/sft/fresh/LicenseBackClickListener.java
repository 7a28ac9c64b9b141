/*
 * Closes LicenseActivity through ActivityNavigator when its back control is clicked, leaving any
 * exit handling to that helper.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class LicenseBackClickListener implements View.OnClickListener {

    final LicenseActivity activity;

    LicenseBackClickListener(LicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
