/*
 * Caches the views of a pull-down list screen: two parallel icon-and-text groups, the PullDownView
 * itself, an image button and a progress bar. All of them are found once, against the given view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.view.PullDownView;

public class PullDownViewHolder {
	public PullDownViewHolder(View view) {
		// The header group reads layout_error, img_error and text_error, and the action group
		// reads layout_neterror, img_neterror and text_neterror.
		this.headerLayout = (RelativeLayout) view.findViewById(R.id.layout_error);
		this.headerIcon = (ImageView) view.findViewById(R.id.img_error);
		this.headerText = (TextView) view.findViewById(R.id.text_error);
		this.actionLayout = (RelativeLayout) view.findViewById(R.id.layout_neterror);
		this.actionIcon = (ImageView) view.findViewById(R.id.img_neterror);
		this.actionText = (TextView) view.findViewById(R.id.text_neterror);
		this.pullDownView = (PullDownView) view.findViewById(R.id.pullDownView);
		// backButton comes from purchase_filter_iv and must be an ImageButton.
		this.backButton = (ImageButton) view.findViewById(R.id.purchase_filter_iv);
		this.progressBar = (ProgressBar) view.findViewById(R.id.purchase_progressBar);
	}

	public RelativeLayout actionLayout;
	public TextView actionText;
	public ImageButton backButton;
	public RelativeLayout headerLayout;
	public ImageView actionIcon;
	public ImageView headerIcon;
	public TextView headerText;
	public PullDownView pullDownView;
	public ProgressBar progressBar;
}
