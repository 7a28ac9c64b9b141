/*
 * Holds two static helpers that share no state. sign returns 32 lowercase hex characters, and
 * buildQuery builds a URL-encoded query suffix in the map's own iteration order.
 */
package com.dravotra.sft.fresh.http.volley;

import android.content.Context;

import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Signs a request and builds its query. The sign is the MD5 hex of the method, the path, the
 * "name=value" params sorted A~Z and joined, and the shop's secret key, so the server can check
 * it with the secret it gave out.
 */
public class RequestSigner {

	public static String sign(Context context, String method, String path, List<String> params)
			throws UnsupportedEncodingException {
		String secret = DeviceUtils.getMetaData(context, "aihuo_secret_key");
		// Copying params keeps the caller's list out of sortAndJoin. A missing secret key adds
		// nothing to the text.
		String text = method + path + StringUtils.sortAndJoin(new ArrayList<String>(params))
				+ (secret == null ? "" : secret);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff maps the signed byte to 0..255, so -1 prints as ff. %02x pads each byte
				// to two digits, so 0x0a becomes 0a. The 16-byte digest therefore always gives 32
				// characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the query to append to url: "?a=1&b=2", or "&a=1&b=2" when url has a query already.
	 */
	public static String buildQuery(String url, Map params, String encoding) {
		StringBuilder query = new StringBuilder();
		for (Object o : params.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			// With url /a and params {x=1, y=2}, the result is ?x=1&y=2. With url /a?p=0, it is
			// &x=1&y=2. An empty map gives an empty string.
			query.append(query.length() == 0 ? (url.contains("?") ? "&" : "?") : "&");
			// Keys and values both pass through String.valueOf, so a null value is sent as the
			// text null.
			query.append(encode(String.valueOf(entry.getKey()), encoding)).append('=')
					.append(encode(String.valueOf(entry.getValue()), encoding));
		}
		return query.toString();
	}

	private static String encode(String value, String encoding) {
		try {
			return URLEncoder.encode(value, encoding);
		} catch (UnsupportedEncodingException e) {
			// An unknown encoding name becomes an unchecked exception, so callers need no try
			// block.
			throw new IllegalArgumentException(e);
		}
	}
}
