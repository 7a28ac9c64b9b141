package com.dravotra.view;

/**
 * The same callbacks as ScrollOverViewCallback, under the name ScrollOverExpandableListView takes.
 */
public interface ScrollOverCallback extends ScrollOverViewCallback {
}
