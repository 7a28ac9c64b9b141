/*
 * Clears the owning adapter's group selection by setting it to -1, the value
 * GroupSelectClickListener also uses to deselect, then redraws the list.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    ClearSelectionClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View arg0) {
        owner.selectedGroup = -1;
        owner.notifyDataSetChanged();
    }
}
