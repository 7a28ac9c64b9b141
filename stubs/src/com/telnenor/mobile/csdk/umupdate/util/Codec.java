package com.telnenor.mobile.csdk.umupdate.util;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the update SDK's url helpers, which no registry serves.
 */
public class Codec {

	/**
	 * url with the params as its query, keys in order, values URL-encoded.
	 */
	public static String buildUrl(String url, Map params) {
		StringBuilder query = new StringBuilder();
		for (Object o : new TreeMap(params).entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=');
			try {
				query.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
	}

	public static String getUserAgent() {
		return "umupdate/1.0 (Android " + android.os.Build.VERSION.RELEASE + ")";
	}
}
