/*
 * Item click handler for the favourite article list that treats only the footer as "load more".
 * Any position at or past the article count starts the footer spinner and reads the next page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FavoriteArticlesLoadMoreListener implements OnItemClickListener {
	final FavoriteArticlesFragment fragment;
	FavoriteArticlesLoadMoreListener(FavoriteArticlesFragment favoritearticlesfragment){
		this.fragment = favoritearticlesfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row follows the last article
		if (position >= fragment.articles.size()) {
			fragment.footer.startLoading();
			fragment.loadArticles();
		}
	}
}
