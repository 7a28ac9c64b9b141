/*
 * Toggles the product list between LIST and LAYER views. It then logs the new type to analytics,
 * updates the toggle icon, tells the activity about the change and saves the choice.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

import java.util.HashMap;

class ViewTypeToggleListener implements View.OnClickListener {
	final ProductsWithCategoryAndFilterActivity activity;

	ViewTypeToggleListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.viewType = this.activity.viewType == ProductsWithCateActivity.ViewType.LIST ? ProductsWithCateActivity.ViewType.LAYER
				: ProductsWithCateActivity.ViewType.LIST;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("list_type", this.activity.viewType.name);
		AnalyticsHolder.getService().trackEventWithParams(this.activity.context,
				"from_productlist_change_viewtype", map);		
		// The icon shows the mode a tap would switch to, e.g. in LAYER it shows view_list.
		this.activity.views.rightIcon
				.setImageResource(this.activity.viewType == ProductsWithCateActivity.ViewType.LAYER ? R.drawable.view_list
						: R.drawable.view_layer);
		// The intent only carries the view type name, as its action.
		this.activity.viewModelChanged(new Intent(this.activity.viewType.name));	
		this.activity.saveViewType();
	}
}
