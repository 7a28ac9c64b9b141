/*
 * Handles the buy-now button on the product detail screen. When isPurchaseBlocked is true, a toast
 * is shown and SKU selection opens with action "action_buynow" and the product as extra. Otherwise
 * the quantity is raised to at least 1, the product is saved through
 * FreshCache.addProductToWantToBuy, analytics events are recorded and the order creation screen
 * opens.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class ProductDetailBuyNowListener implements View.OnClickListener{

	final ProductDetailActivity activity;
	
	ProductDetailBuyNowListener(ProductDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Logger.info(ProductDetailActivity.LOG_TAG, "product = " + activity.product);

		if (activity.isPurchaseBlocked(activity.product)) {
			Toast.makeText(activity.context, R.string.buy_only_in_org, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity.context, SelectSkuActivity.class);
			intent.setAction("action_buynow");
			intent.putExtra("product", activity.product);
			ActivityNavigator.startActivityWithTransition(activity.context, intent);
			// overridePendingTransition applies the slide-up-from-bottom animation to the launch
			// just started.
			activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.hold);
		} else {
			Logger.debug(ProductDetailActivity.LOG_TAG,
					"refreshProductBuyAddCart :: Buy product = " + activity.product);
			// A quantity below 1 becomes 1, e.g. 0 gives 1, and this happens before caching so the
			// stored product carries the normalised value.
			activity.product.getSku().setQuantity(activity.product.getSku().getQuantity() >= 1 ? activity.product.getSku().getQuantity() : 1);
			FreshCache.addProductToWantToBuy(activity.context, activity.product);
			Map<String, String> params = new HashMap<String, String>();
			params.put("product_id", activity.product.getId());
			// The papashuo event is sent only when fromPapashuo is set; the order-create event
			// follows in both cases.
			if (activity.fromPapashuo) {
				AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_papashuodetail_toproductdetail_tocreateorder",  params);
			}
			AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_productdetail_to_ordercreate", params);
			ActivityNavigator.startActivityByClass(activity.context, OrderCreateActivity.class);
		}
	}

}
