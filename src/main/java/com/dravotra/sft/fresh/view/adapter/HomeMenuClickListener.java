/*
 * Handles a tap on a home menu icon by matching the menu type, case-sensitively, against Tag,
 * Product and Article. Tag and Product log an analytics event, then start the product list or
 * product detail screen with a transition from the adapter activity's parent. Article starts the
 * detail screen directly from the adapter context and logs no event. Any other type, including
 * null, does nothing.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ArticleDetailActivity;
import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.HomeMenu;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;

class HomeMenuClickListener implements View.OnClickListener {
	
	final HomeMenuAdapter adapter;
	final HomeMenu menu;

	HomeMenuClickListener(HomeMenuAdapter adapter, HomeMenu menu) {
		this.adapter = adapter;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		String type = menu.getType();
		Logger.debug(HomeMenuAdapter.logTag, "getView :: onClick :: type = " + type);
		
		// The constant is the receiver, so a null type matches nothing and the tap is ignored.
		if ("Tag".equals(type)) {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("category_name", menu.getName());
			AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_sales_to_productlist", param);
			
			Intent intent = new Intent(adapter.context, ProductsWithCateActivity.class);
			intent.setAction("ACTION_OPEN_PRODUCTS");
			intent.putExtra("tag", menu.getName());
			ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
		} else if("Product".equals(type)) {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("product_id", menu.getId());
			AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_sales_to_productdetail", param);
			
			Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
			Product product = new Product();
			product.setId(menu.getId());
			intent.putExtra("product", product);
			ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
		} else if("Article".equals(type)) {
			// The article carries only the id, title and image URL taken from the menu item.
			Article article = new Article();
			article.setId(menu.getId());
			article.setTitle(menu.getTitle());
			article.setImg_url(menu.getImage());
			Intent intent = new Intent();
			// The parent activity serves only as the package context for the component. The start
			// itself goes through the adapter context, without ActivityNavigator's transition.
			intent.setClass(adapter.activity.getParent(), ArticleDetailActivity.class);
			intent.putExtra("article", article);
			adapter.context.startActivity(intent);
		}
	}
}
