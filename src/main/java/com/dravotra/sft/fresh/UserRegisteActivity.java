/*
 * Registers a new member from a nickname, gender and optional avatar. chooseAvatar starts
 * UserAvatarActivity for a result, and onActivityResult stores and shows the chosen avatar.
 * submitRegistration validates the form, creates a random numeric password and sends a
 * CreateMemberRequest with this activity as listener. onRequestFinished attaches that password to
 * the returned member and saves it, or shows the server's error. The password field carries the
 * value from send to callback.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.CreateMemberRequest;
import com.dravotra.sft.fresh.http.CreateMemberResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisteActivity extends BaseActivity implements VoListener {

	private final static String TAG = UserRegisteActivity.class
			.getSimpleName();
	private LoginPageHolder binding;
	private String avatar;
	private String password;
	private Context context;

	/**
	 * Returns false when context is null or there is no active network; otherwise reports whether
	 * that network is available.
	 */
	private boolean isNetworkAvailable() {

		if (null != context) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = manager.getActiveNetworkInfo();
			if (netInfo != null) {
				boolean available = netInfo.isAvailable();
				return available;
			}
		}
		return false;
	}

	protected void chooseAvatar() {
		Intent intent = new Intent();
		intent.setClass(context, UserAvatarActivity.class);
		// Request code 1; the result arrives in onActivityResult.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		binding.loadingBar.setVisibility(View.INVISIBLE);
		// Success saves the member and closes the screen; any other outcome tries to show the
		// server's error.
		if (response.getResultType() == ResultType.SUCCESS && response != null && response instanceof CreateMemberResponse) {
			CreateMemberResponse tempResponse = (CreateMemberResponse) response;
			Member user = tempResponse.getMember();
			// The generated password goes onto the returned member before it is saved.
			user.setPassword(password);
			AppConfig.getInstance().saveMember(context, user);
			Toast.makeText(context,
					getResources().getString(R.string.register_success_tip),
					Toast.LENGTH_SHORT).show();
			ActivityNavigator.finishActivity(this);
		} else {
			Logger.info(TAG, "onRequestFinished :: response = "
					+ response.getBody());
			try {
				String body = response.getBody();
				// An empty body shows no toast at all.
				if (!StringUtils.isEmpty(body)) {
					JSONObject obj = new JSONObject(response.getBody());
					// Defaults to the invalid-input text when the JSON has no non-null "error"
					// field.
					String errMsg = getString(R.string.tip_invalid_input);
					if (!obj.isNull("error"))
						errMsg = obj.getString("error");

					// This exact server message is replaced by a localized toast; any other
					// message is shown as sent.
					if (errMsg.equals("Nickname has already been taken")) {
						Toast.makeText(context, "用户名已被占用", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(context, errMsg, Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected void submitRegistration() {
		// Not trimmed, so spaces count toward the length limit.
		String nickname = binding.accountInput.getText().toString();
		if (StringUtils.isEmpty(nickname)) {
			Toast.makeText(context,
					getResources().getString(R.string.nickname_empty),
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Accepts 2 to 16 characters: "ab" passes and a 17-character name is rejected.
		if (nickname.length() > 16 || nickname.length() < 2) {
			Toast.makeText(context, getString(R.string.lenghts_error),
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (!binding.secondRadio.isChecked()
				&& !binding.firstRadio.isChecked()) {
			Toast.makeText(context, getString(R.string.please_select_gender),
					Toast.LENGTH_SHORT).show();
			Logger.info(TAG, "no gender");
			return;
		}

		// A checked firstRadio sends gender true; otherwise the second option was checked and
		// false is sent.
		boolean gender = binding.firstRadio.isChecked();

		if (!isNetworkAvailable()) {
			Toast.makeText(context, getString(R.string.network_exception),
					Toast.LENGTH_SHORT).show();
			return;
		}
		binding.loadingBar.setVisibility(View.VISIBLE);
		// Random numeric password of up to six digits for the new account
		int pass = new SecureRandom().nextInt(1000000);
		// Kept in the field so onRequestFinished can attach it to the saved member; no zero
		// padding, so 42 becomes "42".
		password = "" + pass;

		CreateMemberRequest request = new CreateMemberRequest(context);
		request.setPassword(password);

		// With no avatar chosen the request sends "default".
		if (avatar == null || StringUtils.isEmpty(avatar)) {
			avatar = "default";
		}
		request.setAvatar(avatar);
		request.setGender(gender);
		request.setNickname(nickname);
		// Sends the device's IMEI as its device id.
		request.setDeviceId(DeviceUtils.getIMEI(context));
		RequestSender.send(context, request, this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result replaces the avatar; a cancelled pick keeps the earlier value.
		if (resultCode == RESULT_OK) {
			avatar = data.getStringExtra("avatar");
			Logger.info(TAG, "onActivityResult :: avatar =" + avatar);
			ImageDisplayUtils.display(binding.logoImage, avatar,
					DisplayOptionsFactory
							.memoryAndDiskOptions(R.drawable.user_default));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new LoginPageHolder(this);
		context = this;
		binding.helpIcon.setOnClickListener(new RegisterHelpClickListener(
				this));
		binding.registerText.setOnClickListener(new RegisterSubmitClickListener(
				this));
		binding.logoImage.setOnClickListener(new RegisterClickListener(
				this));
		binding.titleText.setText(Html.fromHtml(getString(R.string.identity)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		// Back closes the screen with the exit-from-right animation and consumes the key; other
		// keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityNavigator.finishActivityWithAnimation(this,
					R.anim.exit_from_right);
			isExit = true;
		} else {
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}
}
