/*
 * run reads the banner's listener and current index when it runs, not when posted, and does
 * nothing if no listener is set.
 */
package com.dravotra.view;

/**
 * Tells the page-changed listener which page a BannerLayout now shows.
 */
class BannerAutoPlayTask implements Runnable {

    final BannerLayout banner;

    BannerAutoPlayTask(final BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (this.banner.onPageChangedListener != null) {
            this.banner.onPageChangedListener.onGallerySelected(this.banner.currentScreenIndex);
        }
    }
}
