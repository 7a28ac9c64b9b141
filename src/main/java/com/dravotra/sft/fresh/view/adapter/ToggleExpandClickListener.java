/*
 * Flips the expanded flag of one GroupReply captured at bind time, then redraws the owner's list
 * so the rows read the new flag.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.GroupReply;

class ToggleExpandClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;
    final GroupReply reply;

    ToggleExpandClickListener(TopicDetailAdapter owner, GroupReply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        reply.setExpland(!reply.isExpland());
        owner.notifyDataSetChanged();
    }
}
