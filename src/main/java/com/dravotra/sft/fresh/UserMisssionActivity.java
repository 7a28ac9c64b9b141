/*
 * Claims a login reward for the stored member each time the screen resumes. onResume calls
 * checkLogin, which closes the screen when offline, opens the login screen when no member is
 * stored, and otherwise sends a CompleteTaskRequest with action "login". onRequestFinished either
 * reports the failure and closes, or records the claim time in preferences and plays the reward
 * animation. A button press is handled by MissionClickListener, which receives this activity.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.CompleteTaskRequest;
import com.dravotra.sft.fresh.http.CompleteTaskResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.view.Rotate3dAnimation;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMisssionActivity extends BaseActivity implements VoListener {

	private ArticleDetailHolder binding;
	Context context;

	/**
	 * Shows the footer, spins the right icon through 720 degrees (two full turns), and fades in
	 * the left icon.
	 */
	private void playAnimation() {
		binding.footerLayout.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.mission_fade_in);
		rotateView(binding.rightIcon,
				0, 0, 720);
		binding.leftIcon.startAnimation(animation);
		animation.setAnimationListener(new MissionAnimationListener(this));
	}

	private void rotateView(ImageView iv, int type, float start, float end) {

		// The pivot is the view's centre from its current size; a view not yet laid out has size 0
		// and pivots at its corner.
		final float centerX = iv.getWidth() / 2.0f;
		final float centerY = iv.getHeight() / 2.0f;
		final float zDepth = 0;

		Rotate3dAnimation rotate = new Rotate3dAnimation(start, end, centerX,
				centerY, zDepth, true);

		// A 500 ms accelerating turn; with fillAfter false the view returns to its unrotated state
		// when the animation ends.
		rotate.setDuration(500);
		rotate.setFillAfter(false);
		rotate.setInterpolator(new AccelerateInterpolator());

		rotate.setAnimationListener(new ImageViewAnimationListener(this, iv));

		iv.startAnimation(rotate);

	}

	/**
	 * Shows a toast, opens the login screen and closes this one.
	 */
	final void showRegisterRequired() {
		Toast.makeText(context, "请先注册", Toast.LENGTH_SHORT).show();
		ActivityNavigator.startActivityByClass(context,
				UserLoginActivity.class);
		finish();
	}

	/**
	 * Writes the current time under award_date in the asconf preferences; commit writes
	 * synchronously on this thread.
	 */
	private void saveAwardDate() {
		SharedPreferences preferences = getSharedPreferences("asconf",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("award_date", TimeUtils.getCurrentTime());
		editor.commit();
	}

	final void checkLogin() {
		// The network check comes first, so an offline device never reaches the member lookup.
		if (!DeviceUtils.isNetworkConnected(context)) {
			Toast.makeText(context, "请先连接网络", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		Member user = AppConfig.getInstance().getMember(context);
		if (user == null) {
			showRegisterRequired();
		} else {
			CompleteTaskRequest request = new CompleteTaskRequest(context);
			request.setMemberId(user.getId());
			request.setPassword(user.getPassword());
			// The password and the action "login" are sent with the member id.
			request.setAction("login");
			RequestSender.send(context, request, this);
		}
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		// Null responses and responses of other types are ignored.
		if (response == null || !(response instanceof CompleteTaskResponse)){
			return;
		}
		CompleteTaskResponse completeTaskResponse = (CompleteTaskResponse) response;
		ResultType resultType = completeTaskResponse.getResultType();
		if (ResultType.SUCCESS != resultType) {
			// Scans the response body's keys for "error"; an empty result means the server gave no
			// message.
			String error = "";
			try {
				JSONObject json = new JSONObject(response.getBody());
				@SuppressWarnings("unchecked")
				Iterator<String> iterator = json.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if ("error".equals(key)) {
						error = json.getString("error");
					}
				}
				// With a server message it is shown and the screen closes; without one a generic
				// failure toast is shown.
				if (!TextUtils.isEmpty(error)) {
					Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(context, "领取失败,请稍后重试", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(context, "领取失败,请稍后重试", Toast.LENGTH_SHORT).show();
			}
			// Every failure path, including unparsable JSON, ends by closing the screen.
			finish();
		} else {
			// Success path: toast, record the claim time, then animate.
			Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
			saveAwardDate();
			playAnimation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new ArticleDetailHolder(this);
		context = this;
		binding.followButton.setOnClickListener(new MissionClickListener(
				this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkLogin();
	}
}
