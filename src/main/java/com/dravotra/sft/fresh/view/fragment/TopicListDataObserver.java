/*
 * Adapter observer that makes MyTopicsFragment recompute its checked ids and the host's button
 * states each time the topic adapter reports changed data.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.database.DataSetObserver;

class TopicListDataObserver extends DataSetObserver {
	final MyTopicsFragment fragment;
	
	
	TopicListDataObserver(MyTopicsFragment myfragment) {
		this.fragment = myfragment;
	}
	
	@Override
	public void onChanged() {
		fragment.updateSelectionState();
		super.onChanged();
	}
}
