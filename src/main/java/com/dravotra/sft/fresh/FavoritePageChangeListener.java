/*
 * Listens to FavoriteActivity's pager and shows or hides the title bar's right button each time a
 * page is selected; the scroll callbacks do nothing.
 */
package com.dravotra.sft.fresh;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The list/grid toggle in the title bar applies to the products tab only, so it shows there alone.
 */
class FavoritePageChangeListener implements ViewPager.OnPageChangeListener {

    final FavoriteActivity activity;

    FavoritePageChangeListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the products tab; any other index hides the button with GONE, which also frees
        // its space in the title bar.
        activity.binding.rightButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
