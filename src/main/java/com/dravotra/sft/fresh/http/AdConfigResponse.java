/*
 * Parses a reply body into AppAdvertisement objects, one for each element of the adsenses array.
 * RequestSender calls parseResponseBody after setting the body, and getAds then returns the filled
 * list.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad slots of GetAdsensesRequest: {"adsenses":[AppAdvertisement]}.
 */
public class AdConfigResponse extends BaseResponse {
	private static final String TAG = AdConfigResponse.class.getSimpleName();

	/**
	 * The list starts empty and is never replaced. An empty body or a missing array therefore
	 * leaves getAds returning an empty list, not null.
	 */
	private List<AppAdvertisement> ads = new ArrayList<AppAdvertisement>();

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}
		try {
			JSONArray array = new JSONObject(getBody()).optJSONArray("adsenses");
			for (int i = 0; array != null && i < array.length(); i++) {
				ads.add(new AppAdvertisement(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public List<AppAdvertisement> getAds() {
		return ads;
	}
}
