/*
 * Points a request at "/adsenses" and maps its reply to AdConfigResponse; getMethod and
 * getCacheKey are inherited from ApiRequest unchanged.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class GetAdsensesRequest extends ApiRequest {
	@Override
	public String getPath() {
		return "/adsenses";
	}

	@Override
	public Class getResponseClass() {
		return AdConfigResponse.class;
	}
}
