/*
 * Handles taps on the lead tile of a home section row, branching on the section's type string.
 * "Tag" opens ProductsWithCateActivity with action ACTION_OPEN_PRODUCTS and the title as "tag",
 * "Product" opens ProductDetailActivity, and "Article" opens ArticleDetailActivity; any other type
 * only logs. Each branch first records its own analytics event, then starts the screen through the
 * parent of the adapter's activity.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ArticleDetailActivity;
import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.HomeSection.Section;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;

class HomeSectionClickListener implements View.OnClickListener {
    final HomeSectionAdapter adapter;
    final Section section;

    HomeSectionClickListener(HomeSectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public void onClick(View v) {
        String type = section.getType();
        Logger.debug(HomeSectionAdapter.TAG, "getView :: onClick :: type = "+type);
        if("Tag".equals(type)) {
            HashMap param = new HashMap();
            // The tag branch keys both the analytics parameter and the intent extra on the section
            // title, not its id.
            param.put("category_name", section.getTitle());
            AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_topic_to_productlist", param);
            Intent intent = new Intent(adapter.context, ProductsWithCateActivity.class);
            intent.setAction("ACTION_OPEN_PRODUCTS");
            intent.putExtra("tag", section.getTitle());
            ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
        } else if("Product".equals(type)) {
            HashMap param = new HashMap();
            param.put("product_id", section.getId());
            AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_topic_to_productdetail", param);
            Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
            // As in HomeProductClickListener, the product passed on carries only the id and the
            // image URL.
            Product product = new Product();
            product.setImg_grid_url(section.getImage());
            product.setId(section.getId());
            intent.putExtra("product", product);
            ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
        } else if("Article".equals(type)) {
            HashMap param = new HashMap();
            param.put("article_id", section.getId());
            AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_home_topic_to_articledetail", param);
            Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
            // The article is likewise built from the section's id, title and image alone.
            Article article = new Article();
            article.setId(section.getId());
            article.setTitle(section.getTitle());
            article.setImg_url(section.getImage());
            intent.putExtra("article", article);
            ActivityNavigator.startActivityWithTransition(adapter.activity.getParent(), intent);
        }
    }
}
