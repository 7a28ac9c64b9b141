/*
 * Sends a reply to the Topic fixed at construction when the keyboard's send action fires.
 */
package com.dravotra.sft.fresh;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Topic;

class TopicEditorActionListener implements TextView.OnEditorActionListener {
    final TopicDetailActivity activity;
    final Topic topic;

    TopicEditorActionListener(TopicDetailActivity activity, Topic topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the send action; other action ids return false, so the editor's
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendTopicReply(topic);
            return true;
        }
        return false;
    }
}
