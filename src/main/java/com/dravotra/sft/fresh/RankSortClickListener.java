/*
 * Switches the activity's shared sortOption to rank 'rank', always enables it and reapplies the
 * sort, so repeated taps leave the same state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class RankSortClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	RankSortClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.sortOption.setRank("rank");
		this.activity.sortOption.setEnabled(true);
		this.activity.applySort(this.activity.sortOption);					
	}
}
