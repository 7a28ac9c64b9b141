/*
 * Opens the product detail screen when a grid cell's panel is tapped. It passes the Product as the
 * "product" intent extra and starts the activity through ActivityNavigator's transition helper,
 * then logs a tracking event with the product id. ProductGridAdapter creates one instance per
 * bind, and the listener reads that adapter's context at click time.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

class ProductClickListener implements View.OnClickListener {

    final ProductGridAdapter adapter;
    final Product product;

    ProductClickListener(ProductGridAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
        intent.putExtra("product", product);
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);

        Map<String, String> map = new HashMap<String, String>();
        // The id is turned into a string by concatenation because the event parameters are a
        // String-to-String map.
        map.put("product_id", "" + product.getId());
        AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_myfav_to_productdetail", map);
    }
}
