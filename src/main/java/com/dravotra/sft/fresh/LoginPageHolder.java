/*
 * Sets an activity's content to the login layout and keeps its title, logo, account input, a
 * two-option radio group, forgot-password and register texts, a loading bar and a help image.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginPageHolder {

	public RelativeLayout rootLayout;
	public TextView titleText;
	public ImageView logoImage;
	public TextView hintText;
	public EditText accountInput;
	public RadioGroup roleGroup;
	public RadioButton firstRadio;
	public RadioButton secondRadio;
	public TextView forgotText;
	public TextView registerText;
	public ProgressBar loadingBar;
	public ImageView helpIcon;

	public LoginPageHolder(Activity activity) {
		// This must come before the lookups, and any id absent from view_login leaves its field
		// null.
		activity.setContentView(R.layout.view_login);
		rootLayout = (RelativeLayout) activity
				.findViewById(R.id.view_root_layout);
		titleText = (TextView) activity
				.findViewById(R.id.view_title_text);
		logoImage = (ImageView) activity
				.findViewById(R.id.view_logo_image);
		hintText = (TextView) activity
				.findViewById(R.id.input_hint_text);
		accountInput = (EditText) activity
				.findViewById(R.id.account_number_input);
		// The role group and its two buttons come from the view_gender_group, view_male_button and
		// view_female_button ids, which BindPhonePageHolder also uses. firstRadio and secondRadio
		// map to the last two ids in that order.
		roleGroup = (RadioGroup) activity
				.findViewById(R.id.view_gender_group);
		firstRadio = (RadioButton) activity
				.findViewById(R.id.view_male_button);
		secondRadio = (RadioButton) activity
				.findViewById(R.id.view_female_button);
		forgotText = (TextView) activity
				.findViewById(R.id.forgot_password_text);
		registerText = (TextView) activity
				.findViewById(R.id.register_text);
		loadingBar = (ProgressBar) activity.findViewById(R.id.loading_bar);
		helpIcon = (ImageView) activity
				.findViewById(R.id.dialog_content_image);
	}
}
