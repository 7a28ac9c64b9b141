package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

/**
 * Fixed absolute URL. getPath returns null, so neither host nor baseUrl is used.
 */
public class CurrentLocationRequest extends ApiRequest {

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public Class getResponseClass() {
		return LocationResponse.class;
	}

	@Override
	public String getUrl() {
		return "http://location.example/Common/Location/getCurrentLocation";
	}

}
