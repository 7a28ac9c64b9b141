/*
 * Sets the fresh_activity_bind layout as the activity's content and caches references to its
 * views. These are the shared title bar controls, the empty-state text, two separate input forms
 * (each with a label, a text field and a submit button), a hint text and a submit progress bar.
 * The activity works with these public fields directly, so the constructor has to run before any
 * field is used. A lookup whose id is missing from the layout leaves its field null.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class CommentEditViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleView;
	public ImageView shareIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;

	public TextView emptyText;

	public RelativeLayout inputLayout;
	public TextView inputLabel;
	public EditText inputField;
	public Button submitButton;
	
	public RelativeLayout secondInputLayout;
	public TextView secondInputLabel;
	public EditText secondInputField;
	public TextView hintText;
	public Button secondSubmitButton;

	public ProgressBar progressBar;

	public CommentEditViewHolder(Activity activity) {
		// Has to precede the lookups, since findViewById searches only the content view set here.
		activity.setContentView(R.layout.fresh_activity_bind);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back_btn);
		this.titleView = (MarqueeTextView) activity
				.findViewById(R.id.title_lable);
		this.shareIcon = (ImageView) activity
				.findViewById(R.id.btn_title_share);
		this.menuButton = (ImageButton) activity.findViewById(R.id.menu_btn);
		this.menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);
		
		this.inputLayout = (RelativeLayout) activity.findViewById(R.id.input_layout);
		this.inputLabel = (TextView) activity.findViewById(R.id.input_label);
		this.inputField = (EditText) activity.findViewById(R.id.input_field);
		this.submitButton = (Button) activity.findViewById(R.id.submit_button);
		
		this.secondInputLayout = (RelativeLayout) activity.findViewById(R.id.second_input_layout);
		this.secondInputLabel = (TextView) activity.findViewById(R.id.second_input_label);
		this.secondInputField = (EditText) activity.findViewById(R.id.second_input_field);
		this.hintText = (TextView) activity.findViewById(R.id.hint_text);
		this.secondSubmitButton = (Button) activity.findViewById(R.id.second_submit_button);
		

		// The progress bar comes from the submit_progress id, not the progressBar id the other
		// holders use.
		this.progressBar = (ProgressBar) activity
				.findViewById(R.id.submit_progress);
	}
}
