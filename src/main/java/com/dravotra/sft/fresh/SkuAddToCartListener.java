/*
 * Adds the chosen SKU to the cart, but only when the SKU page was opened with action
 * "action_addtocart"; any other action makes the click do nothing. With a SKU chosen, it stamps
 * the typed quantity onto it, attaches it to the product, stores the product through FreshCache,
 * toasts, records an analytics event carrying the product id, refreshes the cart badge, broadcasts
 * the SKU and closes the page.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;

import java.util.HashMap;
import java.util.Map;

/**
 * SKU选择页面的加入购物车的监听器
 */
class SkuAddToCartListener implements View.OnClickListener {

    final SelectSkuActivity activity;

    SkuAddToCartListener(SelectSkuActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        if ("action_addtocart".equals(this.activity.getIntent().getAction())) {
            if (this.activity.sku == null) {
                Toast.makeText(this.activity, "请选择商品规格", Toast.LENGTH_SHORT).show();
            } else {
                // The quantity is set on the sku before setSku so that the product written to the
                // cart carries it.
                this.activity.sku.setQuantity(this.activity.typedQuantity());
                this.activity.product.setSku(this.activity.sku);
                FreshCache.addOrUpdateProductToCart(this.activity, this.activity.product);

                Toast.makeText(this.activity, "成功添加到购物车", Toast.LENGTH_SHORT).show();

                Map<String, String> params = new HashMap<String, String>();
                params.put("product_id", this.activity.product.getId());
                AnalyticsHolder.getService().trackEventWithParams(this.activity.context, "from_productdetail_addtocart", params);

                this.activity.updateCartBadge();

                this.activity.broadcastSku();
                ActivityNavigator.finishActivity(this.activity);
            }
        }
    }

}
