/*
 * Sets the pull-to-refresh layout as content and caches the title bar, a PullToRefreshListView, a
 * progress bar and two icon-and-text panels. The footer fields are bound to the empty_layout ids
 * and the empty fields to the secondary_empty_layout ids, so the two panels can be shown or hidden
 * separately. Which panel means what is decided by the calling code.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * The PullToRefreshListView wraps a ListView; the library exposes that inner list through
	 * getRefreshableView for list-level calls such as setting an adapter.
	 */
	public PullToRefreshListView listView;
	public ProgressBar progressBar;
	public RelativeLayout footerLayout;
	public ImageView footerIcon;
	public TextView footerText;
	public RelativeLayout emptyLayout;
	public ImageView emptyIcon;
	public TextView emptyText;
	
	public PullToRefreshListHolder(Activity activity){
		// Installed before the lookups so each id resolves in this layout.
		activity.setContentView(R.layout.activity_pull_to_refresh_list);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.listView = (PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.pull_to_refresh_progress_bar);
		this.footerLayout = (RelativeLayout) activity.findViewById(R.id.empty_layout);
		this.footerIcon = (ImageView) activity.findViewById(R.id.empty_icon);
		this.footerText = (TextView) activity.findViewById(R.id.empty_text);
		this.emptyLayout = (RelativeLayout) activity.findViewById(R.id.secondary_empty_layout);
		this.emptyIcon = (ImageView) activity.findViewById(R.id.secondary_empty_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.secondary_empty_text);
	}
}
