/*
 * Confirms deletion of one group reply from its confirmation row: a click asks GroupReplyAdapter
 * to delete the reply, then hides that row.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.model.GroupReply;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final GroupReply reply;
	final GroupReplyAdapter adapter;
	final ProductDetailHolder holder;

	ConfirmDeleteClickListener(GroupReplyAdapter adapter, GroupReply reply, ProductDetailHolder holder) {
		this.adapter = adapter;
		this.reply = reply;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteReply(reply);
		holder.row2.setVisibility(View.GONE);
	}
}
