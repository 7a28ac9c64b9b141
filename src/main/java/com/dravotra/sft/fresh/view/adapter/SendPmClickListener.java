package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.TopicCreateActivity;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens TopicCreateActivity to write a private message to the topic's author, or, when built with
 * a reply, to the reply's author.
 */
class SendPmClickListener implements View.OnClickListener {
    final TopicDetailAdapter adapter;
    final GroupReply reply;

    SendPmClickListener(TopicDetailAdapter adapter) {
        this(adapter, null);
    }

    SendPmClickListener(TopicDetailAdapter owner, GroupReply reply) {
        this.adapter = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Member member = reply != null ? reply.getMember() : adapter.topic.getMember();
        Intent intent = new Intent();
        intent.setClass(adapter.context, TopicCreateActivity.class);
        intent.putExtra("send_pm", true);
        // receiver_id is sent only when the topic (or reply) has a member; otherwise the composer
        // opens with no receiver set.
        if (member != null) {
            intent.putExtra("receiver_id", member.getId());
        }
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);
    }

    
}
