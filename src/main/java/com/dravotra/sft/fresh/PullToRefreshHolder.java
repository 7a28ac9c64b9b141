/*
 * Keeps a pull-to-refresh list from the handmark library, together with a footer layout, its text
 * and a spinner, all found inside one view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshHolder {
	
	public PullToRefreshListView listView;
	public RelativeLayout footerLayout;
	public TextView footerText;
	public ProgressBar spinner;
	
	public PullToRefreshHolder(View itemView) {
		// list_view must be declared as PullToRefreshListView, which wraps the actual ListView
		// rather than being one.
		listView = (PullToRefreshListView) itemView.findViewById(R.id.list_view);
		footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);
		footerText = (TextView) itemView.findViewById(R.id.footer_text);
		spinner = (ProgressBar) itemView.findViewById(R.id.buffering_bar);
	}
}
