/*
 * Logs an analytics event naming the brand's title, then opens the product list with the
 * ACTION_OPEN_PRODUCTS action and the title as the "tag" extra. The title serves as both the
 * category_name event parameter and the tag extra. The activity is started from the adapter
 * activity's parent, not from the adapter context used for analytics.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.model.HomeBrand;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;

class BrandClickListener implements View.OnClickListener {
	
	final BrandAdapter adapter;
	final HomeBrand brand;

	BrandClickListener(BrandAdapter adapter, HomeBrand brand) {
		this.adapter = adapter;
		this.brand = brand;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("category_name", brand.getTitle());
		AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_brand_to_productlist", param);
		
		Intent intent = new Intent(adapter.context, ProductsWithCateActivity.class);
		intent.setAction("ACTION_OPEN_PRODUCTS");
		intent.putExtra("tag", brand.getTitle());
		ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
	}
}
