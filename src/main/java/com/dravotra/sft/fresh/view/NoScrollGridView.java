/*
 * Overrides only onMeasure, handing GridView an AT_MOST height so large that every row fits and
 * none scroll.
 */
package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.widget.GridView;

/**
 * A grid measured at the full height of all its rows, for use as a list header.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(final Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The bound stays within a MeasureSpec's 30 size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
