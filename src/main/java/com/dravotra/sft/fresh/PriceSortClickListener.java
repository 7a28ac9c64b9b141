/*
 * Switches the activity's shared sortOption to rank 'price', inverts its enabled flag on each tap
 * and reapplies the sort. After a rank, newly or volume tap has left the flag true, the first
 * price tap sets it false.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PriceSortClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	PriceSortClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.sortOption.setRank("price");
		this.activity.sortOption.setEnabled(!this.activity.sortOption.isEnabled());
		this.activity.applySort(this.activity.sortOption);		
	}
}
