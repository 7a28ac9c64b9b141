/*
 * Single-method callback for the BannerLayout first-page play button.
 */
package com.dravotra.view;

/**
 * Told when the play button on a BannerLayout's first page is tapped.
 */
public interface OnPlayBtnPressedListener {

    void onPlayBtnPressed();
}
