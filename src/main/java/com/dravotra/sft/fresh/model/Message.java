/*
 * Message model whose six fields are all strings. initParamWithJsonAndKey reads every value with
 * optString, so numbers arrive as their text, missing values as "", and no JSONException is
 * thrown. Keys other than the six are ignored.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class Message extends FreshObject {
	/**
	 * Parsing runs in the constructor through the inherited initWithJson.
	 */
	public Message(JSONObject jsonObject) {
		super.initWithJson(jsonObject);
	}

	public Message() {
		super();
	}

	private static final long serialVersionUID = 1L;
	private String id, parent_id, object_id, from, body, created_at;

	public String getBody() {
		return body;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getFrom() {
		return from;
	}

	public String getId() {
		return id;
	}

	public String getObject_id() {
		return object_id;
	}

	public String getParent_id() {
		return parent_id;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		// The lookup runs before the key is matched, so even ignored keys pay for it.
		String str = jsonObject.optString(key);
		if ("id".equals(key)) {
			this.setId(str);
		} else if ("parent_id".equals(key)) {
			this.setParent_id(str);
		} else if ("object_id".equals(key)) {
			this.setObject_id(str);
		} else if ("from".equals(key)) {
			this.setFrom(str);
		} else if ("body".equals(key)) {
			this.setBody(str);
		} else if ("created_at".equals(key)) {
			this.setCreated_at(str);
		}
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	@Override
	public String toString() {
		return "Message [id=" + id + ", parent_id=" + parent_id
				+ ", object_id=" + object_id + ", from=" + from + ", body="
				+ body + ", created_at=" + created_at + "]";
	}

}
