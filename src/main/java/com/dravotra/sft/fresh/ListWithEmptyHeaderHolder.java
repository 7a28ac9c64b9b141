/*
 * Sets the list-with-empty-header layout as content and caches the title bar, a header block with
 * icon, title and subtitle, a divider, and the list. Compared with ListWithHeaderHolder it binds a
 * divider view in place of a count label and uses its own layout file and ids, so the two holders
 * are not interchangeable.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ListWithEmptyHeaderHolder {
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
	 * Typed as a plain View, so no cast can fail for it whatever widget the layout uses.
	 */
	public View dividerView;
	public ListView listView;
	
	public ListWithEmptyHeaderHolder(Activity activity){
		// Replaces the activity's content before any lookup; each cast below fails with
		// ClassCastException if the layout's widget type for that id differs.
		activity.setContentView(R.layout.activity_list_with_empty_header);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.headerLayout = (RelativeLayout) activity.findViewById(R.id.list_with_header_header_layout);
		this.headerIcon = (ImageView) activity.findViewById(R.id.list_with_header_header_icon);
		this.titleLabel = (TextView) activity.findViewById(R.id.list_with_header_title);
		this.subtitleLabel = (TextView) activity.findViewById(R.id.list_with_header_subtitle);
		this.dividerView = activity.findViewById(R.id.list_with_header_divider);
		this.listView = (ListView) activity.findViewById(R.id.list_with_header_list);
	}
}
