/*
 * Closes its ProductsWithCategoryAndFilterActivity through ActivityNavigator on any click of the
 * view it is attached to.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class BackClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	BackClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(this.activity);
	}
}
