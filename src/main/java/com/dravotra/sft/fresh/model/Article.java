/*
 * Holds an article's id, title, thumbnail URL, publish time, reading count and body, filled one
 * JSON key at a time by initParamWithJsonAndKey. The setters for id, title, image, reading count
 * and body also keep the inherited json string in step. Each sets its field, re-parses that
 * string, puts the new value in and stores the result back. If the string cannot be parsed, the
 * field is still set and the JSON update is dropped without notice.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * 
 * <p>
 * 文章model
 * 
 */
public class Article extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String id;// 主键
	private String title;// 文章标题
	private String img_url;// 文章缩略图
	private String created_at;// 文章发布时间
	private long reading_count;// 阅读量
	private String body;// 文章内容

	public String getBody() {
		return body;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public long getReading_count() {
		return reading_count;
	}
	
	/**
	 * Sets only the field and leaves the inherited json string unchanged, unlike setTitle.
	 */
	public Article(String title) {
		this.title = title;
	}
	
	public Article() {
	}

	public Article(JSONObject json) {
		super.initWithJson(json);

	}

	public String getTitle() {
		return title;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {

		// Both conversions run for every key. optString gives "" and optLong gives 0 when the
		// value is missing or cannot be converted.
		String valString = jsonObject.optString(key);
		long valInteger = jsonObject.optLong(key);

		if ("id".equals(key)) {
			id = valString;
		} else if ("image".equals(key)) {
			// The thumbnail is the "iphone" entry inside the "image" object; a missing entry
			// yields "".
			img_url = jsonObject.optJSONObject(key).optString("iphone");
			// 替换前缀
			try {
				// Drops the size prefix from the file name. For example ".../pic/iphone_a.jpg"
				// becomes ".../pic/a.jpg"; only a prefix that directly follows a slash is removed.
				img_url = img_url.replace("/iphone_", "/");
			} catch (Exception e) {
			}
		} else if ("title".equals(key)) {
			title = valString;
		} else if ("created_at".equals(key)) {
			created_at = valString;
		} else if ("reading_count".equals(key)) {
			reading_count = valInteger;
		} else if ("body".equals(key)) {
			body = valString;
		}
	}

	public void setBody(String body) {
		
		try {
			this.body = body;
			
			JSONObject jobj = new JSONObject(json);
			jobj.put("body", this.body);
			json = jobj.toString();
		} catch (Exception e) {
		}
	}

	/**
	 * Only this setter leaves the inherited json string as it was.
	 */
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	
	public void setId(String id) {
		
		try {
			this.id = id;
			
			JSONObject jobj = new JSONObject(json);
			jobj.put("id", this.id);
			json = jobj.toString();
		} catch (Exception e) {
		}
	}

	public void setImg_url(String img_url) {
		
		try {
			this.img_url = img_url;
			
			JSONObject jobj = new JSONObject(json);
			// Writes the same shape that parsing reads, an "image" object with an "iphone" entry,
			// and replaces any earlier image object. The "/iphone_" prefix is not added back.
			JSONObject imgobj = new JSONObject();
			imgobj.put("iphone", img_url);
			jobj.put("image", imgobj);
			json = jobj.toString();
		} catch (Exception e) {
		}
	}

	public void setReading_count(long reading_count) {
		
		try {
			this.reading_count = reading_count;
			
			JSONObject jobj = new JSONObject(json);
			jobj.put("reading_count", this.reading_count);
			json = jobj.toString();
		} catch (Exception e) {
		}
	}

	public void setTitle(String title) {
		
		try {
			this.title = title;
			
			JSONObject jobj = new JSONObject(json);
			jobj.put("title", this.title);
			json = jobj.toString();
		} catch (Exception e) {
		}
	}

	@Override
	public String toString() {
		return "Article [id=" + id + ", title=" + title + ", img_url="
				+ img_url + ", created_at=" + created_at + ", reading_count="
				+ reading_count + ", body=" + body + "]";
	}
}
