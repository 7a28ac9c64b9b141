/*
 * Click handler for the empty or error header of MyTopicsFragment. It hides the header, resets to
 * page 1 and reloads; with no topics listed, loadMyTopics then shows the spinner.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class TopicRetryClickListener2 implements OnClickListener {
	final MyTopicsFragment fragment;

	TopicRetryClickListener2(MyTopicsFragment myfragment) {
		this.fragment = myfragment;
	}
	
	@Override
	public void onClick(View v) {	
		fragment.binding.headerLayout.setVisibility(View.GONE);
		fragment.page = 1;
		fragment.loadMyTopics();
	}
}
