/*
 * Sets an activity's content to a list page built around a pull-down expandable list and keeps a
 * reference to every widget the page controls. These are the title bar, a list header and footer,
 * a three-label bottom bar, a search box with a hint, a loading bar, and error and retry panels
 * that each have an icon and text. Everything is resolved once, when the holder is built. The
 * holder itself shows or hides nothing, so callers decide which of the loading, error and retry
 * views is visible.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.PullDownExpandableListView;

public class ExpandableListPageHolder {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView shareIcon;
	public TextView subtitleText;
	/**
	 * PullDownExpandableListView comes from the com.dravotra.view package, and the cast requires
	 * view_list to be declared as that class in the layout.
	 */
	public PullDownExpandableListView expandableList;
	public RelativeLayout headerLayout;
	public LinearLayout bottomBar;
	public TextView leftLabel;
	public TextView centerLabel;
	public TextView rightLabel;
	public RelativeLayout searchLayout;
	public EditText searchInput;
	public TextView searchHint;
	public ProgressBar loadingBar;
	public RelativeLayout footerLayout;
	/**
	 * The error and retry ids here are the same names the pull-down holders use for their two
	 * status panels.
	 */
	public RelativeLayout errorLayout;
	public ImageView errorIcon;
	public TextView errorText;
	public RelativeLayout retryLayout;
	public ImageView retryIcon;
	public TextView retryText;

	public ExpandableListPageHolder(Activity activity) {
		// This must precede every findViewById below, since those calls search only the content
		// set here. Any content the activity had before is dropped.
		activity.setContentView(R.layout.view_expandable_list);
		titleBar = (RelativeLayout) activity
				.findViewById(R.id.view_title_bar);
		backButton = (ImageButton) activity
				.findViewById(R.id.title_back_button);
		titleText = (MarqueeTextView) activity
				.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity
				.findViewById(R.id.title_drop_down_icon);
		menuButton = (ImageButton) activity
				.findViewById(R.id.title_menu_button);
		shareIcon = (ImageView) activity
				.findViewById(R.id.title_share_icon);
		subtitleText = (TextView) activity
				.findViewById(R.id.title_subtitle);
		expandableList = (PullDownExpandableListView) activity
				.findViewById(R.id.view_list);
		headerLayout = (RelativeLayout) activity
				.findViewById(R.id.view_list_header);
		bottomBar = (LinearLayout) activity
				.findViewById(R.id.view_bottom_bar);
		leftLabel = (TextView) activity
				.findViewById(R.id.view_left_label);
		centerLabel = (TextView) activity
				.findViewById(R.id.view_center_label);
		rightLabel = (TextView) activity
				.findViewById(R.id.view_right_label);
		searchLayout = (RelativeLayout) activity
				.findViewById(R.id.view_search_layout);
		searchInput = (EditText) activity
				.findViewById(R.id.view_search_input);
		searchHint = (TextView) activity
				.findViewById(R.id.view_search_hint);
		loadingBar = (ProgressBar) activity
				.findViewById(R.id.view_loading_bar);
		footerLayout = (RelativeLayout) activity
				.findViewById(R.id.view_list_footer);
		errorLayout = (RelativeLayout) activity
				.findViewById(R.id.view_error_layout);
		errorIcon = (ImageView) activity
				.findViewById(R.id.view_error_icon);
		errorText = (TextView) activity
				.findViewById(R.id.view_error_text);
		retryLayout = (RelativeLayout) activity
				.findViewById(R.id.view_retry_layout);
		retryIcon = (ImageView) activity
				.findViewById(R.id.view_retry_icon);
		retryText = (TextView) activity
				.findViewById(R.id.view_retry_text);
	}
}
