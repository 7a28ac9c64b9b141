/*
 * Parses a banner page from JSON into five string fields. Every value, even id, is read with
 * optString, so numbers become text and no key throws.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * A page of the home banner. type says what a tap opens: "Article" and "Product" by id, "Tag" a
 * product list by name.
 */
public class Banner extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String name;
	private String type;
	private String img_url;

	public Banner(JSONObject json) {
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

	public String getImgUrl() {
		return img_url;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		// optString turns any value into text, so a numeric id 12 is stored as "12". Reading the
		// value once before the key checks keeps each branch to a single assignment.
		String value = jsonObject.optString(key);
		if ("id".equals(key)) {
			id = value;
		} else if ("title".equals(key)) {
			title = value;
		} else if ("name".equals(key)) {
			name = value;
		} else if ("type".equals(key)) {
			type = value;
		} else if ("img_url".equals(key)) {
			img_url = value;
		}
	}

	@Override
	public String toString() {
		return "Banner [id=" + id + ", title=" + title + ", name=" + name + ", type=" + type + "]";
	}
}
