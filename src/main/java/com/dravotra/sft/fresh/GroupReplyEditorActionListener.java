/*
 * Lets the keyboard's send action submit a child reply to the GroupReply fixed at construction.
 */
package com.dravotra.sft.fresh;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.GroupReply;

class GroupReplyEditorActionListener implements TextView.OnEditorActionListener {
  final TopicDetailActivity activity;
  final GroupReply reply;

  GroupReplyEditorActionListener(TopicDetailActivity activity, GroupReply reply) {
    this.activity = activity;
    this.reply = reply;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning true marks the send action as consumed; any other action id returns false, so the
    // editor's default handling still runs.
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      activity.sendChildReply(reply);
      return true;
    }
    return false;
  }

}
