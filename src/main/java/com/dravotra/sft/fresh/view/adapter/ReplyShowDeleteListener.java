/*
 * Bound to a reply row's right icon while delete buttons are on; a click hands the row holder and
 * its reply to the adapter, which shows the confirmation row.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.model.GroupReply;

class ReplyShowDeleteListener implements View.OnClickListener {
	
	final ProductDetailHolder holder;
	final GroupReply reply;
	final GroupReplyAdapter adapter;

	ReplyShowDeleteListener(GroupReplyAdapter adapter, ProductDetailHolder holder, GroupReply reply) {
		this.adapter = adapter;
		this.holder = holder;
		this.reply = reply;
	}
	
	@Override
	public void onClick(View v) {
		adapter.showDeleteOverlay(holder, reply);

	}

}
