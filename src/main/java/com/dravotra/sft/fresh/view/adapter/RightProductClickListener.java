/*
 * Opens the product detail screen for the product bound to a grid row's right cell, passing it as
 * the product extra, then records an analytics event keyed by that product's id.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;

class RightProductClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, ProductDetailActivity.class);
        intent.putExtra("product", product);
        // Navigation starts from the parent of the adapter's activity, while the intent and the
        // analytics call use the adapter's activity itself.
        ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
        HashMap data = new HashMap();
        // Concatenating with an empty string stores the id as text in the event data.
        data.put("product_id", "" + product.getId());
        AnalyticsHolder.getService().trackEventWithParams(adapter.activity, "from_productlist_to_productdetail", data);
    }

    final ProductListAdapter4 adapter;
    final Product product;

    RightProductClickListener(ProductListAdapter4 productlistadapter4, Product product)
    {
        adapter = productlistadapter4;
        this.product = product;
    }
}
