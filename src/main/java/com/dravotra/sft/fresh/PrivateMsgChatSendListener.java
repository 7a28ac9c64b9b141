/*
 * Click handler that calls sendReply on PrivateMsgChatActivity and keeps no state besides the
 * activity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PrivateMsgChatSendListener implements android.view.View.OnClickListener {

    final PrivateMsgChatActivity activity;

    PrivateMsgChatSendListener(final PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.sendReply();
    }
}
