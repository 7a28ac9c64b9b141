/*
 * A click opens the reply-to-topic view for the activity's topic, read from its topic field at
 * click time.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class TopicActionClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicActionClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyToTopic(activity.topic);
    }
}
