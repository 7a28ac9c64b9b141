/*
 * Marks the filter as open, flips the left icon and opens MenuListActivity with the activity's
 * serialList.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

class FilterMenuClickListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	FilterMenuClickListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.filterOpened = true;	
		// filterOpened was just set to true, so this always picks arrow_up.
		this.activity.views.leftIcon
		.setImageResource(this.activity.filterOpened ? R.drawable.arrow_up
				: R.drawable.arrow_down);
		Intent intent = new Intent(this.activity.context, MenuListActivity.class);
		intent.putExtra("listobject", this.activity.serialList);
		// The result comes back to the activity tagged with request code 9.
		this.activity.startActivityForResult(intent, 9);
		
	}
}
