/*
 * Pull-to-refresh listener for the chat list: pulling down increments loadOffset and reloads the
 * chat for friendId, while pulling up does nothing.
 */
package com.dravotra.sft.fresh;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PrivateMsgChatRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

    final PrivateMsgChatActivity activity;

    PrivateMsgChatRefreshListener(final PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
        // loadOffset is raised before the reload, so refreshChatList sees the new value; each pull
        // adds exactly one.
        this.activity.loadOffset += 1;
        this.activity.refreshChatList(this.activity.friendId);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
    }

}
