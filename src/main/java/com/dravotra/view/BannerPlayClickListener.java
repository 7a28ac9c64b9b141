/*
 * Passes every click straight to the banner's play-button listener.
 */
package com.dravotra.view;

import android.view.View;

/**
 * The play button on a BannerLayout's first page.
 */
class BannerPlayClickListener implements View.OnClickListener {

    final BannerLayout banner;

    BannerPlayClickListener(final BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(final View v) {
        // The listener must be set before the button can be clicked.
        this.banner.onPlayBtnPressedListener.onPlayBtnPressed();
    }
}
