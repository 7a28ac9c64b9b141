/*
 * Forwards a tap on a group row's unfollow button to the GroupListAdapter's listener as onUnfollow
 * with the group id. Nothing happens when no listener is set; the field is read at click time.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.Group;

class GroupUnfollowClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    final Group group;

    GroupUnfollowClickListener(GroupListAdapter adapter, Group group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null)
            adapter.listener.onUnfollow(group.getId());
    }
}
