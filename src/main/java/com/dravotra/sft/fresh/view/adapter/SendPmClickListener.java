package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.TopicCreateActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens TopicCreateActivity to write a private message to the topic's author.
 */
class SendPmClickListener implements View.OnClickListener {
    final TopicDetailAdapter adapter;

    SendPmClickListener(TopicDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, TopicCreateActivity.class);
        intent.putExtra("send_pm", true);
        // receiver_id is sent only when the topic has a member, and is left out otherwise.
        if (adapter.topic.getMember() != null) {
            intent.putExtra("receiver_id", adapter.topic.getMember().getId());
        }
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);
    }

    
}
