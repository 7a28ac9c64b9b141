/*
 * Sets an activity's content to the phone-binding form and caches every widget it needs: a title
 * bar with back, menu and share controls, four labels, a text input, a code input, a two-button
 * gender choice, a submit button and a loading bar. All lookups happen once in the constructor, so
 * later code reads these public fields instead of searching the view tree. Nothing here changes
 * the widgets' text or visibility; that is left to the code that owns the holder.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class BindPhonePageHolder {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	/**
	 * MarqueeTextView is the project's own view class, so the layout must declare that class, or a
	 * subclass, under title_text for the cast below to succeed.
	 */
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView shareIcon;
	public TextView subtitleText;
	public RelativeLayout contentLayout;
	public TextView nameLabel;
	public TextView phoneLabel;
	public TextView codeLabel;
	public TextView passwordLabel;
	public RelativeLayout inputLayout;
	public TextView inputLabel;
	public EditText inputField;
	public RelativeLayout codeLayout;
	public TextView codeHint;
	public EditText codeInput;
	public RelativeLayout genderLayout;
	public TextView genderLabel;
	public TextView tipText;
	public RadioGroup genderGroup;
	public RadioButton maleButton;
	public RadioButton femaleButton;
	public Button submitButton;
	public ProgressBar loadingBar;

	public BindPhonePageHolder(Activity activity) {
		// This must stay first, because findViewById searches only the content set here and would
		// return null for every id if called earlier.
		activity.setContentView(R.layout.view_bind_phone);
		// ExpandableListPageHolder looks up these same title-bar ids. Each page sets its own
		// layout first, so the lookups resolve within whichever layout is current.
		titleBar = (RelativeLayout) activity
				.findViewById(R.id.view_title_bar);
		backButton = (ImageButton) activity
				.findViewById(R.id.title_back_button);
		titleText = (MarqueeTextView) activity
				.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity
				.findViewById(R.id.title_drop_down_icon);
		menuButton = (ImageButton) activity
				.findViewById(R.id.title_menu_button);
		shareIcon = (ImageView) activity
				.findViewById(R.id.title_share_icon);
		subtitleText = (TextView) activity
				.findViewById(R.id.title_subtitle);
		contentLayout = (RelativeLayout) activity
				.findViewById(R.id.view_content_layout);
		nameLabel = (TextView) activity
				.findViewById(R.id.view_name_label);
		phoneLabel = (TextView) activity
				.findViewById(R.id.view_phone_label);
		codeLabel = (TextView) activity
				.findViewById(R.id.view_code_label);
		passwordLabel = (TextView) activity
				.findViewById(R.id.view_password_label);
		inputLayout = (RelativeLayout) activity
				.findViewById(R.id.input_layout);
		inputLabel = (TextView) activity
				.findViewById(R.id.input_label);
		inputField = (EditText) activity
				.findViewById(R.id.input_field);
		codeLayout = (RelativeLayout) activity
				.findViewById(R.id.view_code_layout);
		codeHint = (TextView) activity
				.findViewById(R.id.view_code_hint);
		codeInput = (EditText) activity
				.findViewById(R.id.view_code_input);
		genderLayout = (RelativeLayout) activity
				.findViewById(R.id.view_gender_layout);
		genderLabel = (TextView) activity
				.findViewById(R.id.view_gender_label);
		tipText = (TextView) activity
				.findViewById(R.id.view_gender_tip);
		genderGroup = (RadioGroup) activity
				.findViewById(R.id.view_gender_group);
		maleButton = (RadioButton) activity
				.findViewById(R.id.view_male_button);
		femaleButton = (RadioButton) activity
				.findViewById(R.id.view_female_button);
		submitButton = (Button) activity
				.findViewById(R.id.view_submit_button);
		// The cast throws ClassCastException when the holder is built if loading_bar is not a
		// ProgressBar, so a mismatch between layout and code shows up as soon as the page opens.
		loadingBar = (ProgressBar) activity.findViewById(R.id.loading_bar);
	}
}
