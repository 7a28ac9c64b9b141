/*
 * Closes the my-notes screen when the attached view is clicked, by handing the activity to
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CommunityMyNotesBackListener implements View.OnClickListener {
    final CommunityMyNotesActivity activity;

    CommunityMyNotesBackListener(CommunityMyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
