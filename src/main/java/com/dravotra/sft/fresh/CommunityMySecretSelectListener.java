/*
 * Flips tabExpanded for the pager's current page and clears its tabChecked flag, then updates the
 * tab layout before the select button so both reflect the new flags.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMySecretSelectListener implements View.OnClickListener {
    final CommunityMySecretActivity activity;

    CommunityMySecretSelectListener(CommunityMySecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int item = activity.binding.viewPager.getCurrentItem();
        activity.tabExpanded[item] = !activity.tabExpanded[item];
        activity.tabChecked[item] = false;
        activity.updateTabLayout();
        activity.updateSelectButton();
    }
}
