/*
 * Forwards a tap on a group row's follow button to the GroupListAdapter's listener as onFollow
 * with the group id. Nothing happens when no listener is set; the field is read at click time.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.Group;

class GroupFollowClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    final Group group;

    GroupFollowClickListener(GroupListAdapter adapter, Group group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null)
            adapter.listener.onFollow(group.getId());
    }
}
