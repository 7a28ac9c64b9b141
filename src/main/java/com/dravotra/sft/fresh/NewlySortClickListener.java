package com.dravotra.sft.fresh;

import android.view.View;

class NewlySortClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	NewlySortClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches the shared sortOption to "newly" with direction fixed to true, then reapplies it.
	 */
	@Override
	public void onClick(View v) {
		this.activity.sortOption.setSortField("newly");
		this.activity.sortOption.setSortDirection(true);
		this.activity.applySortOption(this.activity.sortOption);
	}
}
