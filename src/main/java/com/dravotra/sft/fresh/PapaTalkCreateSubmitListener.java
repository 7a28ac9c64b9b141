/*
 * Click handler that forwards the tap to PapaTalkCreateActivity.submit and keeps no state besides
 * the activity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PapaTalkCreateSubmitListener implements View.OnClickListener {

    final PapaTalkCreateActivity activity;

    PapaTalkCreateSubmitListener(final PapaTalkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        this.activity.submit();
    }

}
