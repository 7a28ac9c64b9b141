package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.TopicCreateActivity;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens the topic composer in private-message mode for the reply's author.
 */
class SendPmClickListener implements View.OnClickListener {

        final TopicDetailAdapter owner;
        final GroupReply reply;

        SendPmClickListener(TopicDetailAdapter owner, GroupReply reply) {
            this.owner = owner;
            this.reply = reply;
        }
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(owner.context, TopicCreateActivity.class);
            intent.putExtra("send_pm", true);
            // The receiver id is passed only when the reply has a member; otherwise the composer
            // opens with no receiver set.
            if (reply.getMember() != null) {
                intent.putExtra("receiver_id", reply.getMember().getId());
            }
            ActivityNavigator.startActivityWithTransition(owner.context, intent);
        }
    }
