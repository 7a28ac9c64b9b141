/*
 * Holds one TopicReply captured when the row is bound. On a tap it passes that reply to the
 * owner's activity to be reported.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.TopicReply;

class ReportReplyClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;
    final TopicReply reply;

    ReportReplyClickListener(TopicDetailAdapter owner, TopicReply reply) {
        this.owner = owner;
        this.reply = reply;
    }
    @Override
    public void onClick(View view) {
        owner.activity.reportTopicReply(reply);
    }

}
