/*
 * Callback contract reporting the index of the newly shown BannerLayout page.
 */
package com.dravotra.view;

/**
 * Told the page a BannerLayout shows after a swipe or an auto-play step.
 */
public interface OnPageChangedListener {

    void onGallerySelected(int index);
}
