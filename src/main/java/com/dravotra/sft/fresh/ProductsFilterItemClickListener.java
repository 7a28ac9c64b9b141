/*
 * Item click handler for the filter screen whose only effect is to log the clicked position at
 * debug level. It changes no filter state.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dravotra.sft.fresh.utils.Logger;

class ProductsFilterItemClickListener implements OnItemClickListener{

	final ProductsFilterActivity activity;
	
	ProductsFilterItemClickListener(ProductsFilterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger.debug(ProductsFilterActivity.LOG_TAG, "postion:" + position);
	}


}
