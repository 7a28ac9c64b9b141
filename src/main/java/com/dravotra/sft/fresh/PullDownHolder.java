/*
 * Sets the pull-down layout as content and caches the title bar, a PullDownView and an empty-state
 * panel of icon and text. The empty panel and the PullDownView are separate views, so showing one
 * and hiding the other is up to the caller.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.PullDownView;

public class PullDownHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * Typed as PullDownView; if the layout's pulldown id is another class, the cast throws
	 * ClassCastException when the constructor runs.
	 */
	public PullDownView pullDownView;
	public RelativeLayout emptyLayout;
	public ImageView emptyIcon;
	public TextView emptyText;
	
	public PullDownHolder(Activity activity){
		// Must come before the lookups, which search the tree this installs.
		activity.setContentView(R.layout.activity_pulldown);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.pullDownView = (PullDownView) activity.findViewById(R.id.pulldown);
		this.emptyLayout = (RelativeLayout) activity.findViewById(R.id.empty_layout);
		this.emptyIcon = (ImageView) activity.findViewById(R.id.empty_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);
	}
}
