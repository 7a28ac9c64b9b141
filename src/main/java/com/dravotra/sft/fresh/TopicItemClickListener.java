/*
 * Holds one Topic fixed at construction and, on click, replies to it through the activity's
 * sendTopicReply, the same call the keyboard's send action makes.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.model.Topic;

class TopicItemClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;
    final Topic topic;

    TopicItemClickListener(TopicDetailActivity activity, Topic topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        activity.sendTopicReply(topic);
    }
}
