/*
 * Each message it accepts moves the banner one page on, notifies, and queues the next step under
 * the current playToken after playInterval.
 */
package com.dravotra.view;

import android.os.Handler;
import android.os.Message;

/**
 * Auto-play of a BannerLayout. A message carries the playToken it was queued with; a touch bumps
 * the token, so a message queued before it is stale and ends that chain of steps.
 */
class BannerHandler extends Handler {

    final BannerLayout banner;

    BannerHandler(final BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(final Message msg) {
        final int count = this.banner.getChildCount();
        // A banner with no pages also ends the chain.
        if (msg.what != this.banner.playToken || count == 0) {
            return;
        }
        // With 3 pages, page 2 wraps to page 0.
        this.banner.scrollToPage((this.banner.currentScreenIndex + 1) % count);
        this.banner.notifyPageChanged();
        this.sendEmptyMessageDelayed(this.banner.playToken, this.banner.playInterval);
    }
}
