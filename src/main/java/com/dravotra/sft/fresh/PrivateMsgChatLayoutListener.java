/*
 * Watches global layout passes for changes in the gap between the root view height and the search
 * layout height. When that gap changes, it scrolls the chat list to its last message.
 */
package com.dravotra.sft.fresh;

import android.view.ViewTreeObserver;

import com.dravotra.sft.fresh.utils.Logger;

class PrivateMsgChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PrivateMsgChatActivity activity;

    PrivateMsgChatLayoutListener(final PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        // height difference between root view and content changes when the soft input shows or hides
        int heightDiff = this.activity.views.searchLayout.getRootView()
                .getHeight() - this.activity.views.searchLayout.getHeight();
        // offset holds the last seen gap. If it was 0 and a layout gives 500, nothing scrolls and
        // offset becomes 500; a later change to 0 or any other value then selects the last item.
        if (heightDiff != this.activity.offset) {
            Logger.info(PrivateMsgChatActivity.TAG, "soft input change :: HeightDiff = " + this.activity.offset);

            if (this.activity.offset != 0) {
                this.activity.listView.setSelection(this.activity.messageAdapter.getCount() - 1);
            }
            this.activity.offset = heightDiff;
        }

    }

}
