/*
 * Sets a layout with the common title bar, a text header and a list as the activity's content and
 * keeps typed references to those views for the caller. Constructing it always replaces the
 * activity's current content view.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ListWithTitleHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * A plain TextView found by header_text, separate from titleText in the title bar.
	 */
	public TextView headerText;
	public ListView listView;
	
	public ListWithTitleHolder(Activity activity){
		activity.setContentView(R.layout.activity_list_with_title);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.headerText = (TextView) activity.findViewById(R.id.header_text);
		this.listView = (ListView) activity.findViewById(R.id.list_with_title_list);
	}
}
