/*
 * Handles the add-to-cart button on the product detail screen. When isPurchaseBlocked is true for
 * the product, a toast is shown and SKU selection opens with action "action_addtocart" and the
 * product as extra. Otherwise the quantity is raised to at least 1, analytics events are recorded,
 * the product is added or updated in the cached cart, the badge is refreshed and the cart opens.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class ProductDetailAddToCartListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	ProductDetailAddToCartListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.info(ProductDetailActivity.LOG_TAG, "product = " + activity.product);
		if (activity.isPurchaseBlocked(activity.product)) {
			Toast.makeText(activity.context, R.string.buy_only_in_org, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity.context, SelectSkuActivity.class);
			intent.setAction("action_addtocart");
			intent.putExtra("product", activity.product);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.hold);
		} else {
			Logger.debug(ProductDetailActivity.LOG_TAG,
					"refreshProductBuyAddCart :: Cart product = " + activity.product);
			// A quantity below 1 becomes 1, e.g. 0 gives 1 while 3 stays 3, so the cached cart
			// entry holds at least one unit.
			activity.product.getSku().setQuantity(activity.product.getSku().getQuantity() >= 1 ? activity.product.getSku().getQuantity() : 1);
			Map<String, String> params = new HashMap<String, String>();
			params.put("product_id", activity.product.getId());
			// The papashuo event is sent only when fromPapashuo is set; the general add-to-cart
			// event below is sent in both cases.
			if (activity.fromPapashuo) {
				AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_papashuodetail_toproductdetail_addtocart", params);
			}
			AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_productdetail_addtocart", params);

			FreshCache.addOrUpdateProductToCart(activity.context, activity.product);
			Toast.makeText(activity.context, R.string.put_into_cart_success, Toast.LENGTH_SHORT).show();
			activity.updateCartBadge();
			activity.gotoCart();

			// The cart-used flag is stored after gotoCart has been called.
			AppConfig.setCartUsed(activity.context, true);
		}
	}
}
