/*
 * Click handler that calls loadDetail on PapashuoDetailActivity each time the view is tapped,
 * reloading the detail.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PapashuoDetailRefreshListener implements android.view.View.OnClickListener {

    final PapashuoDetailActivity activity;

    PapashuoDetailRefreshListener(final PapashuoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        this.activity.loadDetail();
    }

}
