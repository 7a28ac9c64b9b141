package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

/**
 * Fetches /home; getMethod is not overridden, so ApiRequest's default applies.
 */
public class HomeRequest extends ApiRequest {

	public HomeRequest() {
	}

	@Override
	public String getPath() {
		return "/home";
	}

	@Override
	public Class<?> getResponseClass() {
		return HomeResponse.class;
	}

}
