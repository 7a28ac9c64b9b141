/*
 * Logs an analytics event with the category title, then opens the product list with the whole
 * Category as the "category" extra and no intent action. Unlike the tag paths in the other
 * listeners, the list screen gets the model object rather than a name. The activity is started
 * from the adapter activity's parent.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;

class CategoryClickListener implements View.OnClickListener {
	
	final CategoryAdapter adapter;
	final Category category;

	CategoryClickListener(CategoryAdapter adapter, Category category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("category_name", category.getTitle());
		AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_category_to_productlist", param);
		
		Intent intent = new Intent(adapter.context, ProductsWithCateActivity.class);
		intent.putExtra("category", category);
		ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
	}
}
