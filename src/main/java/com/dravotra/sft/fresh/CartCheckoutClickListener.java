/*
 * Checks the cart's checked products and, if they pass, caches them and opens order creation. It
 * gathers the products whose checked flag is set. It then stops with a toast when none is checked,
 * when the host's total truncates to zero, or when any selected product is deleted, and the first
 * failing check ends the tap. Only after all three checks pass does FreshCache store the selection
 * and OrderCreateActivity start with action ACTION_CREATE_ORDER_FROM_CART.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车结算按钮
 * 
 */
class CartCheckoutClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartCheckoutClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<Product> selectedProducts = new ArrayList<>(); // selectedProducts中保存选中的商品
		// Unchecked cast: host.products must hold only Product objects, or iteration throws
		// ClassCastException.
		for (Product product : (List<Product>) activity.products) {
			if (product.checked) {
				selectedProducts.add(product);
			}
		}
		if (selectedProducts == null || selectedProducts.size() == 0) {
			Logger.warn(TabCartActivity.TAG, "onClick :: selectedProducts is empty");
			Toast.makeText(activity.context, com.dravotra.sft.fresh.R.string.toast_shop_cart_not_selecte, Toast.LENGTH_SHORT).show();
			return;
		}
		// The total comes from the host's own calculation, not from selectedProducts.
		double totalPrice = activity.calculateProductTotalPrice();
		// The int cast truncates, so any total below 1.0, such as 0.99, counts as zero and blocks
		// checkout.
		if ((int) totalPrice == 0) {
			Toast.makeText(activity.context, R.string.toast_shop_cart_price_zero, Toast.LENGTH_SHORT).show();
			return;
		}
		for (Product product : selectedProducts) {
			if (product.isDeleted()) { // 判断商品二次下架
				Logger.debug(TabCartActivity.TAG, "onClick :: SomeProduct has already off shelf");
				Toast.makeText(activity.context, com.dravotra.sft.fresh.R.string.toast_delete_some, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		FreshCache.addProductsToWantToBuy(activity.context, selectedProducts); // 缓存选中的商品
		AnalyticsHolder.getService().trackEvent(activity.context, "from_cart_to_ordercreate");
		Intent intent = new Intent("ACTION_CREATE_ORDER_FROM_CART");
		intent.setClass(activity.context, OrderCreateActivity.class);
		ActivityNavigator.startActivityWithTransition(activity.activity, intent);
	}
}
