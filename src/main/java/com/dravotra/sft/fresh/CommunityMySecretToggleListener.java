/*
 * Flips tabChecked for the pager's current page, then updates the select button so its label
 * follows the new flag.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMySecretToggleListener implements View.OnClickListener {
    final CommunityMySecretActivity activity;

    CommunityMySecretToggleListener(CommunityMySecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int item = activity.binding.viewPager.getCurrentItem();
        activity.tabChecked[item] = !activity.tabChecked[item];
        activity.updateSelectButton();
    }
}
