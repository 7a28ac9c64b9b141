package com.dravotra.sft.fresh.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravotra.sft.fresh.utils.Logger;

/**
 * Runs the app's background work, one action per start.
 */
public class SystemUpdateService extends Service {

	private static final String TAG = SystemUpdateService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info(TAG, "onStartCommand :: action = " + (intent == null ? null : intent.getAction()));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
