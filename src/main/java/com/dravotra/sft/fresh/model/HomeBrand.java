/*
 * Parses a home promotion row from JSON, keeping only title and image as text. optString never
 * throws, so no value can abort the parse.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * A promotion row of the home page; a tap opens the product list tagged with its title.
 */
public class HomeBrand extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String title;
	private String image;

	public HomeBrand(JSONObject json) {
		super.initWithJson(json);
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		if ("title".equals(key)) {
			title = jsonObject.optString(key);
		} else if ("image".equals(key)) {
			image = jsonObject.optString(key);
		}
	}
}
