package com.telnenor.mobile.csdk.umupdate.network;

/**
 * Stand-in for the update SDK's server addresses, which no registry serves. The host is
 * http://update.umeng.example, or the server the system property fresh.server names when the
 * class is first used.
 */
public class Endpoints {

	private static final String SERVER = System.getProperty("fresh.server", "http://update.umeng.example");

	public static String[] FETCH_URLS = { SERVER + "/api/check_app_update" };

	public static String[] REPORT_URLS = { SERVER + "/api/report" };
}
