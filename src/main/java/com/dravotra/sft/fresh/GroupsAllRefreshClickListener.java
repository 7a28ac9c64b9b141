/*
 * On click, reloads the group list by calling GroupsAllActivity.loadGroups, without resetting any
 * state first.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class GroupsAllRefreshClickListener implements View.OnClickListener {
    final GroupsAllActivity activity;

    GroupsAllRefreshClickListener(GroupsAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadGroups();
    }
}
