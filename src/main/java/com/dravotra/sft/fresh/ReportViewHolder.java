package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the small dialogs (call, clear cache, batch delete): the area outside the
 * panel, and in the panel a title, a message and two buttons, the action on the left.
 */
public class ReportViewHolder {
	public View outsideArea;
	public RelativeLayout dialogPanel;
	public TextView titleText;
	public TextView extraView;

	public ImageView optionView;
	public TextView messageText;
	public View divider;
	public LinearLayout buttonLayout;
	public Button leftButton;
	public Button rightButton;

	/**
	 * Replaces the activity's content with this holder's layout, then looks up each view. divider
	 * is kept as a plain View, so any view type is accepted for it. Missing ids leave fields null.
	 */
	public ReportViewHolder(Activity activity) {
		activity.setContentView(R.layout.fresh_activity_call);
		this.outsideArea = activity.findViewById(R.id.container);
		this.dialogPanel = (RelativeLayout) activity
				.findViewById(R.id.report_header);
		this.titleText = (TextView) activity.findViewById(R.id.title_text);
		this.extraView = (TextView) activity.findViewById(R.id.subtitle_text);
		this.optionView = (ImageView) activity.findViewById(R.id.status_icon);
		this.messageText = (TextView) activity.findViewById(R.id.body_text);
		this.divider = activity.findViewById(R.id.divider);
		this.buttonLayout = (LinearLayout) activity.findViewById(R.id.button_layout);
		this.leftButton = (Button) activity.findViewById(R.id.positive_btn);
		this.rightButton = (Button) activity.findViewById(R.id.negative_btn);
	}
}
