/*
 * Models a shopping list post: title, description, counters, author Member, preview image URLs,
 * ShoppingItem entries and a linked Order. The constructor hands the JSON to the inherited
 * initWithJson, and initParamWithJsonAndKey fills one field per key, building nested Member,
 * ShoppingItem and Order objects. Neither list field is cleared when its key is parsed, so parsing
 * into the same object twice duplicates their entries.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingList extends FreshObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String description;
	private int view_count;
	private boolean top;
	private String sell_link;
	private String created_at;
	private Member member;
	/**
	 * Holds the preview image URL strings, in array order.
	 */
	private List preview_images = new ArrayList(); 
	/**
	 * Holds ShoppingItem objects built from the shopping_items array, in array order.
	 */
	private List shopping_items = new ArrayList();
	private Order order;
	
	public ShoppingList() {
		
	}
	
	public ShoppingList(JSONObject json) {
		super.initWithJson(json);
	}
	
	public String getCreated_at() {
		return created_at;
	}
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	public Member getMember() {
		return member;
	}
	public Order getOrder() {
		return order;
	}
	public List getPreview_images() {
		return preview_images;
	}
	public String getSell_link() {
		return sell_link;
	}
	public List getShopping_items() {
		return shopping_items;
	}
	public String getTitle() {
		return title;
	}
	public int getView_count() {
		return view_count;
	}
	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key)
			throws JSONException {
		if (key.equals("id")) {
        	this.id = json.optString(key);
        } else if (key.equals("title")) {
        	// getString, unlike the optString reads used for other keys, throws JSONException on
        	// an unusable value, which propagates to the caller instead of a default being used.
        	this.title = json.getString(key);
        } else if (key.equals("description")) {
        	this.description = json.getString(key);
        } else if (key.equals("view_count")) {
        	// optInt and optBoolean fall back to 0 and false when the value is of another type.
        	this.view_count = json.optInt(key);
        } else if (key.equals("top")) {
        	this.top = json.optBoolean(key);
        } else if (key.equals("sell_link")) {
        	this.sell_link = json.optString(key);
        } else if (key.equals("created_at")) {
        	this.created_at = json.optString(key);
        } else if (key.equals("member")) {
        	JSONObject jData = json.optJSONObject(key);
        	this.member = new Member(jData);
        } else if (key.equals("shopping_items")) {
        	JSONArray jArray = json.optJSONArray(key);
        	// The null check in the loop condition skips a non-array value; getJSONObject still
        	// throws JSONException if an element is not an object.
        	for (int i = 0; jArray != null && i < jArray.length(); i++) {
        		JSONObject jData = jArray.getJSONObject(i);
        		ShoppingItem shoppingItem = new ShoppingItem(jData);
        		shopping_items.add(shoppingItem);
        	}
        } else if (key.equals("preview_images")) {
        	JSONArray jArray = json.optJSONArray(key);
        	for (int i = 0; jArray != null && i < jArray.length(); i++) {
        		// getString throws JSONException for an element that cannot be read as a string,
        		// ending the whole parse.
        		String imageString = jArray.getString(i);
        		preview_images.add(imageString);
        	}
        } else if (key.equals("order")) {
        	JSONObject jData = json.optJSONObject(key);
        	// jData is null when order is not a JSON object, and it is still handed to the Order
        	// constructor.
        	this.order = new Order(jData);
        }
	}
	
	public boolean isTop() {
		return top;
	}
	
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setMember(Member member) {
		this.member = member;
	}
	
	public void setOrder(Order order) {
		this.order = order;
	}
	
	public void setPreview_images(List preview_images) {
		this.preview_images = preview_images;
	}
	
	public void setSell_link(String sell_link) {
		this.sell_link = sell_link;
	}
	
	public void setShopping_items(List shopping_items) {
		this.shopping_items = shopping_items;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTop(boolean top) {
		this.top = top;
	}
	
	public void setView_count(int view_count) {
		this.view_count = view_count;
	}
	
	@Override
	public String toString() {
		return "ShoppingList [id=" + id + ", title=" + title
				+ ", description=" + description + ", view_count=" + view_count
				+ ", top=" + top + ", sell_link=" + sell_link + ", created_at="
				+ created_at + ", member=" + member + ", preview_images="
				+ preview_images + ", shopping_items=" + shopping_items
				+ ", order=" + order + "]";
	}
	
	
}
