/*
 * On each page selection, updates the activity's tab layout and then labels rightText by that
 * page's tabChecked flag: the success string when set, the edit string otherwise. Scroll callbacks
 * are ignored.
 */
package com.dravotra.sft.fresh;

import android.support.v4.view.ViewPager;

class CommunityMySecretPageListener implements ViewPager.OnPageChangeListener {
    final CommunityMySecretActivity activity;

    CommunityMySecretPageListener(CommunityMySecretActivity activity) {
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
        activity.updateTabLayout();
        // tabChecked is indexed by page position, so it needs one entry per pager page.
        if (activity.tabChecked[item]) {
            activity.binding.rightText.setText(R.string.success);
        } else {
            activity.binding.rightText.setText(R.string.edit);
        }
    }
}
