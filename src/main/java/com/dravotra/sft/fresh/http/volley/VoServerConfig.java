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

		return baseUrl;
	}

	/**
	 * An empty name and any other name both resolve to the AIHUO URL, because parseServerType
	 * returns AIHUO for every input.
	 */
	public static String getBaseUrlByName(String name) {
		return StringUtils.isEmpty(name) ? "http://api.shop.example/v2" : getBaseUrl(parseServerType(name));
	}

	/**
	 * EAILV's backup drops port 9331 from its base URL. AIHUO's backup equals its base.
	 */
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

		return backupUrl;
	}

	public static String getBackupUrlByName(String name) {
		return StringUtils.isEmpty(name) ? "http://api.shop.example/v2" : getBackupUrl(parseServerType(name));
	}

	// Every name currently maps to AIHUO.
	public static ServerType parseServerType(String name) {
		if (StringUtils.isEmpty(name)) {
			return ServerType.AIHUO;
		}

		return ServerType.AIHUO;
	}

}
