package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullListViewHolder {
	public PullListViewHolder(View view) {
		// This must be the library's PullToRefreshListView, not a plain ListView, or the cast
		// throws.
		this.listView = (PullToRefreshListView) view.findViewById(2131493121);
		this.emptyLayout = (RelativeLayout) view.findViewById(2131493277);
		this.emptyText = (TextView) view.findViewById(2131493278);
		this.loadingBar = (ProgressBar) view.findViewById(2131493124);
	}

	public RelativeLayout emptyLayout;
	public TextView emptyText;
	public ProgressBar loadingBar;
	public PullToRefreshListView listView;
}
