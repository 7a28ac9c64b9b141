/*
 * Handles taps on the smaller tiles of a home section row. Only a section whose type is "Product"
 * does anything; other types are logged and ignored. For a product it records the
 * "from_home_topic_to_productdetail" analytics event with the section id, then opens
 * ProductDetailActivity.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.HomeSection.Section;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;

class HomeProductClickListener implements View.OnClickListener {
    final HomeSectionAdapter adapter;
    final Section section;

    HomeProductClickListener(HomeSectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public void onClick(View v) {
        String type = section.getType();
        Logger.debug(HomeSectionAdapter.TAG, "getView :: onClick :: type = "+type);
        if("Product".equals(type)) {
            HashMap param = new HashMap();
            param.put("product_id", section.getId());
            AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_topic_to_productdetail", param);
            Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
            // The detail screen receives a Product holding only the section's id and its image as
            // grid URL, not a full product record, and is launched through the parent of the
            // adapter's activity.
            Product product = new Product();
            product.setImg_grid_url(section.getImage());
            product.setId(section.getId());
            intent.putExtra("product", product);
            ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
        }
    }

}
