/*
 * Forwards a tap to the owner's activity, asking it to show the reply input for the owner's
 * current topic.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class ReplyToTopicClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    ReplyToTopicClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.activity.showReplyToTopic(owner.topic);
    }
}
