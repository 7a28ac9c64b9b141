package com.telnenor.mobile.csdk.umupdate.network;

import android.content.Context;

/**
 * Stand-in for the update SDK's fetch request (its name notwithstanding), which no registry
 * serves: the app's package and version; Fetcher sets the url with a(String).
 */
public class UpdateResult extends u.upd.i.Request {

	public UpdateResult(Context context) {
		super(context);
	}
}
