package com.dravotra.sft.fresh;

/**
 * Scrolls the mall's scroll view back to the top and keeps its horizontal offset.
 */
class ScrollResetTask implements Runnable {

    final TabMallActivity activity;

    ScrollResetTask(TabMallActivity host) {
        this.activity = host;
    }

    @Override
	public void run() {
		activity.binding.scrollView.scrollTo(activity.binding.scrollView.getScrollX(), 0);
	}
}
