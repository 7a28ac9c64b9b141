/*
 * Models a tag tree: each Tag has an id, category, name, style and image, and its children key is
 * parsed recursively into nested Tag objects. initParamWithJsonAndKey uses independent if checks
 * rather than an else chain. Most reads use the throwing get methods of org.json, so a wrongly
 * typed value raises JSONException to the caller.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tag extends FreshObject{
	private static final long serialVersionUID = 1L;
	private int id;
	private String category;
	/**
	 * Starts as an empty Image, so getImage returns an object even when the JSON has no image key.
	 */
	private Image image = new Image();
	private String name;
	private String style;
	private List childrens = new ArrayList();

	public Tag() {
	}
	
	public Tag(JSONObject json) {
		super.initWithJson(json);
	}

	public String getCategory() {
		return category;
	}
	public List getChildrens() {
		return childrens;
	}
	public int getId() {
		return id;
	}
	public Image getImage() {
		return image;
	}
	public String getName() {
		return name;
	}
	public String getStyle() {
		return style;
	}
	
	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) 
			throws JSONException {
		if ("id".equals(key)) {
			setId(json.getInt(key));
		}
		 if ("category".equals(key)) {
			setCategory(json.optString(key));
		}
		if ("name".equals(key)) {
			setName(json.getString(key));
		}
		if ("style".equals(key)) {
			setStyle(json.getString(key));
		}
		if ("image".equals(key)) {
			JSONObject jData = json.getJSONObject(key);
			setImage( new Image(jData));
		}
		if ("children".equals(key)) {
			JSONArray jArray = json.getJSONArray(key);
			for ( int i = 0; i < jArray.length(); i++ )	{
				JSONObject jData = jArray.getJSONObject(i);
				// Children are appended through the getter to the current list, so a list
				// installed by setChildrens receives them and earlier entries stay.
				getChildrens().add(new Tag(jData));
			}
		}
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public void setChildrens(List childrens) {
		this.childrens = childrens;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setImage(Image image) {
		this.image = image;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setStyle(String style) {
		this.style = style;
	}

	@Override
	public String toString() {
		return "Tag [id=" + id + ", image=" + image + ", name=" + name
				+ ", style=" + style + "]";
	}
}
