/*
 * Inflates the confirm dialog layout as the activity's content, then looks up its root, title,
 * message and confirm button into public fields that callers fill in and attach listeners to.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialogLayout {

	public LinearLayout root;
	public TextView titleText;
	public TextView messageText;
	public Button confirmButton;

	public ConfirmDialogLayout(Activity activity) {
		activity.setContentView(R.layout.confirm_dialog_layout);

		root = (LinearLayout) activity.findViewById(R.id.confirm_content_layout);
		titleText = (TextView) activity.findViewById(R.id.title);
		messageText = (TextView) activity.findViewById(R.id.message);
		confirmButton = (Button) activity.findViewById(R.id.confirm_button);
	}
}
