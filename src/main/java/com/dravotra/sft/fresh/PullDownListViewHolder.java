/*
 * Sets the fresh_activity_articles layout as the activity's content and keeps references to its
 * views. These are the shared title bar controls, the empty-state text, a PullDownView list, a
 * header block with its text, the loading overlay and a progress bar. All fields are public and
 * assigned once in the constructor, which has to run before any of them is used. An id absent from
 * the layout leaves its field null.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.PullDownView;

public class PullDownListViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleView;
	public ImageView shareIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;

	public TextView emptyText;

	public PullDownView pullDownView;
	public RelativeLayout headerLayout;
	public TextView headerText;

	public RelativeLayout loadingLayout;
	public ImageView loadingIcon;
	public TextView loadingText;

	public ProgressBar progressBar;

	public PullDownListViewHolder(Activity activity) {
		// Comes first because the lookups below only search the content view set here.
		activity.setContentView(R.layout.fresh_activity_articles);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back_btn);
		this.titleView = (MarqueeTextView) activity
				.findViewById(R.id.title_lable);
		this.shareIcon = (ImageView) activity
				.findViewById(R.id.btn_title_share);
		this.menuButton = (ImageButton) activity.findViewById(R.id.menu_btn);
		this.menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);
		// The pull-down list is found under the news_list_view id.
		this.pullDownView = (PullDownView) activity.findViewById(R.id.news_list_view);
		
		this.headerLayout = (RelativeLayout) activity
				.findViewById(R.id.header_layout);
		this.headerText = (TextView) activity.findViewById(R.id.header_text);
		this.loadingLayout = (RelativeLayout) activity
				.findViewById(R.id.loading);
		this.loadingIcon = (ImageView) activity.findViewById(R.id.loading_icon);
		this.loadingText = (TextView) activity.findViewById(R.id.loading_text);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
	}
}
