/*
 * Inflates list_footer_layout as the activity's content and binds the title bar, a ListView and a
 * loading footer made of a container, a text and a progress bar. The caller attaches the adapter
 * and sets the footer's state; only references are kept here.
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

public class ListFooterLayout {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	public TextView titleLabel;
	public ListView itemList;
	public RelativeLayout footerLayout;
	public TextView footerText;
	public ProgressBar loadingBar;

	public ListFooterLayout(Activity activity) {
		activity.setContentView(R.layout.list_footer_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		titleLabel = (TextView) activity.findViewById(R.id.title_label);
		itemList = (ListView) activity.findViewById(R.id.list_view);
		// The footer views come from layout_loading, adapter_textview and showmore_pb; these have
		// to be present in list_footer_layout itself, because the lookup searches the activity's
		// content, not any adapter row.
		footerLayout = (RelativeLayout) activity.findViewById(R.id.layout_loading);
		footerText = (TextView) activity.findViewById(R.id.adapter_textview);
		loadingBar = (ProgressBar) activity.findViewById(R.id.showmore_pb);
	}
}
