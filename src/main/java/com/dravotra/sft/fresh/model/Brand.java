/*
 * Holds only an integer id. initParamWithJsonAndKey ignores every key, so setId is the only way
 * the id is set.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * <p>
 * 品牌
 * 
 */
public class Brand extends FreshObject {

	private static final long serialVersionUID = 1L;
	private int id;

	public int getId() {
		return id;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {

	}

	public void setId(int id) {
		this.id = id;
	}
}
