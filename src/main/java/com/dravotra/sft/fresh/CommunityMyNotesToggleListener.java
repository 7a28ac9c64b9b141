/*
 * Flips the editable flag of the pager's current page, then refreshes the edit button so its label
 * follows the new flag.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMyNotesToggleListener implements View.OnClickListener {
    final CommunityMyNotesActivity activity;

    CommunityMyNotesToggleListener(CommunityMyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int item = activity.binding.viewPager.getCurrentItem();
        activity.editable[item] = !activity.editable[item];
        activity.refreshEditButton();
    }
}
