/*
 * Opens the article detail screen for one article when its view is clicked, then records an
 * analytics event. The article travels as the "article" extra, the screen starts through the
 * transition helper, and the event carries the article id as a string attribute.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ArticleDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;

class ArticleClickListener2 implements View.OnClickListener {
    final Article article;
    final ArticleListAdapter2 adapter;

    ArticleClickListener2(ArticleListAdapter2 adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("article", this.article);
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);

        HashMap<String, String> eventAttributes = new HashMap<>();
        // Concatenating with an empty string turns the numeric id into text, since the attribute
        // map holds only strings.
        eventAttributes.put("article_id", "" + article.getId());
        AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_articlelist_to_articledetail", eventAttributes);
    }
}
