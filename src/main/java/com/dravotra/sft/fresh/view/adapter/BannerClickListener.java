/*
 * Handles a tap on a banner page by choosing on the banner's type, compared without regard to
 * case. The Article, Tag and Product types each log an analytics event with the banner's id or
 * name, then start the matching screen through ActivityNavigator from the adapter's context. The
 * event is logged before the activity starts, and both are skipped when the needed id or name is
 * null or empty. Any other type, including null, shows the fresh_update_app string as a short
 * toast.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.ArticleDetailActivity;
import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.Banner;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

class BannerClickListener implements View.OnClickListener {
	
	final BannerAdapter adapter;
	final Banner banner;

	BannerClickListener(BannerAdapter adapter, Banner banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	@Override
	public void onClick(View view) {
		String type = banner.getType();
		Logger.debug(BannerAdapter.logTag, "getView :: onClick :: type = " + type);
		
		// The constant is the receiver, so a null type falls through every branch to the toast
		// instead of throwing.
		if ("Article".equalsIgnoreCase(type)) {
			if (banner.getId() != null && !StringUtils.isEmpty((CharSequence) banner.getId())) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("article_id", banner.getId());
				AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_banner_to_articledetail", param);
				
				Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
				// The article is built from an empty JSON object and filled only with the id,
				// title and image URL the banner carries; the detail screen receives it as the
				// "article" extra.
				Article article = new Article(new JSONObject());
				article.setId(banner.getId());
				article.setTitle(banner.getTitle());
				article.setImg_url(banner.getImgUrl());
				intent.putExtra("article", article);
				Logger.info(BannerAdapter.logTag, "onCreateView :: onClick :: article = " + article);
				ActivityNavigator.startActivityWithTransition(adapter.context, intent);
			}
			
		} else if ("Tag".equalsIgnoreCase(type)) {
			if (banner.getName() != null && !StringUtils.isEmpty((CharSequence) banner.getName())) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("category_name", banner.getName());
				AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_banner_to_productlist", param);
				
				Intent intent = new Intent(adapter.context, ProductsWithCateActivity.class);
				// Tag banners open the product list with the ACTION_OPEN_PRODUCTS action and the
				// banner's name as the "tag" extra. CategoryClickListener opens the same activity
				// without an action and with a "category" extra instead.
				intent.setAction("ACTION_OPEN_PRODUCTS");
				intent.putExtra("tag", banner.getName());
				ActivityNavigator.startActivityWithTransition(adapter.context, intent);
			}
			
		} else if ("Product".equalsIgnoreCase(type)) {
			if (banner.getId() != null && !StringUtils.isEmpty((CharSequence) banner.getId())) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("product_id", banner.getId());
				AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_banner_to_productdetail", param);
				
				Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
				// Only the id is set on the product passed as the "product" extra.
				Product product = new Product();
				product.setId(banner.getId());
				intent.putExtra("product", product);
				ActivityNavigator.startActivityWithTransition(adapter.context, intent);
			}
			
		} else {
			Toast.makeText(adapter.context, R.string.fresh_update_app, Toast.LENGTH_SHORT).show();
		}
	}
}
