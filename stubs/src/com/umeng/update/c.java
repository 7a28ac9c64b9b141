package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update agent, which no registry serves. a(Context) posts the app's
 * package and version to the update server and hands the answer to the listener on the main
 * thread; with auto popup on, a newer version is shown in a dialog. The server is
 * http://update.umeng.example unless the system property fresh.server names another.
 */
public class c {

	private static boolean onlyWifi = true;

	private static boolean autoPopup = true;

	private static l listener;

	/** Checks only while on Wi-Fi. */
	public static void b(boolean wifiOnly) {
		onlyWifi = wifiOnly;
	}

	/** Shows the dialog for a newer version by itself. */
	public static void c(boolean popup) {
		autoPopup = popup;
	}

	public static void a(l updateListener) {
		listener = updateListener;
	}

	public static void a(final Context context) {
		final Handler main = new Handler(Looper.getMainLooper());
		if (onlyWifi && !onWifi(context)) {
			deliver(context, 2, null);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpdateResponse response = null;
				int status = 3;
				try {
					response = fetch(context);
					status = response.hasUpdate ? 0 : 1;
				} catch (Exception e) {
					response = null;
				}
				final int result = status;
				final UpdateResponse answer = response;
				main.post(new Runnable() {
					@Override
					public void run() {
						deliver(context, result, answer);
					}
				});
			}
		}, "update check").start();
	}

	/** Shows the newer version and its notes. */
	public static void a(Context context, UpdateResponse response) {
		// The button here only closes the dialog, unlike the Umeng update agent, whose own dialog
		// offers to download and install the newer version.
		new AlertDialog.Builder(context).setTitle(response.version).setMessage(response.updateLog)
				.setPositiveButton("确定", null).show();
	}

	private static void deliver(Context context, int status, UpdateResponse response) {
		if (listener != null) {
			listener.a(status, response);
		}
		if (autoPopup && status == 0) {
			a(context, response);
		}
	}

	private static boolean onWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static UpdateResponse fetch(Context context) throws Exception {
		// The update SDK's client posts the app's package and version, on the fresh.server host when
		// that is set.
		JSONObject answer = new u.upd.i.Client("").post("http://update.umeng.example/api/check_app_update", "POST",
				new u.upd.i.Request(context).body());
		return new UpdateResponse(answer);
	}
}
