package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the report screen. It has no title bar, only a header, body text and a
 * two-button row.
 */
public class ReportViewHolder {
	public LinearLayout container;
	public RelativeLayout headerLayout;
	public TextView titleText;
	public TextView subtitleText;

	public ImageView statusIcon;
	public TextView bodyText;
	public View divider;
	public LinearLayout buttonLayout;
	public Button positiveButton;
	public Button negativeButton;

	/**
	 * Replaces the activity's content with this holder's layout, then looks up each view. divider
	 * is kept as a plain View, so any view type is accepted for it. Missing ids leave fields null.
	 */
	public ReportViewHolder(Activity activity) {
		activity.setContentView(2130903049);
		this.container = (LinearLayout) activity.findViewById(R.id.container);
		this.headerLayout = (RelativeLayout) activity
				.findViewById(R.id.report_header);
		this.titleText = (TextView) activity.findViewById(R.id.title_text);
		this.subtitleText = (TextView) activity.findViewById(R.id.subtitle_text);
		this.statusIcon = (ImageView) activity.findViewById(R.id.status_icon);
		this.bodyText = (TextView) activity.findViewById(R.id.body_text);
		this.divider = activity.findViewById(R.id.divider);
		this.buttonLayout = (LinearLayout) activity.findViewById(R.id.button_layout);
		this.positiveButton = (Button) activity.findViewById(R.id.positive_btn);
		this.negativeButton = (Button) activity.findViewById(R.id.negative_btn);
	}
}
