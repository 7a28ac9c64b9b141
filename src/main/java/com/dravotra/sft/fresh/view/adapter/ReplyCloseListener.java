/*
 * Click handler for a reply row's right action button. It asks the adapter's activity to report
 * the bound reply, then hides that row's action panel through the given OrderItemHolder.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.OrderItemHolder;
import com.dravotra.sft.fresh.model.GroupReply;

class ReplyCloseListener implements View.OnClickListener {
    final OrderItemHolder holder;
    final TopicDetailAdapter adapter;
    final GroupReply reply;

    ReplyCloseListener(TopicDetailAdapter adapter, GroupReply reply,
            OrderItemHolder holder) {
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.reportGroupReply(reply);
        holder.actions.setVisibility(View.GONE);

    }
}
