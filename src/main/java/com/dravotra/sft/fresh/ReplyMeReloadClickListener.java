/*
 * Hides the footer, resets paging and reloads the replies; the page is set to 1 before loadReplies
 * so the reload sees the first page.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class ReplyMeReloadClickListener implements View.OnClickListener {
	final ReplyMeTopicsActivity activity;
	ReplyMeReloadClickListener(ReplyMeTopicsActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(View v) {
		this.activity.views.footerLayout.setVisibility(View.GONE);
        this.activity.page = 1;
        this.activity.loadReplies();
		
	}
}
