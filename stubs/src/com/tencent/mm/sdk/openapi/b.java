package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API object, which no registry serves. WeChat is never installed
 * here: registering the app and opening WeChat both fail.
 */
public class b {

	/** Registers the app id with WeChat. */
	public boolean a(String appId) {
		return false;
	}

	/** Opens WeChat. */
	public boolean b() {
		return false;
	}
}
