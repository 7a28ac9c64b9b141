/*
 * Sends the product straight to order creation, but only when the SKU page was opened with action
 * "action_buynow"; other actions make the click a no-op. It needs a SKU and a retail price other
 * than 0f. Once both hold, it logs an analytics event with the product id, saves the product
 * through FreshCache.addProductToWantToBuy, starts OrderCreateActivity and finishes this page.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;

import java.util.HashMap;
import java.util.Map;

class SkuBuyNowListener implements View.OnClickListener {

    final SelectSkuActivity activity;

    SkuBuyNowListener(SelectSkuActivity act) {
        this.activity = act;
    }


    @Override
    public void onClick(View view) {
        if ("action_buynow".equals(this.activity.getIntent().getAction())) {

            if (this.activity.sku == null) {
                Toast.makeText(this.activity, "请选择商品规格", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.sku.setQuantity(this.activity.typedQuantity());
                this.activity.product.setSku(this.activity.sku);
                // If the product still reports no SKU, the first entry of its props list is used
                // when there is one. A null or empty list leaves it unset, and the toast below
                // fires.
                if (this.activity.product.getSku() == null) {
                    if (this.activity.product.getProps() != null && this.activity.product.getProps().size() > 0) {
                        this.activity.product.setSku((ProductProp) this.activity.product.getProps().get(0));
                    }
                }
                if (this.activity.product.getSku() == null) {
                    Toast.makeText(this.activity, "请选择商品规格", Toast.LENGTH_SHORT).show();
                } else {

                    // Only a price exactly equal to 0f blocks the purchase, with the
                    // fresh_product_toast_0yg_only message; any other value, including a negative
                    // one, goes ahead.
                    float p = this.activity.product.getSku().getRetail_price();

                    if (0f == p) {
                        Toast.makeText(this.activity.context, R.string.fresh_product_toast_0yg_only, Toast.LENGTH_SHORT).show();
                    } else {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("product_id", this.activity.product.getId());
                        AnalyticsHolder.getService().trackEventWithParams(this.activity.context, "from_productdetail_to_ordercreate", params);
                        FreshCache.addProductToWantToBuy(this.activity, this.activity.product);
                        ActivityNavigator.startActivityByClass(this.activity, OrderCreateActivity.class);
                        ActivityNavigator.finishActivity(this.activity);
                    }
                }
            }
        }
    }
}
