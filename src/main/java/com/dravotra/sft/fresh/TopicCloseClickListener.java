/*
 * Closes the topic detail screen on click by passing the activity to
 * ActivityNavigator.finishActivity; no result is set first.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class TopicCloseClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicCloseClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
