/*
 * Models one product property or SKU entry, with name, value, prices, stock flag and quantity. The
 * constructor passes the JSON to the inherited initWithJson, and initParamWithJsonAndKey fills the
 * field for each key. setQuantity also writes the new quantity into the inherited json string, so
 * the stored text and the field agree.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class ProductProp extends FreshObject {
	private static final long serialVersionUID = 5881228622950998250L;
	private String id;
	private String name;
	private String value;
	private float market_price;
	private float retail_price;
	private boolean out_of_stock;
	private int quantity;
	
	public ProductProp() {
		
	}
	
	public ProductProp(JSONObject json) {
		super.initWithJson(json);
	}
	
	public String getId() {
		return id;
	}
	
	public float getMarket_price() {
		return market_price;
	}
	
	public String getName() {
		return name;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public float getRetail_price() {
		return retail_price;
	}
	
	public String getValue() {
		return value;
	}
	
	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		// All reads happen before the key is matched; out_of_stock passes through a 1 or 0 int,
		// and optInt gives 0 for a non-numeric quantity.
		String sValue = json.optString(key);
		float fValue = (float) json.optDouble(key);
		int bValue = json.optBoolean(key)? 1 : 0;
		int iValue = json.optInt(key);
		
		if ("id".equals(key)) {
			this.id = sValue;	
		} else if ("name".equals(key)) {
			this.name = sValue;
		} else if ("market_price".equals(key)) {
			this.market_price = fValue;
		} else if ("retail_price".equals(key)) {
			this.retail_price = fValue;
		} else if ("value".equals(key)) {
			this.value = sValue;
		} else if ("out_of_stock".equals(key)) {
			this.out_of_stock = (bValue == 1? true: false);
		} else if ("quantity".equals(key)) {
			this.quantity = iValue;
		}
	}
	
	public boolean isOut_of_stock() {
		return out_of_stock;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setMarket_price(float market_price) {
		this.market_price = market_price;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setOut_of_stock(boolean out_of_stock) {
		this.out_of_stock = out_of_stock;
	}
	
	public void setQuantity(int quantity) {
		try {
			// Parses the stored json text, sets quantity on it and stores the result back; if
			// parsing or writing fails, the stack trace is printed and only the field below is
			// updated.
			JSONObject jData = new JSONObject(json) ;
			jData.put("quantity", quantity);
			this.json = jData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.quantity = quantity;
	}
	
	public void setRetail_price(float retail_price) {
		this.retail_price = retail_price;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// quantity is left out of this text.
		return "ProductProp [id=" + id + ", name=" + name + ", value=" + value
				+ ", market_price=" + market_price + ", retail_price="
				+ retail_price + ", out_of_stock=" + out_of_stock + "]";
	}
	
}
