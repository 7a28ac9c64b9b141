/*
 * Lets a logged-in member switch message and reply notifications on or off and saves the choice to
 * the server. onCreate loads the stored member, leaving early when there is none, sets the two
 * switches from it and only then attaches their listeners. saveProfile sends the member's profile
 * with the current switch states, and onRequestFinished stores the returned member locally and
 * shows a success or failure toast.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.UpdateMemberRequest;
import com.dravotra.sft.fresh.http.UpdateMemberResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class CommuitySettingActivity extends SwipeBackActivity implements VoListener {
	private MediaPlayerHolder binding;
	private Context context;
	private Member member;
	private static final String TAG = CommuitySettingActivity.class.getSimpleName();

	/**
	 * Shows loadingView until onRequestFinished hides it. The whole profile is sent, not only the
	 * switches: avatar, password, gender, nickname and id come from member and the two flags from
	 * the switches at call time, so member must be non-null.
	 */
	final void saveProfile() {
		binding.loadingView.setVisibility(View.VISIBLE);
		UpdateMemberRequest updateMemberRequest = new UpdateMemberRequest(context);
		updateMemberRequest.setAvatar(member.getAvatar());
		updateMemberRequest.setPassword(member.getPassword());
		updateMemberRequest.setGender(member.isGender());
		updateMemberRequest.setNickname(member.getNickname());
		updateMemberRequest.setReceiveMessageNotification(binding.messageNotificationSwitch.isChecked());
		updateMemberRequest.setReceiveReplyNotification(binding.replyNotificationSwitch.isChecked());
		updateMemberRequest.setMemberId(member.getId());
		RequestSender.send(context, updateMemberRequest, this);
	}

	/**
	 * *********************************************
	 * init ui
	 * ********************************************
	 */
	private void initSwitches() {
		// Runs before the listeners are attached in onCreate, because setChecked notifies an
		// attached OnCheckedChangeListener and setting the start state would otherwise count as a
		// change.
		binding.messageNotificationSwitch.setChecked(member.isReceive_message_notification());
		binding.replyNotificationSwitch.setChecked(member.isReceive_reply_notification());
	}

	private void initTitleBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setImageResource(R.drawable.yujin_icon_back_btn);
		binding.backButton.setOnClickListener(new CommuitySettingBackListener(this));
		binding.titleText.setText(R.string.chat_setting_title);
		binding.rightButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, "onResponse :: response = " + response);
		// Hidden for any response, including ones of another type that are otherwise ignored.
		binding.loadingView.setVisibility(View.GONE);
		if (response instanceof UpdateMemberResponse) {
			UpdateMemberResponse updateMemberResponse = (UpdateMemberResponse) response;
			// Success with a loaded member is required; any other result type shows the failure
			// toast.
			if (response.getResultType() == VoListener.ResultType.SUCCESS && member != null) {
				Member newMember = updateMemberResponse.getMember();
				// Phone and password are copied from the local member onto the returned one before
				// saving, so the stored member keeps those two values.
				newMember.setPhone(member.getPhone());
				newMember.setPassword(member.getPassword());
				Logger.info(TAG, "onRequestFinished :: user=" + newMember);
				AppConfig.getInstance().saveMember(context, newMember);
				Toast.makeText(context, R.string.toast_setting_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.toast_setting_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG, "onCreate ::");
		super.onCreate(savedInstanceState);
		context = this;
		binding = new MediaPlayerHolder(this);

		// set member
		member = AppConfig.getInstance().getMember(context);
		// Without a stored member the activity shows a login toast and finishes, skipping the
		// switch and title-bar setup.
		if (member == null) {
			Toast.makeText(context, getResources().getString(R.string.toast_need_login), Toast.LENGTH_SHORT).show();
			ActivityNavigator.finishActivity(this);
			return;
		}

		initSwitches();
		binding.messageNotificationSwitch.setOnCheckedChangeListener(new CommuitySettingSwitchListenerA(this));
		binding.replyNotificationSwitch.setOnCheckedChangeListener(new CommuitySettingSwitchListenerB(this));

		// init ui
		initTitleBar();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		// A missing member sends the user to UserLoginActivity, shows the login toast and finishes
		// this activity before the normal resume steps run.
		if (member == null) {
			Intent intent = new Intent();
			intent.setClass(context, UserLoginActivity.class);
			ActivityNavigator.startActivityWithTransition(context, intent);
			Toast.makeText(context, getString(R.string.toast_need_login), Toast.LENGTH_SHORT).show();
			ActivityNavigator.finishActivity(this);
		}
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}
}
