/*
 * Parses the ad wall reply into two lists, advertisements and tactics, each filled from its own
 * array in the same JSON object. Both lists exist from construction. Callers therefore get empty
 * lists, not null, when the body is empty or a key is missing.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad wall: {"advertisements":[AppAdvertisement], "tactics":[AdTactic]}.
 */
public class AdWallResponse extends BaseResponse {
	private static final String TAG = AdWallResponse.class.getSimpleName();

	private List<AppAdvertisement> advertisements = new ArrayList<AppAdvertisement>();

	private List<AdTactic> tactics = new ArrayList<AdTactic>();

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(getBody());
			JSONArray array = jsonObject.optJSONArray("advertisements");
			for (int i = 0; array != null && i < array.length(); i++) {
				advertisements.add(new AppAdvertisement(array.getJSONObject(i)));
			}
			// Tactics are read after the ads. A JSONException in the advertisements array jumps
			// past this point and leaves tactics empty.
			array = jsonObject.optJSONArray("tactics");
			for (int i = 0; array != null && i < array.length(); i++) {
				tactics.add(new AdTactic(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public List<AppAdvertisement> getAdvertisements() {
		return advertisements;
	}

	public List<AdTactic> getTactics() {
		return tactics;
	}
}
