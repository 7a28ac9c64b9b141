/*
 * Click handler that closes the chat screen by calling finish on PrivateMsgChatActivity directly,
 * without going through ActivityNavigator.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PrivateMsgChatBackListener implements View.OnClickListener {

    final PrivateMsgChatActivity activity;

    PrivateMsgChatBackListener(final PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.finish();

    }
}
