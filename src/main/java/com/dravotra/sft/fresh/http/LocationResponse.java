/*
 * Parses the location reply body as one JSON object and keeps its "area" string, which getArea
 * returns.
 */
package com.dravotra.sft.fresh.http;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class LocationResponse extends BaseResponse {

	private static final String TAG = LocationResponse.class.getSimpleName();

	private String area;

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(getBody());
			// optString yields an empty string when the key is missing, so area stays null only if
			// the body was empty or not valid JSON.
			area = jsonObject.optString("area");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public String getArea() {
		return area;
	}

}
