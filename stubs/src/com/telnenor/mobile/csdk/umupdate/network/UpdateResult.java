package com.telnenor.mobile.csdk.umupdate.network;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

/**
 * Stand-in for the update SDK's fetch request (its name notwithstanding), which no registry
 * serves: the app's package and version; Fetcher sets the url with a(String).
 */
public class UpdateResult extends u.upd.i.Request {

	private final JSONObject body = new JSONObject();

	public UpdateResult(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			body.put("package", context.getPackageName());
			body.put("version_code", info.versionCode);
			body.put("version", info.versionName);
		} catch (Exception e) {
			app.update.Logger.error("UpdateResult", "package info", e);
		}
	}

	@Override
	public JSONObject body() {
		return body;
	}
}
