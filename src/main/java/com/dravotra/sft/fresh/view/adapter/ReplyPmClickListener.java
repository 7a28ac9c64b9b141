/*
 * Opens the topic-creation screen in private-message mode, addressed to the author of one group
 * reply; GroupReplyAdapter attaches one to each row's avatar.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.TopicCreateActivity;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Send private message clickListener to reply's member
 *
 */
class ReplyPmClickListener implements View.OnClickListener {
	
	final GroupReply reply;
	final GroupReplyAdapter adapter;
	
	ReplyPmClickListener(GroupReplyAdapter adapter, GroupReply reply) {
		this.adapter = adapter;
		this.reply = reply;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, TopicCreateActivity.class);
		intent.putExtra("send_pm", true);

		// Without a member, the receiver_id extra is left out and the screen opens with only the
		// send_pm flag.
		if (reply.getMember() != null) {
			intent.putExtra("receiver_id", reply.getMember().getId());
		}
		
		ActivityNavigator.startActivityWithTransition(adapter.context, intent);
	}
}
