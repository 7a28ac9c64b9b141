/*
 * Maps server names and types to base and backup addresses, and passes each one through resolve so
 * a system property can redirect it. A name is turned into a ServerType first, while an empty name
 * goes straight to the default address.
 */
package com.dravotra.sft.fresh.http.volley;

import com.dravotra.sft.fresh.utils.StringUtils;

public class VoServerConfig {

	public enum ServerType {
		AIHUO, EAILV;
	}

	public static String getBaseUrl(ServerType serverType) {
		String baseUrl;

		switch (serverType) {
		case AIHUO:
			baseUrl = "http://api.shop.example/v2";
			break;
		case EAILV:
			baseUrl = "http://203.0.113.10:9331/v2";
			break;
		default:
			baseUrl = "http://api.shop.example/v2";
			break;
		}

		return resolve(baseUrl);
	}

	public static String getBaseUrlByName(String name) {
		return StringUtils.isEmpty(name) ? resolve("http://api.shop.example/v2") : getBaseUrl(parseServerType(name));
	}

	public static String getBackupUrl(ServerType serverType) {
		String backupUrl;

		switch (serverType) {
		case AIHUO:
			backupUrl = "http://api.shop.example/v2";
			break;
		case EAILV:
			backupUrl = "http://203.0.113.10/v2";
			break;
		default:
			backupUrl = "http://api.shop.example/v2";
			break;
		}

		return resolve(backupUrl);
	}

	public static String getBackupUrlByName(String name) {
		return StringUtils.isEmpty(name) ? resolve("http://api.shop.example/v2") : getBackupUrl(parseServerType(name));
	}

	/**
	 * The system property fresh.server (e.g. http://127.0.0.1:8080), when set, replaces the scheme,
	 * host and port of a fixed address the app calls; its path and query stay.
	 */
	public static String resolve(String url) {
		String server = System.getProperty("fresh.server");
		// A null url, or one without "://", is returned unchanged.
		int start = url == null ? -1 : url.indexOf("://");
		if (StringUtils.isEmpty(server) || start < 0) {
			return url;
		}
		int end = url.indexOf('/', start + 3);
		return server + (end < 0 ? "" : url.substring(end));
	}

	// Every name currently maps to AIHUO.
	public static ServerType parseServerType(String name) {
		if (StringUtils.isEmpty(name)) {
			return ServerType.AIHUO;
		}

		return ServerType.AIHUO;
	}

}
