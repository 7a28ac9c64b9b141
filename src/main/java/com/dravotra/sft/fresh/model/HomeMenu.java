/*
 * Parses a home menu cell from JSON into five string fields. Each value is read once with
 * optString before the key is matched, so an id sent as a number arrives as its text. Keys outside
 * the five are read but dropped.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * A cell of the home menu grid. type says what a tap opens: "Tag" a product list by name,
 * "Product" and "Article" by id.
 */
public class HomeMenu extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String name;
	private String type;
	private String image;

	/**
	 * Leaves all five fields null.
	 */
	public HomeMenu() {
	}

	public HomeMenu(JSONObject json) {
		super.initWithJson(json);
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getImage() {
		return image;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		String value = jsonObject.optString(key);
		if ("id".equals(key)) {
			id = value;
		} else if ("title".equals(key)) {
			title = value;
		} else if ("name".equals(key)) {
			name = value;
		} else if ("type".equals(key)) {
			type = value;
		} else if ("image".equals(key)) {
			image = value;
		}
	}
}
