/*
 * Click handler that passes the tap to the activity's onBackPressed, so it behaves like the system
 * back key.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class OrderAreaBackListener implements View.OnClickListener {

    final OrderAreaActivity activity;

    OrderAreaBackListener(final OrderAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.onBackPressed();
    }
}
