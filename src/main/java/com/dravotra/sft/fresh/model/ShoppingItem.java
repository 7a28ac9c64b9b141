/*
 * Models one entry of a shopping list, with an id, text content and a nested Image, parsed from
 * JSON through the inherited initWithJson and initParamWithJsonAndKey.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class ShoppingItem extends FreshObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String content;
	private Image image;
	
	public ShoppingItem() {
		
	}
	
	public ShoppingItem(JSONObject json) {
		super.initWithJson(json);
	}
	
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public Image getImage() {
		return image;
	}
	
	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		if (key.equals("id")) {
        	this.id = json.optString(key);
        } else if (key.equals("content")) {
        	this.content = json.optString(key);
        } else if (key.equals("image")) {
        	// jData is null when the image value is not a JSON object, and it is still passed to
        	// the Image constructor; keys other than id, content and image are ignored.
        	JSONObject jData = json.optJSONObject(key);
        	this.image = new Image(jData);
        }
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(Image image) {
		this.image = image;
	}

	@Override
	public String toString() {
		return "ShoppingItems [id=" + id + ", content=" + content + ", image="
				+ image + "]";
	}

	
}
