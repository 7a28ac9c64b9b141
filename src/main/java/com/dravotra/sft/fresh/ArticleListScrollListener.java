/*
 * Links list scrolling to ArticleListActivity. Each scroll callback reports the first visible
 * position to the activity's page info, and the activity's header is shown while the list moves
 * and hidden once it settles.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.dravotra.sft.fresh.utils.Logger;

class ArticleListScrollListener implements OnScrollListener{
	
	final ArticleListActivity activity;

	ArticleListScrollListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// firstVisibleItem is the adapter position of the topmost visible row, so the page info
		// follows that row rather than the scroll offset.
		activity.updatePageInfo(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Logger.debug(ArticleListActivity.tag, "scrollState:"+scrollState);
		// SCROLL_STATE_IDLE means the list has stopped; touch scrolling and flinging both take the
		// else branch and show the header.
		if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
			// GONE, unlike INVISIBLE, also frees the header's space in the layout.
			activity.binding.headerLayout.setVisibility(View.GONE);
		} else {
			activity.binding.headerLayout.setVisibility(View.VISIBLE);
		}
	}
}
