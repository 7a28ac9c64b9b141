/*
 * Inflates list_layout as the activity's content and binds the title bar, a RelativeLayout
 * wrapping a ListView, and a progress bar into public fields. Adapters, visibility and listeners
 * are left to the caller.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ListLoadingLayout {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	
	public ImageButton menuButton;
	
	public ImageView menuIcon;
	public TextView titleLabel;
	public RelativeLayout listLayout;
	public ListView itemList;
	public ProgressBar loadingBar;

	public ListLoadingLayout(Activity activity) {
		activity.setContentView(R.layout.list_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		titleLabel = (TextView) activity.findViewById(R.id.title_label);
		// listview_layout and item_list are also looked up by ProductDetailLayout, there as
		// RelativeLayout and FreshNoScrollListView; each class searches only its own inflated
		// layout, so the two XML files can use different view types for the same id.
		listLayout = (RelativeLayout) activity.findViewById(R.id.listview_layout);
		itemList = (ListView) activity.findViewById(R.id.item_list);
		loadingBar = (ProgressBar) activity.findViewById(R.id.loading_bar);
	}
}
