/*
 * On click, asks ArticleDetailActivity to load the article again, using the id of the article it
 * currently holds.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class ArticleFavoriteClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleFavoriteClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadArticle(activity.article.getId());
    }
}
