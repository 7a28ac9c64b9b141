/*
 * Click handler that asks the adapter's TopicDetailActivity to open the reply-to-reply input for
 * the bound group reply. Unlike the open and close buttons, it leaves the action panel as it is.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.GroupReply;

class ReplyMenuClickListener implements View.OnClickListener {
    final TopicDetailAdapter adapter;
    final GroupReply reply;

    ReplyMenuClickListener(TopicDetailAdapter adapter, GroupReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showReplyToReply(reply);
    }
}
