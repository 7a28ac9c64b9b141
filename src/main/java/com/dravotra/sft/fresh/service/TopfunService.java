package com.dravotra.sft.fresh.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravotra.sft.fresh.http.ConfigurationRequest;
import com.dravotra.sft.fresh.http.ConfigurationResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * Fetches the order strategy (shipping fees) from /configurations and keeps it in AppConfig,
 * where OrderCreateActivity reads it. A start without that action (the download notification's
 * tap) does nothing.
 */
public class TopfunService extends Service implements VoListener {

	private static final String TAG = TopfunService.class.getSimpleName();

	public static final String ACTION_ORDER_STRATEGY = "com.dravotra.sft.fresh.order.yunfei.strategy";

	private int lastStartId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getAction();
		Logger.info(TAG, "onStartCommand :: action = " + action);
		lastStartId = startId;
		if (ACTION_ORDER_STRATEGY.equals(action)) {
			ConfigurationRequest request = new ConfigurationRequest();
			request.setTag(TAG);
			RequestSender.send(this, request, this);
		} else {
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		if (response instanceof ConfigurationResponse && ResultType.SUCCESS == response.getResultType()) {
			ConfigurationResponse resp = (ConfigurationResponse) response;
			Logger.info(TAG, "onRequestFinished :: strategy = " + resp.getOrderStrategy());
			if (resp.getOrderStrategy() != null) {
				AppConfig.getInstance().saveOrderStrategy(this, resp.getOrderStrategy());
			}
		} else {
			Logger.warn(TAG, "onRequestFinished :: failed, response = " + response);
		}
		stopSelf(lastStartId);
	}
}
