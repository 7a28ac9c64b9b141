/*
 * Holds a pull-to-refresh list, its empty-state layout and text, and a loading bar, each found
 * once at construction.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullListViewHolder {
	public PullListViewHolder(View view) {
		// pm_pull_refresh_listview must inflate as the pull-to-refresh library's
		// PullToRefreshListView.
		this.listView = (PullToRefreshListView) view.findViewById(R.id.pm_pull_refresh_listview);
		this.emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_view);
		this.emptyText = (TextView) view.findViewById(R.id.empty_view_text);
		this.loadingBar = (ProgressBar) view.findViewById(R.id.pm_progressBar);
	}

	public RelativeLayout emptyLayout;
	public TextView emptyText;
	public ProgressBar loadingBar;
	public PullToRefreshListView listView;
}
