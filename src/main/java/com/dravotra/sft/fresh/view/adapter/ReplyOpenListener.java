/*
 * Click handler for a reply row's left action button. It asks the adapter's activity to show the
 * reply-to-reply input for the bound reply, then hides that row's action panel so the panel closes
 * after the choice.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.OrderItemHolder;
import com.dravotra.sft.fresh.model.GroupReply;

class ReplyOpenListener implements View.OnClickListener {
    final OrderItemHolder holder;
    final TopicDetailAdapter adapter;
    final GroupReply reply;

    ReplyOpenListener(TopicDetailAdapter adapter, GroupReply reply,
            OrderItemHolder holder) {
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity
                .showReplyToReply(reply);
        holder.actions.setVisibility(View.GONE);
    }
}
