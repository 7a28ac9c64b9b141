/*
 * Forwards a click on the strip's add cell to the adapter's listener as onAddClicked, with no
 * arguments.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class AddClickListener implements View.OnClickListener {
	
	final ImageStripAdapter adapter;

	AddClickListener(ImageStripAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
					adapter.listener.onAddClicked();
	}
}
