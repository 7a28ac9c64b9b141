/*
 * Reports a tap on an image strip cell to the adapter's listener, passing the position fixed when
 * the cell was bound.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	
	final ImageStripAdapter adapter;
	final int position;

	ItemClickListener(ImageStripAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClicked(position);
	}
}
