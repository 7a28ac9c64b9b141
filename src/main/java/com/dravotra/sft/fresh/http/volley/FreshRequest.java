package com.dravotra.sft.fresh.http.volley;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class FreshRequest extends Request {

	private String bodyContentType;

	private String body;

	private String cacheKey;

	private Map headers = new HashMap();

	private Map params = new HashMap();

	private String paramsEncoding;

	private final Response.Listener responseListener;

	public FreshRequest(int method, String url, Response.Listener responseListener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.responseListener = responseListener;
	}

	protected void dispatchResponse(NetworkResponse response) {
		this.responseListener.onResponse(response);
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBodyContentType(String bodyContentType) {
		this.bodyContentType = bodyContentType;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public void setHeaders(Map headers) {
		this.headers = headers;
	}
	
	public void setParams(Map params) {
		this.params = params;
	}

	@Override
	protected void deliverResponse(Object response) {
		// The cast holds because parseNetworkResponse wraps the raw NetworkResponse as its result.
		dispatchResponse((NetworkResponse) response);
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// The string body is encoded with the platform default charset, not getParamsEncoding.
		return !TextUtils.isEmpty(body) ? body.getBytes() : super.getBody();
	}

	@Override
	public String getBodyContentType() {
		return !TextUtils.isEmpty(bodyContentType) ? bodyContentType : super.getBodyContentType();
	}

	@Override
	public String getCacheKey() {
		// Without an explicit key, the url with its query is the key, so each page of a list is
		// cached apart (Volley's default key is the url without the query).
		return !TextUtils.isEmpty(cacheKey) ? cacheKey : getUrl();
	}

	@Override
	public Map getHeaders() throws AuthFailureError {
		// A PUT without a body still needs an explicit zero length.
		if (getMethod() == Method.PUT) {
			// This writes into the map given to setHeaders, so a caller's shared map gains the
			// header.
			if (getBody() == null || getBody().length == 0) {
				headers.put("Content-length", "0");
			}
		}
		return headers;
	}

	@Override
	protected Map getParams() {
		return params;
	}

	@Override
	protected String getParamsEncoding() {
		// Without a value set, Volley's default params encoding applies.
		return !TextUtils.isEmpty(paramsEncoding) ? paramsEncoding : super.getParamsEncoding();
	}

	@Override
	public String getUrl() {
		if (getMethod() == Method.GET && params != null && params.size() > 0) {
			// getOriginUrl is used rather than getUrl, since getUrl is overridden here and would
			// call itself.
			return getOriginUrl() + RequestSigner.buildQuery(getOriginUrl(), params, getParamsEncoding());
		} else {
			return super.getUrl();
		}
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		// Caching metadata is taken from the parseIgnoreCacheHeaders variant, not from
		// parseCacheHeaders.
		return Response.success(response, parseIgnoreCacheHeaders(response));
	}

	/**
	 * A cache entry that ignores the server's cache headers: it is stale at once (ttl and softTtl
	 * 0), so each request asks the server, sending the entry's ETag and date, and its listener
	 * gets the one reply (a 304 answer gives the kept data).
	 */
	static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = (String) response.headers.get("ETag");
		entry.serverDate = HttpHeaderParser.parseDateAsEpoch((String) response.headers.get("Date"));
		entry.responseHeaders = response.headers;
		return entry;
	}
}
