/*
 * Holds one trade record: an id, province, city, district, creation time and a nested Comment. It
 * is filled from JSON through the inherited initWithJson, and initParamWithJsonAndKey stores the
 * value for whichever of those keys it is given.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class Trade extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String id;

	private String province;
	
	private String city;
	
	private String district;

	private Comment comment;

	private String created_at;

	public Trade() {
		super();
	}

	public Trade(JSONObject json) {
		super.initWithJson(json);
	}
	
	

	public String getCity() {
		return city;
	}

	

	public Comment getComment() {
		return comment;
	}

	public String getCreated_at() {
		return created_at;
	}
	
	public String getDistrict() {
		return district;
	}

	public String getId() {
		return id;
	}
	
	public String getProvince() {
		return province;
	}

	

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		String strValue = json.optString(key);
		json.optInt(key);
		JSONObject jsonValue = json.optJSONObject(key);

		// The key is tested against every name in turn rather than with else-if, but because the
		// names all differ, at most one branch fires. The comment value is read as an object and
		// wrapped in a new Comment, and unlisted keys are ignored.
		if ("id".equals(key)) {
			id = strValue;
		}

		if ("province".equals(key)) {
			province = strValue;
		}
		if ("city".equals(key)) {
			city = strValue;
		}
		if ("district".equals(key)) {
			district = strValue;
		}
		
		if ("created_at".equals(key)) {
			created_at = strValue;
		}

		if ("comment".equals(key)) {
			comment = new Comment(jsonValue);
		}

	}
	
	public void setCity(String city) {
		this.city = city;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	

}
