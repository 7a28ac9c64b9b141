/*
 * Holds the same set of pull-down views as the other pull-down holders, resolved from
 * pull_down_view and module_loadingbar plus the shared error and retry panel ids.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.view.PullDownView;

public class PullDownRefreshHolder {
	
	public PullDownView pullDownView;
	public ProgressBar headerSpinner;
	public RelativeLayout headerLayout;
	public ImageView headerIcon;
	public TextView headerText;
	public RelativeLayout footerLayout;
	public ImageView footerIcon;
	public TextView footerText;
	
	/**
	 * Lookups are scoped to itemView, so a panel id missing from that subtree leaves its field
	 * null, and toggling that field would then throw NullPointerException.
	 */
	public PullDownRefreshHolder(View itemView) {
		pullDownView = (PullDownView) itemView.findViewById(R.id.pull_down_view);
		headerSpinner = (ProgressBar) itemView.findViewById(R.id.module_loadingbar);
		headerLayout = (RelativeLayout) itemView.findViewById(R.id.view_error_layout);
		headerIcon = (ImageView) itemView.findViewById(R.id.view_error_icon);
		headerText = (TextView) itemView.findViewById(R.id.view_error_text);
		footerLayout = (RelativeLayout) itemView.findViewById(R.id.view_retry_layout);
		footerIcon = (ImageView) itemView.findViewById(R.id.view_retry_icon);
		footerText = (TextView) itemView.findViewById(R.id.view_retry_text);
	}
}
