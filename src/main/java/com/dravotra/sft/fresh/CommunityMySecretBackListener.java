/*
 * Closes the my-secret screen when the attached view is clicked, by handing the activity to
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CommunityMySecretBackListener implements View.OnClickListener {
    final CommunityMySecretActivity activity;

    CommunityMySecretBackListener(CommunityMySecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
