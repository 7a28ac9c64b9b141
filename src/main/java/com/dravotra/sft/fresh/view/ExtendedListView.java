package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same full-height list as FreshNoScrollListView, under the name extended_list_layout uses.
 */
public class ExtendedListView extends FreshNoScrollListView {

    public ExtendedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
