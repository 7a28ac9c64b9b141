/*
 * Switches the activity's shared sortOption to rank 'newly', always enables it and reapplies the
 * sort, so repeated taps leave the same state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class NewlySortClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	NewlySortClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.sortOption.setRank("newly");
		this.activity.sortOption.setEnabled(true);
		this.activity.applySort(this.activity.sortOption);
	}
}
