/*
 * Inflates pull_refresh_list_layout as the activity's content and binds a search area, the title
 * bar, a PullToRefreshListView, an empty-state block, a search input and a progress bar into
 * public fields for the caller to drive.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshListLayout {

	public RelativeLayout searchLayout;
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	public TextView menuLabel;
	public PullToRefreshListView refreshList;
	public RelativeLayout emptyLayout;
	public TextView emptyText;
	public EditText inputField;
	public ProgressBar loadingBar;

	public PullRefreshListLayout(Activity activity) {
		activity.setContentView(R.layout.pull_refresh_list_layout);

		// searchLayout is bound to select_layout, and emptyLayout and inputField below to
		// search_empty_layout and search_input; the ids decide which views these are.
		searchLayout = (RelativeLayout) activity.findViewById(R.id.select_layout);
		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		// As in PullRefreshFooterLayout, title_label is stored as menuLabel.
		menuLabel = (TextView) activity.findViewById(R.id.title_label);
		// The list is the library wrapper; adapters go to the ListView from getRefreshableView().
		refreshList = (PullToRefreshListView) activity.findViewById(R.id.library_list_view);
		emptyLayout = (RelativeLayout) activity.findViewById(R.id.search_empty_layout);
		emptyText = (TextView) activity.findViewById(R.id.empty_textview);
		inputField = (EditText) activity.findViewById(R.id.search_input);
		loadingBar = (ProgressBar) activity.findViewById(R.id.loading_bar);
	}
}
