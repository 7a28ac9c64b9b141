/*
 * Holds one finished HTTP reply: the status code and headers copied from a Volley NetworkResponse,
 * the body decoded from raw bytes, a result type and a tag. parseResponseBody lets a subclass read
 * getBody into its own fields, so setBody must run before it.
 */
package com.dravotra.sft.fresh.http.volley;

import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseResponse {

	// ###################################################
	// ## Network	
	// ###################################################

	private int statusCode;

	private Map headers = new HashMap();

	private VoListener.ResultType resultType;

	private String tag;

	private String body;
	
	public abstract void parseResponseBody();

	public void updateFromNetwork(NetworkResponse networkResponse) {
		// A null response leaves the status at 0 and the headers as the empty map.
		if (networkResponse != null) {
			this.statusCode = networkResponse.statusCode;
			this.headers = networkResponse.headers;
		}
	}

	public void setResultType(VoListener.ResultType resultType) {
		this.resultType = resultType;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setBody(byte[] data) {
		// Null or empty data leaves body null, and an unsupported encoding also leaves it null
		// after printing the stack trace.
		if (data != null && data.length > 0) {
			try {
				body = new String(data, getEncoding());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public String getEncoding() {
		return "UTF-8";
	}

	public String getBody() {
		return body;
	}

	public Map getHeaders() {
		return headers;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public VoListener.ResultType getResultType() {
		return resultType;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public String toString() {
		return "FreshResponse [headers=" + headers + ", statusCode=" + statusCode + ", resultType=" + resultType
				+ ", tag=" + tag + ", body=" + body + "]";
	}

}
