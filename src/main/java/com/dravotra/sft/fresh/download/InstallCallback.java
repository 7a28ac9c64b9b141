/*
 * Launches the package installer for a finished APK. On success with a path, it sends an
 * ACTION_VIEW intent carrying the file URI and the APK MIME type. A failed or pathless download is
 * only logged.
 */
package com.dravotra.sft.fresh.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravotra.sft.fresh.utils.Logger;

import java.io.File;

/**
 * Opens the system installer for an APK once it has downloaded.
 */
public class InstallCallback implements DownloadCallback {

	private final Context context;

	public InstallCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadComplete(boolean result, String file) {
		Logger.info(AdDispatcher.TAG, "onDownloadComplete :: result = " + result + " file = " + file);
		if (result && file != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(file)), "application/vnd.android.package-archive");
			// NEW_TASK is needed because the context may be the application context, which
			// AdController passes in and which has no task of its own.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
