/*
 * Flips the product list between list and layer views. It records the new type to analytics and
 * updates the toggle icon. It then passes the type's name to handleIntent as an intent action and
 * saves the choice.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

import java.util.HashMap;
import java.util.Map;

class ProductsWithCateViewToggleListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateViewToggleListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.viewType = activity.viewType == ViewType.LIST ? ViewType.LAYER : ViewType.LIST;
		Map<String, String> params = new HashMap<String, String>();
		params.put("list_type", activity.viewType.name);
		AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_productlist_change_viewtype", params);
	
		// The icon always offers the other view, e.g. in LAYER mode it shows the list icon.
		activity.binding.backIcon.setImageResource(activity.viewType == ViewType.LAYER ? R.drawable.view_list : R.drawable.view_layer); // 视图切换按钮更相反的图标
		// handleIntent receives the view type's name as the intent action.
		activity.handleIntent(new Intent(activity.viewType.name));
		activity.saveViewType();
	}


}
