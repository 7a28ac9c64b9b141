package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the product detail page; a plain WebView.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
