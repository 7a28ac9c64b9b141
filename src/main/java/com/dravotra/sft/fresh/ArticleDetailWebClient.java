/*
 * Drives the article detail web view. It shows the activity's progress bar while a page loads and
 * hides it when loading ends. It also catches links and opens native screens for them instead of
 * web pages. Links to an article's product list, to another article or to a product become intents
 * for the matching activity, started through ActivityNavigator, and product taps are also reported
 * to analytics. Every other URL, and the callbacks that only call super, keep the WebViewClient
 * defaults.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

class ArticleDetailWebClient extends WebViewClient {
	final ArticleDetailActivity activity;

	ArticleDetailWebClient(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
                                       boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);

	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Logger.info(ArticleDetailActivity.TAG3, "onPageFinished :: url = " + url);
		// Paired with onPageStarted, which shows the bar again for each new load.
		this.activity.binding.progressBar.setVisibility(View.GONE);
		String title = view.getTitle();
		Logger.debug(ArticleDetailActivity.TAG3, "onPageFinished :: title = " + title);
		// 标题中含有 4xx/5xx 状态码时视为加载出错
		boolean errorCode = false;
		// A null or empty title skips the check and leaves errorCode false.
		if (!TextUtils.isEmpty(title)) {
			// A 4 or 5 followed by two digits anywhere in the title matches, e.g. 'Error 404 Not
			// Found' gives true while 'Error 3' gives false.
			Pattern p = Pattern.compile("^[\\d|\\D]{0,}[4|5]{1}\\d{2}[\\d|\\D]{0,}$");
			Matcher m = p.matcher(title);
			errorCode = m.find();
		}
		Logger.debug(ArticleDetailActivity.TAG3, "onPageFinished :: title = " + title + " => "
				+ errorCode);
		if (DeviceUtils.isNetworkAvailable(this.activity)
				&& !url.startsWith("file://") && !errorCode) {
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Logger.info(ArticleDetailActivity.TAG3, "onPageStarted :: url = " + url);
		activity.binding.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.info(ArticleDetailActivity.TAG3, "shouldOverrideUrlLoading :: url = " + url);
		// Checked first because these URLs also contain 'products?' and would otherwise reach the
		// product branch; the id is everything after the prefix, e.g. '...article_id=42' gives
		// '42'.
		if (url != null && url.startsWith("app://api/v1/products?article_id=")) {
			String tmpArticleId = url.substring("app://api/v1/products?article_id=".length());
			Logger.debug(ArticleDetailActivity.TAG3, "shouldOverrideUrlLoading :: tmpArticleId = " + tmpArticleId);
			final Intent intent = new Intent(this.activity, ProductsWithCateActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("article_id", tmpArticleId);
			ActivityNavigator.startActivityWithTransition(
					this.activity.context, intent);
			return true;
		} else if (url != null && url.contains("articles?")) {
			try {
				Intent intent = new Intent(this.activity,
						ArticleDetailActivity.class);
				Article article = new Article(new JSONObject());
				article.setId(url.split("\\?")[1]);

				intent.putExtra("article", article);
				ActivityNavigator.startActivityWithTransition(
						this.activity.context, intent);
			} catch (Exception e) {
				Logger.error(ArticleDetailActivity.TAG3, "exception:" + e.getMessage());
				e.printStackTrace();
			}
			// Returned even when building the intent failed, so the link is not loaded in the web
			// view either way.
			return true;
		} else if (url != null && url.contains("products?")) {
			try {
				Product product = new Product();
				// Same split rule as the article branch: the product id is the text after the
				// first '?'.
				String productID = url.split("\\?")[1];
				product.setId(productID);
				Logger.info(ArticleDetailActivity.TAG3, "goto detail product_id = "+ productID + " article_id" + this.activity.article.getId());
				HashMap<String, String> map = new HashMap<String, String>();	
				map.put("product_id", productID);
				map.put("article_id", this.activity.article.getId());
				AnalyticsHolder.getService().trackEventWithParams(this.activity.context,
						"from_articledetail_to_productdetail", map);
				Intent intent = new Intent(this.activity, ProductDetailActivity.class);
				intent.putExtra("product", product);
				ActivityNavigator.startActivityWithTransition(
						this.activity.context, intent);
			} catch (Exception e) {
				Logger.error(ArticleDetailActivity.TAG3, "exception2:" + e.getMessage());
				e.printStackTrace();
			}
			return true;
		}

		// Any other URL gets the default handling, which lets the web view load it.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
