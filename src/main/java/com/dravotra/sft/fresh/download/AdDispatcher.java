/*
 * Runs an app ad's download in stages. download reports the action to the server without waiting
 * for the reply. It then loads the icon in an ImageLoadTask, and IconCallback starts an
 * ApkDownloadTask2 with that bitmap and the caller's callback. getBitmap fetches an image over a
 * blocking connection, and getSavePath builds a task only to ask it for its target file.
 */
package com.dravotra.sft.fresh.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravotra.sft.fresh.http.AdvertisementRequest;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APKs of promoted apps: first the ad's icon (ImageLoadTask) for the progress
 * notification, then the APK (ApkDownloadTask2), and tells the server of the download.
 */
public class AdDispatcher {

	public static final String TAG = AdDispatcher.class.getSimpleName();

	private final Context context;

	private AdDispatcher(Context context) {
		this.context = context.getApplicationContext();
	}

	public static AdDispatcher getInstance(Context context) {
		// Each call returns a new dispatcher holding only the application context. Nothing carries
		// over between downloads.
		return new AdDispatcher(context);
	}

	/**
	 * Downloads adv's APK, resuming a partial file; callback gets the saved path.
	 */
	public void download(DownloadCallback callback, AppAdvertisement adv) {
		Logger.info(TAG, "download :: adv = " + adv);
		AdvertisementRequest report = new AdvertisementRequest();
		report.setAdId("" + adv.getId());
		// The api key comes from the app's manifest meta-data under aihuo_api_key.
		report.setApiKey(DeviceUtils.getMetaData(context, "aihuo_api_key"));
		report.setAction("download");
		report.setDeviceId(DeviceUtils.getIMEI(context));
		report.setTag(TAG);
		// With a null listener, RequestSender parses the reply but hands it to no one. The
		// download therefore goes ahead whatever the report's outcome.
		RequestSender.send(context, report, null);
		// A String[] is the task's whole argument array, as its doInBackground casts it.
		new ImageLoadTask(this, new IconCallback(callback, adv)).execute(new String[] { adv.getIcon() });
	}

	/**
	 * Where adv's APK is (or will be) saved.
	 */
	public String getSavePath(AppAdvertisement adv) {
		// This task gets no bitmap and no callback, and it is never executed. It is asked only for
		// its target file for the ad's url.
		return new ApkDownloadTask2(context, adv.getUrl(), adv.getTitle(), adv.getId(), null, null)
				.getTargetFile(adv.getUrl()).getAbsolutePath();
	}

	/**
	 * The image at url, or null when it can't be had. Called off the main thread.
	 */
	public Bitmap getBitmap(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 10 seconds, so a stalled host ends in a null bitmap instead of
			// holding the task indefinitely.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed and the connection dropped whether or not decoding
				// succeeds.
				in.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			Logger.warn(TAG, "getBitmap :: " + url + " " + e);
			return null;
		}
	}

	/** Starts the APK download once the icon is there (or failed). */
	private class IconCallback implements ImageCallback {

		private final DownloadCallback callback;

		private final AppAdvertisement adv;

		IconCallback(DownloadCallback callback, AppAdvertisement adv) {
			this.callback = callback;
			this.adv = adv;
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			// bitmap is null when the icon could not be had. The APK download starts either way.
			new ApkDownloadTask2(context, adv.getUrl(), adv.getTitle(), adv.getId(), bitmap, callback)
					.execute(new String[] { adv.getUrl() });
		}
	}
}
