/*
 * Sets the list-loading layout as the activity's content and caches its views: the shared title
 * bar, a list, a progress bar, and an icon-and-text panel. The footer fields are bound to the
 * empty_layout ids, so code that shows or hides the footer is toggling that panel.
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

public class ListLoadingHolder {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public ListView listView;
	public ProgressBar progressBar;
	public RelativeLayout footerLayout;
	public ImageView footerIcon;
	public TextView footerText;
	
	public ListLoadingHolder(Activity activity){
		// setContentView comes first so the findViewById calls resolve against this layout; an id
		// absent from it leaves the matching field null rather than failing here.
		activity.setContentView(R.layout.activity_list_loading);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.listView = (ListView) activity.findViewById(R.id.list_loading_list);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
		this.footerLayout = (RelativeLayout) activity.findViewById(R.id.empty_layout);
		this.footerIcon = (ImageView) activity.findViewById(R.id.empty_icon);
		this.footerText = (TextView) activity.findViewById(R.id.empty_text);
	}
}
