/*
 * The JSON constructor hands the object to FreshObject.initWithJson. initParamWithJsonAndKey maps
 * the keys id, action and advertisement_ids onto fields and ignores all other keys.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * When an app ad is shown: action names the event (an analytics event id, or "wall" for the ad
 * wall) and advertisement_ids the ads it shows, in order.
 */
public class AdTactic extends FreshObject {
	private static final long serialVersionUID = 1L;
	private int id;
	private String action;
	/**
	 * Starts as an empty array, so a tactic without ids gives a zero-length array instead of null.
	 */
	private Integer[] advertisement_ids = new Integer[0];

	public AdTactic() {
	}

	public AdTactic(JSONObject json) {
		super.initWithJson(json);
	}

	public int getId() {
		return id;
	}

	public String getAction() {
		return action;
	}

	public Integer[] getAdvertisement_ids() {
		return advertisement_ids;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) throws JSONException {
		if ("id".equals(key)) {
			id = json.getInt(key);
		} else if ("action".equals(key)) {
			action = json.getString(key);
		} else if ("advertisement_ids".equals(key)) {
			JSONArray ids = json.getJSONArray(key);
			advertisement_ids = new Integer[ids.length()];
			// getInt also converts numeric strings, so ["3", 4] gives {3, 4}. A non-numeric
			// element throws.
			for (int i = 0; i < ids.length(); i++) {
				advertisement_ids[i] = ids.getInt(i);
			}
		}
	}

	@Override
	public String toString() {
		return "AdTactic [id=" + id + ", action=" + action + "]";
	}
}
