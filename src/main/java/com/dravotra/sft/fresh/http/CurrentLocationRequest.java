/*
 * Describes a GET for the current location, aimed at a fixed address passed through
 * VoServerConfig.resolve and answered by a LocationResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.VoServerConfig;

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
		return VoServerConfig.resolve("http://location.example/Common/Location/getCurrentLocation");
	}

}
