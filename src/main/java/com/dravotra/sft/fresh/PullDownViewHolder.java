package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.view.PullDownView;

/**
 * The header fields use WebViewHolder2's loading ids; the action fields take the next three ids.
 */
public class PullDownViewHolder {
	public PullDownViewHolder(View view) {
		this.headerLayout = (RelativeLayout) view.findViewById(2131493685);
		this.headerIcon = (ImageView) view.findViewById(2131493686);
		this.headerText = (TextView) view.findViewById(2131493687);
		this.actionLayout = (RelativeLayout) view.findViewById(2131493688);
		this.actionIcon = (ImageView) view.findViewById(2131493689);
		this.actionText = (TextView) view.findViewById(2131493690);
		// pullDownView must be the custom PullDownView; any other widget type throws here.
		this.pullDownView = (PullDownView) view.findViewById(2131492901);
		// backButton must be an ImageButton, not a plain ImageView.
		this.backButton = (ImageButton) view.findViewById(2131493570);
		this.progressBar = (ProgressBar) view.findViewById(2131493571);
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
