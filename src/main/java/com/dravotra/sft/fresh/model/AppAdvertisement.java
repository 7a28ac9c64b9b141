/*
 * Holds one promoted app parsed from JSON. The JSON constructor goes through
 * FreshObject.initWithJson, and initParamWithJsonAndKey stores id, title, description, icon url
 * and APK url. AdController shows the icon, and AdDispatcher reports the id and downloads from url
 * under the title.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app the shop promotes: shown on the ad wall with its icon, title and description; url is the
 * APK to download.
 */
public class AppAdvertisement extends FreshObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays 0 until parsed. AdDispatcher sends it as text in the download report.
	 */
	private int id;
	private String title;
	private String description;
	private String icon;
	private String url;

	public AppAdvertisement() {
	}

	public AppAdvertisement(JSONObject json) {
		super.initWithJson(json);
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) throws JSONException {
		// getInt throws JSONException for a value that is not a number, so a bad id fails the
		// parse instead of leaving 0.
		if ("id".equals(key)) {
			id = json.getInt(key);
		} else if ("title".equals(key)) {
			title = json.getString(key);
		} else if ("description".equals(key)) {
			description = json.getString(key);
		} else if ("icon".equals(key)) {
			icon = json.getString(key);
		} else if ("url".equals(key)) {
			url = json.getString(key);
		}
	}

	@Override
	public String toString() {
		return "AppAdvertisement [id=" + id + ", title=" + title + "]";
	}
}
