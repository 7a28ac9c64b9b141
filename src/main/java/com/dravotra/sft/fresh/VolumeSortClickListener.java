/*
 * Switches the activity's shared sortOption to rank 'volume', always enables it and reapplies the
 * sort, so repeated taps leave the same state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class VolumeSortClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	VolumeSortClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.sortOption.setRank("volume");
		this.activity.sortOption.setEnabled(true);
		this.activity.applySort(this.activity.sortOption);						
	}
}
