package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API object, which no registry serves. WeChat is never installed
 * here: registering the app, opening WeChat and sending a message all fail, and the supported API
 * level is 0.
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

	/** The API level the installed WeChat supports. */
	public int a() {
		return 0;
	}

	/** Sends a message request to WeChat. */
	public boolean a(d request) {
		return false;
	}
}
