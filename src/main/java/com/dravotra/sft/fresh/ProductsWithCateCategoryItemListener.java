/*
 * Handles a tap in the category popup. It dismisses the popup and makes the tapped entry the
 * activity's current category. It then shows the category's title in the title bar, or its name
 * when the title is empty, signals a category change and reloads category info.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.dravotra.sft.fresh.utils.StringUtils;

class ProductsWithCateCategoryItemListener implements AdapterView.OnItemClickListener{

	final ProductsWithCateActivity activity;
	final ProductsWithCateCategoryAdapter adapter;
	final PopupWindow popup;
	
	ProductsWithCateCategoryItemListener(ProductsWithCateActivity activity,ProductsWithCateCategoryAdapter adapter,PopupWindow popup){
		this.activity = activity;
		this.adapter = adapter;
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.notifyDataSetChanged();
		popup.dismiss();
		activity.category = activity.categoryList.get(position);
		activity.binding.titleMarquee.setText(!StringUtils.isEmpty((CharSequence) activity.category.getTitle()) ? activity.category.getTitle() : activity.category.getName());
		// handleIntent receives a new Intent whose action names the change.
		activity.handleIntent(new Intent("ACTION_PRODUCTS_CATEGORY_CHANGED"));
		activity.loadCategoryInfo();
	}

}
