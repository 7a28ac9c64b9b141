/*
 * Fills an activity with the choice dialog layout and keeps its left and right buttons and its
 * content image.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

public class ChoiceDialogHolder {

	public Button leftButton;
	public Button rightButton;
	public ImageView iconImage;

	public ChoiceDialogHolder(Activity activity) {
		// This replaces the activity's content, so it must run before the lookups below.
		activity.setContentView(R.layout.view_choice_dialog);
		leftButton = (Button) activity
				.findViewById(R.id.dialog_left_button);
		rightButton = (Button) activity
				.findViewById(R.id.dialog_right_button);
		iconImage = (ImageView) activity
				.findViewById(R.id.dialog_content_image);
	}
}
