package com.dravotra.sft.fresh.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.ShortCutActivity;
import com.dravotra.sft.fresh.download.AdDispatcher;
import com.dravotra.sft.fresh.download.InstallCallback;
import com.dravotra.sft.fresh.http.AdWallRequest;
import com.dravotra.sft.fresh.http.AdWallResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.privatemsg.db.TacticStore;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * The app's background work on promoted apps, one action per start:
 * get.data fetches the ad tactics and their ads (the ad wall) into TacticStore;
 * task.time.up (extra "tactic", fired by an analytics event) puts a home-screen shortcut for each
 * ad of the tactic; show.backgroud.running.ad (the app went to the background) shows the ads of
 * the "background" tactic as notifications; install.app (extras "savePath", "adv", from a
 * shortcut or notification) downloads the ad's APK, or takes the downloaded one, and opens the
 * installer.
 */
public class SystemUpdateService extends Service implements VoListener {

	private static final String TAG = SystemUpdateService.class.getSimpleName();

	public static final String ACTION_GET_DATA = "com.dravotra.sft.fresh.notification.get.data";

	public static final String ACTION_TASK_TIME_UP = "com.dravotra.sft.fresh.notification.task.time.up";

	public static final String ACTION_BACKGROUND_AD = "com.dravotra.sft.fresh.notification.show.backgroud.running.ad";

	public static final String ACTION_INSTALL_APP = "com.dravotra.sft.fresh.notification.install.app";

	/** The tactic whose ads show while the app is in the background. */
	static final String BACKGROUND_TACTIC = "background";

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
		if (ACTION_GET_DATA.equals(action)) {
			AdWallRequest request = new AdWallRequest();
			request.getParams().put("api_key", DeviceUtils.getMetaData(this, "aihuo_api_key"));
			request.setTag(TAG);
			RequestSender.send(this, request, this);
			return START_NOT_STICKY;
		}
		if (ACTION_TASK_TIME_UP.equals(action)) {
			AdTactic tactic = (AdTactic) intent.getSerializableExtra("tactic");
			for (Integer id : tactic.getAdvertisement_ids()) {
				AppAdvertisement adv = TacticStore.getInstance(this).getAdvertisement(id);
				if (adv != null) {
					addShortcut(adv);
				}
			}
		} else if (ACTION_BACKGROUND_AD.equals(action)) {
			AdTactic tactic = TacticStore.getInstance(this).getTactic(BACKGROUND_TACTIC);
			for (int i = 0; tactic != null && i < tactic.getAdvertisement_ids().length; i++) {
				AppAdvertisement adv = TacticStore.getInstance(this).getAdvertisement(tactic.getAdvertisement_ids()[i]);
				if (adv != null) {
					showNotification(adv);
				}
			}
		} else if (ACTION_INSTALL_APP.equals(action)) {
			AppAdvertisement adv = (AppAdvertisement) intent.getSerializableExtra("adv");
			Logger.info(TAG, "install :: savePath = " + intent.getStringExtra("savePath") + " adv = " + adv);
			AdDispatcher.getInstance(this).download(new InstallCallback(this), adv);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		if (response instanceof AdWallResponse && ResultType.SUCCESS == response.getResultType()) {
			AdWallResponse wall = (AdWallResponse) response;
			Logger.info(TAG, "onRequestFinished :: tactics = " + wall.getTactics());
			TacticStore.getInstance(this).saveAll(wall.getTactics());
			TacticStore.getInstance(this).saveAdvertisements(wall.getAdvertisements());
		} else {
			Logger.warn(TAG, "onRequestFinished :: failed, response = " + response);
		}
		stopSelf(lastStartId);
	}

	/** What a tap on an ad's shortcut or notification starts: ShortCutActivity with the ad. */
	private Intent installIntent(AppAdvertisement adv) {
		Intent intent = new Intent(this, ShortCutActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("savePath", AdDispatcher.getInstance(this).getSavePath(adv));
		intent.putExtra("adv", adv.json);
		return intent;
	}

	private void addShortcut(AppAdvertisement adv) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, adv.getTitle());
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.logo));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, installIntent(adv));
		shortcut.putExtra("duplicate", false);
		sendBroadcast(shortcut);
	}

	private void showNotification(AppAdvertisement adv) {
		PendingIntent tap = PendingIntent.getActivity(this, adv.getId(), installIntent(adv), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.logo)
				.setContentTitle(adv.getTitle()).setContentText(adv.getDescription()).setContentIntent(tap)
				.setAutoCancel(true).build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(adv.getId(), notification);
	}
}
