/*
 * Click handler that calls handleBackPress on PrivateMsgsActivity; the explicit super() call in
 * the constructor only runs Object's constructor.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PrivateMsgsComposeListener implements android.view.View.OnClickListener {

    final PrivateMsgsActivity activity;

    PrivateMsgsComposeListener(final PrivateMsgsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.handleBackPress();
    }
}
