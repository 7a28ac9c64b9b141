/*
 * Picks a group on a row tap. The position goes straight to groupListAdapter with no header
 * offset, and the resulting group is passed to setGroup.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.AdapterView;

class TopicCreateItemClickListener implements AdapterView.OnItemClickListener {
	final TopicCreateActivity activity;

	TopicCreateItemClickListener(TopicCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.setGroup(this.activity.groupListAdapter.getGroup(position));
	}
}
