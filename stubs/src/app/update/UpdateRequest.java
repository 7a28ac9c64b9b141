package app.update;

import android.content.Context;

/**
 * Stand-in for the update SDK's check request, which no registry serves: the app's package and
 * version, posted to http://update.umeng.example/api/check_app_update (on fresh.server when set).
 */
public class UpdateRequest extends u.upd.i.Request {

	public UpdateRequest(Context context) {
		super(context);
		a("http://update.umeng.example/api/check_app_update");
	}
}
