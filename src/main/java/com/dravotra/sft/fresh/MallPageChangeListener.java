/*
 * Pager listener for the mall banner: it writes the selected index into TabMallActivity's
 * currentBanner field and forwards it to the page indicator, and it ignores the scroll callbacks.
 */
package com.dravotra.sft.fresh;

import android.support.v4.view.ViewPager;

/**
 * Follows the banner pager: a page swiped to by hand becomes the current banner, so the
 * auto-scroll goes on from there, and the indicator marks it.
 */
class MallPageChangeListener implements ViewPager.OnPageChangeListener {

	final TabMallActivity activity;

	MallPageChangeListener(TabMallActivity host) {
		this.activity = host;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// currentBanner is state shared with the activity, so it is updated before the indicator,
		// on every selection, whether a swipe or code caused it.
		activity.currentBanner = position;
		activity.binding.pageIndicator.onPageSelected(position);
	}
}
