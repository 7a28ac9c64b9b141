/*
 * Swaps the parent's height limit for a huge AT_MOST bound in onMeasure, so the list takes the
 * combined height of its rows.
 */
package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a scrolling page: it is measured at the full height of all its rows, so the page
 * scrolls and the list itself never does.
 */
public class FreshNoScrollListView extends ListView {

    public FreshNoScrollListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits hold the
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
