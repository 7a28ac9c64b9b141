/*
 * The constructor sets these after super has applied the layout attributes, so they override any
 * singleLine, ellipsize or repeat limit given in XML.
 */
package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls (marquee) when it is too long, without needing the focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setSingleLine(true);
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll without end.
        this.setMarqueeRepeatLimit(-1);
    }

    // A marquee runs only in a focused view; this one always counts as focused.
    @Override
    public boolean isFocused() {
        return true;
    }
}
