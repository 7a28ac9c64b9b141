/*
 * Retry tap on the topic list that restarts loading from page 1.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final TopicListFragment fragment;

	RetryClickListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.page = 1;
        fragment.loadTopics();
	}

}
