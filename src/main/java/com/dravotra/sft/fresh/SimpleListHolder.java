/*
 * Sets the simple list layout as content and caches the shared title bar views and a single
 * ListView found by the list id. The same seven title-bar lookups appear here as in the other
 * title-bar holders, so they must stay in step with the common title bar ids.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class SimpleListHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public ListView listView;
	
	public SimpleListHolder(Activity activity){
		// Precedes all lookups, which need this layout installed.
		activity.setContentView(R.layout.activity_simple_list);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.listView = (ListView) activity.findViewById(R.id.list);
	}
}
