/*
 * Closes the article list screen on click: the listener holds the ArticleListActivity passed in
 * and hands it to ActivityNavigator.finishActivity each time its view is tapped.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ArticleListClickListener2 implements View.OnClickListener {

    final ArticleListActivity articleListActivity;

    ArticleListClickListener2(
        final ArticleListActivity articleListActivity) {
        super();
        this.articleListActivity = articleListActivity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.articleListActivity);
    }
}
