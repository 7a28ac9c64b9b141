/*
 * Moves the mall banner pager to the next page and reschedules itself, giving a looping
 * auto-scroll.
 */
package com.dravotra.sft.fresh;

class MallBannerTask implements Runnable {

	final TabMallActivity activity;

	MallBannerTask(TabMallActivity host) {
		this.activity = host;
	}

	@Override
	public void run() {
		if (activity.banners == null || activity.banners.size() == 0) {
			// With no banners, pending runs are removed and no new one is posted, so the loop
			// stops.
			activity.handler.removeCallbacks(activity.autoScrollTask);
			return;
		}
		// The index wraps around: with 3 banners, index 2 becomes 3, then resets to 0.
		activity.currentBanner++;
		if (activity.currentBanner >= activity.banners.size()) {
			activity.currentBanner = 0;
		}
		activity.binding.viewPager.setCurrentItem(activity.currentBanner, true);
		activity.binding.pageIndicator.onPageSelected(activity.currentBanner);
		// Reposts autoScrollTask after 5000 ms, so this task must be the same object as
		// autoScrollTask for the loop to continue.
		activity.handler.postDelayed(activity.autoScrollTask, 5000);
	}
}
