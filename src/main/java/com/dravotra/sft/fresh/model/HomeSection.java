/*
 * Models a home block and its tiles. The JSON constructor fills name and appends one Section for
 * each element of sections. initDefaultHomeSection resets the block to six blank tiles. Both paths
 * write the same list, and getSections returns that list itself, so callers see any later change.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A titled block of the home page: a lead tile and up to five smaller tiles, each a Section.
 */
public class HomeSection extends FreshObject {

	private static final long serialVersionUID = 1L;
	/** Tiles in one block: the lead tile and five smaller ones. */
	private static final int TILES = 6;
	private String name;
	/**
	 * Holds Section objects. Parsing appends without clearing; only initDefaultHomeSection clears
	 * the list.
	 */
	private List sections = new ArrayList();

	public HomeSection() {
	}

	public HomeSection(JSONObject json) {
		super.initWithJson(json);
	}

	/**
	 * Fills the block with empty tiles, shown until the home data arrives.
	 */
	public void initDefaultHomeSection() {
		name = "";
		// Clearing first keeps the count at exactly TILES, even when this is called twice.
		sections.clear();
		for (int i = 0; i < TILES; i++) {
			sections.add(new Section());
		}
	}

	public String getName() {
		return name;
	}

	public List getSections() {
		return sections;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		if ("name".equals(key)) {
			name = jsonObject.optString(key);
		} else if ("sections".equals(key)) {
			JSONArray array = jsonObject.optJSONArray(key);
			// A missing or non-array sections value adds no tiles. Each element becomes one tile,
			// in array order.
			for (int i = 0; array != null && i < array.length(); i++) {
				sections.add(new Section(array.optJSONObject(i)));
			}
		}
	}

	/**
	 * One tile. type says what a tap opens: "Tag" a product list by title, "Product" and "Article"
	 * by id.
	 */
	public static class Section extends FreshObject {

		private static final long serialVersionUID = 1L;
		private String id;
		private String title;
		private String type;
		private String image;

		/**
		 * A blank tile with all fields null, as initDefaultHomeSection uses.
		 */
		public Section() {
		}

		public Section(JSONObject json) {
			super.initWithJson(json);
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getImage() {
			return image;
		}

		@Override
		public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
			// Every key goes through optString, so a numeric id becomes text and no value throws.
			String value = jsonObject.optString(key);
			if ("id".equals(key)) {
				id = value;
			} else if ("title".equals(key)) {
				title = value;
			} else if ("type".equals(key)) {
				type = value;
			} else if ("image".equals(key)) {
				image = value;
			}
		}
	}
}
