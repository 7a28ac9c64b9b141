/*
 * Holds a pull-to-refresh list, its tip panel and tip text, and a progress bar, each found by id
 * once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshListHolder {
	public PullToRefreshListView listView;
	public RelativeLayout emptyPanel;
	public TextView emptyText;
	public ProgressBar progressBar;
	
	public PullRefreshListHolder(View view){
		// The layout must declare the library's PullToRefreshListView at this id, or the cast
		// throws ClassCastException.
		listView = (PullToRefreshListView) view.findViewById(R.id.refresh_listview);
		emptyPanel = (RelativeLayout) view.findViewById(R.id.tip_panel);
		emptyText = (TextView) view.findViewById(R.id.tip_text);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
	}
}
