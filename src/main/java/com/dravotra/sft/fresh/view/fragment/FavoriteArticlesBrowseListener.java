/*
 * Click handler for the favourite-articles empty panel that opens ArticleListActivity from
 * whatever activity currently hosts the fragment.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.ArticleListActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class FavoriteArticlesBrowseListener implements OnClickListener {
	final FavoriteArticlesFragment fragment;
	FavoriteArticlesBrowseListener(FavoriteArticlesFragment favoritearticlesfragment) {
		this.fragment = favoritearticlesfragment;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivityByClass(fragment.getActivity(), ArticleListActivity.class);
	}
}
