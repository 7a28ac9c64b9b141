/*
 * Shows the stored member's profile and saves an edited nickname and gender back to the server.
 * onResume calls updateUI, which reloads the member from AppConfig into the user field and fills
 * the views, or sends the user to the login screen when no member is stored. The submit listener
 * leads to saveProfile, which validates input and sends an UpdateMemberRequest with this activity
 * as the VoListener. onRequestFinished then saves the returned member and closes the screen. The
 * user field is written only by updateUI and read by both saveProfile and the callback, so a save
 * depends on a prior resume.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.UpdateMemberRequest;
import com.dravotra.sft.fresh.http.UpdateMemberResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;

public class UserDetailActivity extends BaseActivity implements VoListener {

	private final static String TAG = UserDetailActivity.class
			.getSimpleName();
	/**
	 * View holder for this screen; codeInput holds the nickname and inputField the phone number.
	 */
	private BindPhonePageHolder binding;
	/**
	 * Member loaded on the last resume; null when none is stored.
	 */
	private Member user;
	private Context context;

	/**
	 * Runs on every resume, so a member saved elsewhere in the meantime is shown when the user
	 * returns.
	 */
	private void updateUI() {
		user = AppConfig.getInstance().getMember(context);
		Logger.info(TAG, "updateUI :: user = " + user);
		if (user != null) {
			hideKeyboard();
			String userPhoneNumber = user.getPhone();
			String userNickName = user.getNickname();
			// Empty phone or nickname leaves the field's current text in place rather than
			// clearing it.
			if (!TextUtils.isEmpty(userPhoneNumber)) {
				binding.inputField.setText(userPhoneNumber);
			}
			if (!TextUtils.isEmpty(userNickName)) {
				binding.codeInput.setText(userNickName);
			}
			// Appending an empty string turns the value into text before it reaches setText.
			binding.codeLabel.setText(user.getCoin_total() + "");
			binding.phoneLabel.setText(user.getLevel() + "");
			// A true gender flag shows the male label and checks maleButton; false shows female.
			if (user.isGender()) {
				binding.tipText.setText(getString(R.string.male));
			} else {
				binding.tipText.setText(getString(R.string.female));
			}

			binding.maleButton.setChecked(user.isGender());
			binding.femaleButton.setChecked(!user.isGender());
			// Only a warning: the screen stays usable, but saveProfile blocks verified members
			// with no password.
			if (TextUtils.isEmpty(user.getPassword())) {
				Toast.makeText(context, R.string.tip_when_password_empty,
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(context,
					getResources().getString(R.string.user_not_found),
					Toast.LENGTH_SHORT).show();
			// No stored member: open the login screen and close this one.
			Intent intent = new Intent();
			intent.setClass(context, UserLoginActivity.class);
			ActivityNavigator.startActivityWithTransition(context,
					intent);
			ActivityNavigator.finishActivity(this);
		}
	}

	private void initTitle() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton
				.setImageResource(R.drawable.public_ic_back_press_selector);
		binding.backButton.setOnClickListener(new UserDetailCloseClickListener(
				this ));
		binding.titleText.setText(R.string.user_detail);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the nickname field's window token, so it only hides the keyboard once that view is
		// attached.
		imm.hideSoftInputFromWindow(binding.codeInput
				.getWindowToken(), 0);
	}

	/**
	 * Checks run in order: member present, nickname not blank after trimming, and a verified
	 * member has a stored password. Each failed check shows a toast and sends nothing.
	 */
	protected void saveProfile() {
		if (user == null) {
			Toast.makeText(context,
					getResources().getString(R.string.user_not_found),
					Toast.LENGTH_SHORT).show();
			return;
		}

		String nickname = binding.codeInput.getText()
				.toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(context,
					getResources().getString(R.string.nickname_empty),
					Toast.LENGTH_SHORT).show();
			return;
		}
		String password = user.getPassword();
		if (user.isVerified()
				&& (password == null || TextUtils.isEmpty(password))) {
			Toast.makeText(context, R.string.tip_when_password_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The loading bar stays visible until onRequestFinished hides it.
		binding.loadingBar.setVisibility(View.VISIBLE);
		boolean isMale = binding.maleButton
				.isChecked();
		UpdateMemberRequest request = new UpdateMemberRequest(
				context);
		request.setMemberId(user.getId());
		request.setNickname(nickname);
		// Password, avatar and notification settings are copied from the stored member, so the
		// update changes only nickname and gender.
		request.setPassword(user.getPassword());
		request.setAvatar(user.getAvatar());
		request.setGender(isMale);
		request.setReceiveMessageNotification(user
				.isReceive_message_notification());
		request.setReceiveReplyNotification(user
				.isReceive_reply_notification());
		RequestSender.send(context, request, this);

	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		// Hidden for any response, including ones of another type that are otherwise ignored.
		binding.loadingBar.setVisibility(View.GONE);
		if (response instanceof UpdateMemberResponse) {
			UpdateMemberResponse updateMemberResponse = (UpdateMemberResponse) response;
			if (response.getResultType() == ResultType.SUCCESS && user != null) {
				Member newUser = updateMemberResponse.getMember();
				// Phone and password are copied from the local member onto the returned one, so
				// the saved record keeps them.
				newUser.setPhone(user.getPhone());
				newUser.setPassword(user.getPassword());
				Logger.info(TAG, "onRequestFinished :: user=" + newUser);
				// The merged member replaces the stored one, so the next updateUI shows the new
				// values.
				AppConfig.getInstance().saveMember(context, newUser);
				Toast.makeText(context, R.string.save_profile_info_success,
						Toast.LENGTH_SHORT).show();
				ActivityNavigator.finishActivity(UserDetailActivity.this);
			} else {
				Toast.makeText(context, R.string.save_profile_info_failed,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG, "onCreate ::");
		super.onCreate(savedInstanceState);
		// Stored before the holder and listeners are built, since later calls pass it to toasts
		// and requests.
		context = this;
		binding = new BindPhonePageHolder(this);
		initTitle();
		binding.submitButton.setOnClickListener(new UserDetailRetryClickListener(
				this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		updateUI();
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

}
