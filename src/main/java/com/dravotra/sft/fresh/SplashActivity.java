/*
 * Keeps a splash screen up for at least minDisplayTime while startup work runs, then posts
 * navigateRunnable to move on. onCreate records startTime, posts navigateRunnable as a 3000 ms
 * fallback, stores the first-launch date and the screen size, and sends a ChannelRequest with this
 * activity as listener. When the reply reaches onRequestFinished, the server's blacklist flag is
 * saved inverted as "channel_open" and the request cache is cleared if that flag changed. The
 * fallback post is then replaced by one that waits only for the rest of minDisplayTime.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.ChannelRequest;
import com.dravotra.sft.fresh.http.ChannelResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ChannelUtils;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.igexin.sdk.PushManager;
import com.umeng.a.b.c;

import java.util.Date;

public class SplashActivity extends BaseActivity implements VoListener {

	private final static String TAG = SplashActivity.class.getSimpleName();

	/**
	 * When true, onRequestFinished cancels the pending navigation and does not post it again;
	 * nothing in this class sets it.
	 */
	boolean isFinished = false;

	private Handler handler = new Handler();

	private Context context;

	private Runnable navigateRunnable = new SplashStartRunnable(this);

	/**
	 * Stays -1 until onCreate sets it; onRequestFinished measures the elapsed splash time from it.
	 */
	private long startTime = -1;

	/**
	 * Minimum splash time in milliseconds: a reply after 500 ms waits another 1500 ms, and a reply
	 * after 2500 ms navigates at once.
	 */
	private long minDisplayTime = 2000;

	private void clearCache() {
		RequestSender.clearCache();
	}


	@Override
	public void onRequestFinished(BaseResponse res) {
		Logger.info(TAG, "onRequestFinished :: response = " + res);

		// Any other response, null included, skips the channel update but still reschedules
		// navigation below.
		if (res != null && res instanceof ChannelResponse) {

			// Read before the write so the old and new open states can be compared.
			boolean isChannelOpen_old = ChannelUtils.isChannelOpen(context);
			boolean isBlacklist = ((ChannelResponse) res).isBlacklist();
			Logger.debug(TAG, "onRequestFinished :: Server return blacklist =" + isBlacklist);

			ChannelUtils.saveBooleanToPref(context, "channel_open", !isBlacklist);

			boolean isChannelOpen = ChannelUtils.isChannelOpen(context);
			Logger.debug(TAG, "onRequestFinished :: isChannelOpen=" + isChannelOpen + " isChannelOpen_old =" + isChannelOpen_old);

			// The cache is dropped only when the open state flips, for example from open to
			// blacklisted, so responses cached under the previous state are not served again.
			if (isChannelOpen != isChannelOpen_old) {
				Logger.debug(TAG, "onRequestFinished :: clear cache");
				clearCache();
			}

		}

		// Cancels the 3000 ms fallback from onCreate so that only one navigation post is pending.
		handler.removeCallbacks(navigateRunnable);

		if (!isFinished) {
			// A reply 800 ms after start gives 2000 - 800 = 1200 ms; a late reply gives a negative
			// delay, which is clamped to 0.
			long delay = minDisplayTime - (System.currentTimeMillis() - startTime);
			handler.postDelayed(navigateRunnable, (delay <= 0) ? 0 : delay);
		}

	}

	SimpleImageHolder binding;

	@Override
	protected void finalize() throws Throwable {
		Logger.info(TAG, "finalize ::");
		super.finalize();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ApplicationUtils.clearActivityStates();

		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		PushManager.getInstance().initialize(this.getApplicationContext());

		binding = new SimpleImageHolder(this);

		this.context = this;
		// Fallback that navigates after 3000 ms even if the channel reply never comes.
		handler.postDelayed(navigateRunnable, 3000);

		String device_register_date = PreferenceUtils.getString(context, "device_register_date");
		// Written only when empty, so the stored value keeps the first launch as eight digits in
		// yyyyMMdd order.
		if (StringUtils.isEmpty(device_register_date)) {
			PreferenceUtils.putString(context, "device_register_date", TimeUtils.formatDate(new Date(), "yyyyMMdd"));
		}

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		SharedPreferences sp = getSharedPreferences("asconf", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("screen_width", metrics.widthPixels);
		editor.putInt("screen_height", metrics.heightPixels);
		// commit writes synchronously, so both sizes are stored before the rest of startup runs.
		editor.commit();
		DeviceUtils.getDeviceInfo(this);

		c.a(this, DeviceUtils.getMetaData(this, "aihuo_api_key"), DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
		c.b(this, DeviceUtils.getMetaData(this, "aihuo_api_key"), DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));

		((FreshApplication) this.getApplication()).fetchShopsEnter();

		ChannelRequest channelRequest = new ChannelRequest();
		channelRequest.getParams().put("api_key", DeviceUtils.getMetaData(this, "aihuo_api_key"));
		channelRequest.getParams().put("channel", DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
		channelRequest.setTag(TAG);
		// The reply arrives in onRequestFinished, which both updates the channel state and
		// reschedules navigation.
		RequestSender.send(this, channelRequest, this);
	}

	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy ::");
		super.onDestroy();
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

	@Override
	protected void onStop() {
		Logger.info(TAG, "onStop ::");
		super.onStop();
	}

}
