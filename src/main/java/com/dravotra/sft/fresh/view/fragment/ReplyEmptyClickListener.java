/*
 * A tap on the empty header hides it and reloads replies from page 1; the spinner shows again when
 * the list is empty.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class ReplyEmptyClickListener implements View.OnClickListener {

	final GroupReplyFragment fragment;

	ReplyEmptyClickListener(GroupReplyFragment groupReplyFragment) {
		fragment = groupReplyFragment;
	}

	@Override
	public void onClick(View view) {
		Logger.info(GroupReplyFragment.TAG, "onClick ::");
		fragment.binding.headerLayout.setVisibility(View.GONE);
		fragment.page = 1;
		fragment.loadReplies();
	}
}
