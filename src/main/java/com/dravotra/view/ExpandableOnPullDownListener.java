package com.dravotra.view;

/**
 * The same callbacks as OnPullDownListener, under the name PullDownExpandableListView takes.
 */
public interface ExpandableOnPullDownListener extends OnPullDownListener {
}
