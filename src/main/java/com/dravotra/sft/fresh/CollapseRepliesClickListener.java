/*
 * On click, hides both the error and retry layouts before asking the activity to reload the topic,
 * so neither layout stays visible during the reload.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CollapseRepliesClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    CollapseRepliesClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.errorLayout.setVisibility(View.GONE);
        activity.binding.retryLayout.setVisibility(View.GONE);
        activity.reloadTopic();
    }
}
