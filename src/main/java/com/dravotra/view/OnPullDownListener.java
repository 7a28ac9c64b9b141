/*
 * Two-callback contract between a pull-down list view and the screen that loads its data.
 */
package com.dravotra.view;

/**
 * Receives the gestures of a PullDownView: a release past the header asks for a refresh, reaching
 * the bottom (or a tap on the footer) asks for the next page.
 */
public interface OnPullDownListener {

    void onRefresh();

    void onLoadMore();
}
