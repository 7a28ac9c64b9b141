/*
 * Calls updateSelectionState on every adapter data change, keeping the checked ids and the host's
 * buttons current.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.database.DataSetObserver;

class ReplyDataObserver extends DataSetObserver {

	final GroupReplyFragment fragment;

	ReplyDataObserver(GroupReplyFragment groupReplyFragment) {
		fragment = groupReplyFragment;
	}

	@Override
	public void onChanged() {
		fragment.updateSelectionState();
		super.onChanged();
	}
}
