/*
 * Shows the work-details layout in an activity and caches its header title, its content area, and
 * an action bar made of five info texts and a submit button. Callers fill infoText1 to infoText5
 * by position; the numbering follows the ids work_action_info1 to work_action_info5.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DetailPageHolder {

	public RelativeLayout headerLayout;
	public TextView titleText;
	public RelativeLayout contentLayout;
	public LinearLayout actionBar;
	public TextView infoText1;
	public TextView infoText2;
	public TextView infoText3;
	public TextView infoText4;
	public TextView infoText5;
	public Button submitButton;

	public DetailPageHolder(Activity activity) {
		// Content must be set before the lookups below. A layout that lacks any of these ids
		// leaves that field null instead of failing here.
		activity.setContentView(R.layout.fragment_workdetails);
		headerLayout = (RelativeLayout) activity
				.findViewById(R.id.work_header_layout);
		titleText = (TextView) activity
				.findViewById(R.id.work_header_title);
		contentLayout = (RelativeLayout) activity
				.findViewById(R.id.work_content_layout);
		actionBar = (LinearLayout) activity
				.findViewById(R.id.work_action_bar);
		infoText1 = (TextView) activity
				.findViewById(R.id.work_action_info1);
		infoText2 = (TextView) activity
				.findViewById(R.id.work_action_info2);
		infoText3 = (TextView) activity
				.findViewById(R.id.work_action_info3);
		infoText4 = (TextView) activity
				.findViewById(R.id.work_action_info4);
		infoText5 = (TextView) activity
				.findViewById(R.id.work_action_info5);
		submitButton = (Button) activity
				.findViewById(R.id.work_action_submit);
	}
}
