/*
 * Cancels the delete confirmation for a reply row by hiding its confirmation area; the reply and
 * the adapter's list stay untouched.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ProductDetailHolder;

class HideDeleteClickListener implements View.OnClickListener {
	
	final ProductDetailHolder holder;
	final GroupReplyAdapter adapter;

	HideDeleteClickListener(GroupReplyAdapter adapter, ProductDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.row2.setVisibility(View.GONE);
	}

}
