package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the update SDK's check request, which no registry serves: the app's package and
 * version, posted to http://update.umeng.example/api/check_app_update (on fresh.server when set).
 */
public class UpdateRequest extends u.upd.i.Request {

	private final JSONObject body = new JSONObject();

	public UpdateRequest(Context context) {
		a("http://update.umeng.example/api/check_app_update");
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			body.put("package", context.getPackageName());
			body.put("version_code", info.versionCode);
			body.put("version", info.versionName);
		} catch (Exception e) {
			Logger.error("UpdateRequest", "package info", e);
		}
	}

	@Override
	public JSONObject body() {
		return body;
	}
}
