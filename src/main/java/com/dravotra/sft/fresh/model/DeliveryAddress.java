/*
 * DeliveryAddress holds the parts of a delivery address, a contact name and phone, and a delivery
 * flag, and keeps the inherited json string in step with them. Parsing goes through
 * FreshObject.initWithJson, which sets json to the source text and routes each key to
 * initParamWithJsonAndKey. Every public setter then patches that same json through setObjectValue
 * before updating its field, so json reflects the edits.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONObject;

public class DeliveryAddress extends FreshObject {

	/**
	 * 送货地址
	 */
	private static final long serialVersionUID = 1L;

	private String area;
	private String areaProvince;
	private String areaCity;
	private String areaDistrict;
	private String areaDetail;
	private String userName;
	private String userPhone;
	private boolean delivery;

	public DeliveryAddress() {
		super();
	}

	public DeliveryAddress(JSONObject jsonObject) {
		super();
		this.initWithJson(jsonObject);
	}

	/**
	 * Re-parses json, or starts from an empty object when StringUtils.isEmpty reports it empty,
	 * then puts one key and writes the whole object back as text. Any exception, such as json that
	 * is not valid JSON, is swallowed: json stays unchanged while the calling setter still updates
	 * its field. With org.json, putting a null value removes the key instead of storing null.
	 */
	private void setObjectValue(String key, Object val) {
		try {
			JSONObject obj = null;
			if (StringUtils.isEmpty(this.json)) {
				obj = new JSONObject();
			} else {
				obj = new JSONObject(this.json);
			}
			obj.put(key, val);
			this.json = obj.toString();
		} catch (Exception ex) {
		}
	}

	public String getArea() {
		return area;
	}

	public String getAreaCity() {
		return areaCity;
	}

	public String getAreaDetail() {
		return areaDetail;
	}

	public String getAreaDistrict() {
		return areaDistrict;
	}

	public String getAreaProvince() {
		return areaProvince;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * Only assigns fields. Unlike the setters it leaves json alone, because initWithJson has
	 * already set it to the source text.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key) {
		String objStr = obj.optString(key);
		boolean b = obj.optBoolean(key);
		if ("area".equals(key)) {
			this.area = objStr;
		}
		if ("areaProvince".equals(key)) {
			this.areaProvince = objStr;
		}
		if ("areaCity".equals(key)) {
			this.areaCity = objStr;
		}
		if ("areaDistrict".equals(key)) {
			this.areaDistrict = objStr;
		}
		if ("areaDetail".equals(key)) {
			this.areaDetail = objStr;
		}
		if ("userName".equals(key)) {
			this.userName = objStr;
		}
		if ("userPhone".equals(key)) {
			this.userPhone = objStr;
		}
		if ("delivery".equals(key)) {
			this.delivery = b;
		}
	}

	public boolean isDelivery() {
		return delivery;
	}

	public void setArea(String area) {
		this.setObjectValue("area", area);
		this.area = area;
	}

	public void setAreaCity(String areaCity) {
		this.setObjectValue("areaCity", areaCity);
		this.areaCity = areaCity;
	}

	public void setAreaDetail(String areaDetail) {
		this.setObjectValue("areaDetail", areaDetail);
		this.areaDetail = areaDetail;
	}

	public void setAreaDistrict(String areaDistrict) {
		this.setObjectValue("areaDistrict", areaDistrict);
		this.areaDistrict = areaDistrict;
	}

	public void setAreaProvince(String areaProvince) {
		this.setObjectValue("areaProvince", areaProvince);
		this.areaProvince = areaProvince;
	}

	public void setDelivery(boolean delivery) {
		this.setObjectValue("delivery", delivery);
		this.delivery = delivery;
	}

	public void setUserName(String userName) {
		this.setObjectValue("userName", userName);
		this.userName = userName;
	}

	public void setUserPhone(String userPhone) {
		this.setObjectValue("userPhone", userPhone);
		this.userPhone = userPhone;
	}

	@Override
	public String toString() {
		return "DeliveryAddress [area=" + area + ", areaProvince="
				+ areaProvince + ", areaCity=" + areaCity + ", areaDistrict="
				+ areaDistrict + ", areaDetail=" + areaDetail + ", userName="
				+ userName + ", userPhone=" + userPhone + ", delivery="
				+ delivery + "]";
	}
}
