/*
 * Toggles the category or brand filter when a child row of the filter list is tapped. The
 * selections live in static fields of ProductsFilterActivity. These fields are shared with the
 * adapter, which ticks checkboxes from them, and with the confirm handler, which returns them.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductsFilterActivity.filterBrand;
import static com.dravotra.sft.fresh.ProductsFilterActivity.filterCategory;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.dravotra.sft.fresh.utils.Logger;

class ProductsFilterChildClickListener implements OnChildClickListener{

	final ProductsFilterActivity activity;
	
	ProductsFilterChildClickListener(ProductsFilterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Logger.debug(ProductsFilterActivity.LOG_TAG, "groupPosition:" + groupPosition + ",childPosition:" + childPosition);
		// clicking the selected entry again clears the selection
		if (groupPosition == 0) {
			// equals is called on the array entry, so filterCategory may be null; e.g. tapping the
			// selected category again sets it to null, and tapping another one replaces it.
			if (ProductsFilterActivity.category.getCategorys()[childPosition].equals(filterCategory)) {
				filterCategory = null;
			} else {
				filterCategory = ProductsFilterActivity.category.getCategorys()[childPosition];
			}
		}
		if (groupPosition == 1) {
			if (ProductsFilterActivity.category.getBrands()[childPosition].equals(filterBrand)) {
				filterBrand = null;
			} else {
				filterBrand = ProductsFilterActivity.category.getBrands()[childPosition];
			}
		}
		// The list is redrawn so the checkboxes match the new selection. Returning false reports
		// the click as not consumed.
		activity.adapter.notifyDataSetChanged();
		return false;
	}


}
