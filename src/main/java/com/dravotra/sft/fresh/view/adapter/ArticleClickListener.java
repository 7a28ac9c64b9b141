/*
 * Opens the article detail screen when an article row's image area is tapped. It passes the
 * Article as the "article" intent extra and starts the activity through ActivityNavigator's
 * transition helper, then logs a tracking event with the article id. ArticleListAdapter creates
 * one instance per bind, and the listener reads that adapter's context at click time.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ArticleDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

class ArticleClickListener implements View.OnClickListener {

    final ArticleListAdapter adapter;
    final Article article;

    ArticleClickListener(ArticleListAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);

        Map<String, String> map = new HashMap<String, String>();
        // The id is turned into a string by concatenation because the event parameters are a
        // String-to-String map.
        map.put("article_id", "" + article.getId());
        AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_myfav_to_articledetail", map);
    }
}
