/*
 * Callback contract for a tap on one BannerLayout page, with its index.
 */
package com.dravotra.view;

import android.view.View;

/**
 * Told when a BannerLayout page is tapped without a drag.
 */
public interface OnItemClickListener {

    void onItemClick(int index, View page);
}
