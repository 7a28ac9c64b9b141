/*
 * On each page selection, refreshes the activity's expand state and then labels rightText by that
 * page's editable flag: the success string when set, the edit string otherwise. Scroll callbacks
 * are ignored.
 */
package com.dravotra.sft.fresh;

import android.support.v4.view.ViewPager;

class CommunityMyNotesPageListener implements ViewPager.OnPageChangeListener {
    final CommunityMyNotesActivity activity;

    CommunityMyNotesPageListener(CommunityMyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int item) {
        activity.refreshExpandState();
        // editable is indexed by page position, so it needs one entry per pager page.
        if (activity.editable[item]) {
            activity.binding.rightText.setText(R.string.success);
        } else {
            activity.binding.rightText.setText(R.string.edit);
        }
    }
}
