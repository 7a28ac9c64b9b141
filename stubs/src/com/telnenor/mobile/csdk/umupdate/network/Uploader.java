package com.telnenor.mobile.csdk.umupdate.network;

import com.telnenor.mobile.csdk.umupdate.util.Codec;

import org.json.JSONObject;

import app.update.e;
import app.update.h;

/**
 * Stand-in for the update SDK's uploader, which no registry serves: sends a request on its own
 * thread and hands the answer (null on failure) to the callback, when there is one.
 */
public class Uploader extends u.upd.i {

	public void a(final h request, final e callback) {
		final Client client = a(Codec.getUserAgent());
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject answer = null;
				try {
					answer = client.post(request.d(), request.b(), request.c());
				} catch (Exception ex) {
					app.update.Logger.error("Uploader", "upload to " + request.d() + " failed", ex);
				}
				if (callback != null) {
					callback.a(answer);
				}
			}
		}, "update upload").start();
	}
}
