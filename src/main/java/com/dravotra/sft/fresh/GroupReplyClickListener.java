/*
 * Holds one GroupReply fixed at construction and passes it to the activity's sendChildReply on
 * click, so each reply needs its own instance.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.model.GroupReply;

class GroupReplyClickListener implements View.OnClickListener {
  final TopicDetailActivity activity;
  final GroupReply reply;

  GroupReplyClickListener(TopicDetailActivity activity, GroupReply reply) {
    this.activity = activity;
    this.reply = reply;
  }
  @Override
  public void onClick(View v) {
    activity.sendChildReply(reply);
  }
}
