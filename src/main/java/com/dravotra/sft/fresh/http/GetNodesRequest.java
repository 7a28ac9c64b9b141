/*
 * Requests the node list from "/nodes", with getMethod overridden to return 0, and maps the reply
 * to GetNodesResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class GetNodesRequest extends ApiRequest {
	@Override
	public String getPath() {
		return "/nodes";
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Class getResponseClass() {
		return GetNodesResponse.class;
	}
}
