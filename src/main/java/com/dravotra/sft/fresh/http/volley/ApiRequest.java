/*
 * Base for request descriptions: subclasses supply a path and a response class, and the base works
 * out the host, the url and, for a GET with params, a url with a query added. It also holds the
 * headers, params and cache settings for the request. The url comes from the host plus the path
 * when there is a path, and from baseUrl otherwise. The host comes from a server address looked up
 * by the path when no host is set.
 */
package com.dravotra.sft.fresh.http.volley;

import com.android.volley.Request;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiRequest {

	public int getMethod() {
		return Request.Method.GET;
	}

	// ###################################################
	// ## Network Params
	// ###################################################

	private String baseUrl;

	private String host;

	private Map params = new HashMap();

	private Map headers = new HashMap();

	public abstract String getPath();

	public abstract Class getResponseClass();

	/**
	 * baseUrl is null until setBaseUrl runs, so a request with no path and no setBaseUrl call gets
	 * a null url.
	 */
	public String getUrl() {
		return !StringUtils.isEmpty(getPath()) ? getHost() + getPath() : baseUrl;
	}

	public String getEncoding() {
		return "UTF-8";
	}

	public void setBaseUrl(String baseUrl) {
		if (StringUtils.isEmpty(baseUrl)) {
			this.baseUrl = getHost();
		} else {
			this.baseUrl = baseUrl;
		}
	}

	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params;
	}

	public Map getHeaders() {
		return headers;
	}

	public void setHeaders(Map headers) {
		this.headers = headers;
	}

	// ###################################################
	// ## Utility Methods
	// ###################################################

	/**
	 * For GET requests with params, returns the url with the query appended.
	 */
	public String buildUrl() {
		// A method other than GET, or a GET with an empty or null param map, keeps the plain url.
		if (!(getMethod() == Request.Method.GET && params != null && params.size() > 0)) {
			return getUrl();
		}

		Map<String, String> stringParams = new HashMap<String, String>();
		Map preparamas = getParams();
		if (null != preparamas) {
			for (Map.Entry<String, ? extends Object> entry : ((Map<String, ? extends Object>) preparamas).entrySet()) {
				// Each value is turned into text with toString before the query is built.
				stringParams.put(entry.getKey(), entry.getValue().toString());
			}
		}

		String signedQuery = RequestSigner.buildQuery(getUrl(), stringParams, getEncoding());

		return getUrl() + signedQuery;
	}

	// ###################################################
	// ## Cache
	// ###################################################

	private String cacheKey;

	private String tag;

	private boolean cacheable;

	public String getCacheKey() {
		return cacheKey;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isCacheable() {
		return cacheable;
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	// ###################################################
	// ## Hosts
	// ###################################################

	public String getHost() {
		// With no host set, the path is used as the server name, and VoServerConfig maps every
		// name to the same server type.
		return StringUtils.isEmpty(host) ? VoServerConfig.getBaseUrlByName(getPath()) : host;
	}

}
