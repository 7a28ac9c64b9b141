/*
 * Entry screen for a member who is not signed in: the holder's two buttons and icon are wired to
 * login, register and help listeners, each given this activity.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;

import com.dravotra.sft.fresh.base.BaseActivity;

public class UserLoginActivity extends BaseActivity {

	private ChoiceDialogHolder binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new ChoiceDialogHolder(this);

		binding.leftButton.setOnClickListener(new LoginOldUserClickListener(
				this));
		binding.rightButton.setOnClickListener(new LoginRegisterClickListener(
				this));
		binding.iconImage.setOnClickListener(new LoginHelpClickListener(
				this));
	}

}
