package com.telnenor.mobile.csdk.umupdate.network;

/**
 * Stand-in for the update SDK's server addresses, which no registry serves; u.upd.i's client
 * sends to fresh.server instead of this host when that is set.
 */
public class Endpoints {

	private static final String SERVER = "http://update.umeng.example";

	public static String[] FETCH_URLS = { SERVER + "/api/check_app_update" };

	public static String[] REPORT_URLS = { SERVER + "/api/report" };
}
