/*
 * Flips the expanded flag of the pager's current page and clears its editable flag, then refreshes
 * the expand state before the edit button so both reflect the new flags.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMyNotesSelectListener implements View.OnClickListener {
    final CommunityMyNotesActivity activity;

    CommunityMyNotesSelectListener(CommunityMyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int item = activity.binding.viewPager.getCurrentItem();
        activity.expanded[item] = !activity.expanded[item];
        activity.editable[item] = false;
        activity.refreshExpandState();
        activity.refreshEditButton();
    }
}
