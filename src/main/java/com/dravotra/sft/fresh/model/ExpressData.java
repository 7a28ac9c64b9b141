/*
 * ExpressData holds one tracking entry, a time and its text, built from a JSON object by
 * FreshObject.initWithJson. ExpressInfo creates one for each element of its data array.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class ExpressData extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String time;
	private String content;

	public ExpressData() {
		super();
	}

	public ExpressData(JSONObject jsonObject) {
		super();
		this.initWithJson(jsonObject);
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	/**
	 * The text is read from the key "context", not "content", and other keys are ignored.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key) {
		String objStr = obj.optString(key);
		if ("time".equals(key)) {
			this.time = objStr;
		}
		if ("context".equals(key)) {
			this.content = objStr;
		}

	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "Data [time=" + time + ", content=" + content + "]";
	}

}
