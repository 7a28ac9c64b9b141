/*
 * Holds one image attached to a topic: an id plus thumbnail and full-file references. It is built
 * either directly or from JSON, where initParamWithJsonAndKey reads the id key and the nested
 * image object.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicImage extends FreshObject {

	private String id;

	private String thumb;

	private String file;

	public TopicImage() {
		super();
	}

	public TopicImage(String id, String thumb, String file) {
		this.id = id;
		this.thumb = thumb;
		this.file = file;
	}

	public TopicImage(JSONObject json) {
		this.initWithJson(json);
	}

	public String getFile() {
		return file;
	}

	public String getThumb() {
		return thumb;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key)
			throws JSONException {
		String strValue = json.optString(key);

		JSONObject jsonValue = json.optJSONObject(key);

		if ("id".equals(key)) {
			id = strValue;
		} else if ("image".equals(key)) {
			// Both thumb and file are required inside the image object. getString throws
			// JSONException when either is absent, and this method passes that exception on to its
			// caller.
			thumb = jsonValue.getString("thumb");
			file = jsonValue.getString("file");
		}
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	@Override
	public String toString() {
		return "TopicImage [ id=" + id + ", thumb=" + thumb + ", file=" + file
				+ "]";
	}

}
