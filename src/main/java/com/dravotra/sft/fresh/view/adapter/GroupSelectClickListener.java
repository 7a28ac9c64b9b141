/*
 * Toggles the owning adapter's selected group for one row position. Tapping the position that is
 * already selected resets the selection to -1, any other position becomes selected, and the list
 * then redraws.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class GroupSelectClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;
    final int position;

    GroupSelectClickListener(TopicDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (owner.selectedGroup == position) {
            owner.selectedGroup = -1;
        } else {
            owner.selectedGroup = position;
        }
        owner.notifyDataSetChanged();
    }

}
