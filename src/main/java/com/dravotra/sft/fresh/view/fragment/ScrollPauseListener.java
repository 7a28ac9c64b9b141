/*
 * Forwards list scroll events to PauseOnScrollListener, which pauses the given ImageLoader while
 * the list scrolls or flings, as chosen by the two flags. It holds a reference to the owning
 * TopicListFragment.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

class ScrollPauseListener extends PauseOnScrollListener {

	final TopicListFragment fragment;

	public ScrollPauseListener(TopicListFragment fragment,
			ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int index = firstVisibleItem + visibleItemCount;
        if (index > 2) {
            int lastVisible = index - 1;
        }
        // Must keep calling the superclass, which pauses and resumes image loading.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

}
