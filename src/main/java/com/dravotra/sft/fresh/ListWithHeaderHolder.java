/*
 * Sets the list-with-header layout as content and exposes the title bar plus a header block of
 * icon, title, subtitle and a count label above a list, all found by the list_title_* ids. Each
 * field holds the widget as the layout inflated it, so changes made through the fields show on
 * screen directly.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ListWithHeaderHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public RelativeLayout headerLayout;
	public ImageView headerIcon;
	public TextView titleLabel;
	public TextView subtitleLabel;
	/**
	 * Set by callers; the holder writes no text into it, so it shows the layout's default until
	 * updated.
	 */
	public TextView countLabel;
	public ListView listView;
	
	public ListWithHeaderHolder(Activity activity){
		// Must precede the lookups below, which search the view tree it installs.
		activity.setContentView(R.layout.activity_list_with_header);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.headerLayout = (RelativeLayout) activity.findViewById(R.id.list_title_layout);
		this.headerIcon = (ImageView) activity.findViewById(R.id.list_title_icon);
		this.titleLabel = (TextView) activity.findViewById(R.id.list_title_text);
		this.subtitleLabel = (TextView) activity.findViewById(R.id.list_title_subtitle);
		this.countLabel = (TextView) activity.findViewById(R.id.list_title_count);
		this.listView = (ListView) activity.findViewById(R.id.list_title_list);
	}
}
