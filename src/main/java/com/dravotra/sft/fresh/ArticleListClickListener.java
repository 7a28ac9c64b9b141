/*
 * On any click, sets the activity's page back to 1 before calling loadArticles, so the page field
 * already reads 1 when loading begins.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class ArticleListClickListener implements View.OnClickListener {
	final ArticleListActivity activity;
	
	ArticleListClickListener(ArticleListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.page = 1;
		this.activity.loadArticles();
	}
}
