/*
 * Closes GroupsAllActivity through ActivityNavigator when its back control is clicked, leaving any
 * exit handling to that shared helper.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class GroupsAllBackClickListener implements View.OnClickListener {

    final GroupsAllActivity activity;

    GroupsAllBackClickListener(GroupsAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}
