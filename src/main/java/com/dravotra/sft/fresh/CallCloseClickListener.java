/*
 * Closes the call screen on click by passing the held CallActivity to
 * ActivityNavigator.finishActivity; no result is set before finishing.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CallCloseClickListener implements View.OnClickListener {
    final CallActivity activity;

    CallCloseClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
