package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory, which no registry serves. WeChat is a separate app
 * that is never installed here, so the API it hands out reports that.
 */
public class e {

	public static b a(Context context, String appId, boolean checkSignature) {
		return new b();
	}
}
