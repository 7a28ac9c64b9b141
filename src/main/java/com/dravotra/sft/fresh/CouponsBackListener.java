/*
 * Closes the coupons screen when the attached view is clicked, by handing the activity to
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CouponsBackListener implements View.OnClickListener {
    final CouponsActivity activity;

    CouponsBackListener(CouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }

}
