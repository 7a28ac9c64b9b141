/*
 * Parses a category tag from JSON. initParamWithJsonAndKey keeps name, title and image as text
 * through optString and ignores any other key.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * A category tag of the category tab: name is the tag sent to the server, title the text shown,
 * image the icon's url.
 */
public class CategoryTag extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String name;
	private String title;
	private String image;

	/**
	 * All three fields stay null here, and toString prints them as null.
	 */
	public CategoryTag() {
	}

	public CategoryTag(JSONObject json) {
		super.initWithJson(json);
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		if ("name".equals(key)) {
			name = jsonObject.optString(key);
		} else if ("title".equals(key)) {
			title = jsonObject.optString(key);
		} else if ("image".equals(key)) {
			image = jsonObject.optString(key);
		}
	}

	@Override
	public String toString() {
		return "CategoryTag [name=" + name + ", title=" + title + ", image=" + image + "]";
	}
}
