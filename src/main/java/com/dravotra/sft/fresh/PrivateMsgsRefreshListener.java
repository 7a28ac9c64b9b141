/*
 * Click handler that calls confirmDelete on PrivateMsgsActivity whenever the view it is attached
 * to is tapped.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PrivateMsgsRefreshListener implements android.view.View.OnClickListener {

    final PrivateMsgsActivity activity;

    PrivateMsgsRefreshListener(final PrivateMsgsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.confirmDelete();
    }
}
