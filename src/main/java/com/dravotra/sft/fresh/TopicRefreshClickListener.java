/*
 * A click calls the activity's shareTopic, with no arguments and no state held here apart from the
 * activity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class TopicRefreshClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicRefreshClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTopic();
    }
}
