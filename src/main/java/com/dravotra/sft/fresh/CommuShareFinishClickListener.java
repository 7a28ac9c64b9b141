/*
 * Closes the share screen by calling finish directly on the activity rather than going through
 * ActivityNavigator.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommuShareFinishClickListener implements View.OnClickListener {
    final CommuShareActivity activity;

    CommuShareFinishClickListener(CommuShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
