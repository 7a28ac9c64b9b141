/*
 * Shipping settings for two payment modes. HDFK fields take the cash_ settings and ZXZF fields the
 * online_ settings. Each mode has a fee, a threshold amount and a description, with built-in
 * defaults of 15, 199 and 158. Parsing reads only the configurations array of name/value pairs;
 * unknown names are ignored and a later duplicate overwrites an earlier one. toString leaves out
 * orderConfirmPhoneNumber.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderStrategy extends FreshObject{
	
	/**
	 * These defaults stay in force for any setting the configurations array lacks, or when the
	 * array is missing.
	 */
	private String HDFK_desc = "满199包邮", ZXZF_desc = "满158包邮";//包邮描述
	private float HDFK_yunfei = 15, ZXZF_yunfei = 15, HDFK_top = 199, ZXZF_top = 158;//运费及包邮金额
	private String orderConfirmPhoneNumber = "";	//下单确认电话号码

	public OrderStrategy() {
		super();
	}
	
	public OrderStrategy(JSONObject temp) {
		initWithJson(temp);
	}
	
	
	public String getHDFK_desc() {
		return HDFK_desc;
	}

	public float getHDFK_top() {
		return HDFK_top;
	}

	public float getHDFK_yunfei() {
		return HDFK_yunfei;
	}

	
	public String getOrderConfirmPhoneNumber() {
		return orderConfirmPhoneNumber;
	}

	public String getZXZF_desc() {
		return ZXZF_desc;
	}

	public float getZXZF_top() {
		return ZXZF_top;
	}

	public float getZXZF_yunfei() {
		return ZXZF_yunfei;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) throws JSONException {
		// Other keys are ignored, and a non-array value gives a null array, which is skipped.
		if ("configurations".equals(key)) {
			JSONArray array = jsonObject.optJSONArray(key);
			if (null != array) {
				for (int i = 0; i < array.length(); i++) {
					// getJSONObject throws JSONException when an element is not an object, which
					// ends the loop for the remaining entries.
					JSONObject obj = array.getJSONObject(i);
					String name = obj.optString("name");
					String value = obj.optString("value"); 
					if("online_shipping_fee".equals(name)){
						// Float.valueOf throws an unchecked NumberFormatException on a non-numeric
						// value. For example, {"name":"online_shipping_fee","value":"10"} sets
						// ZXZF_yunfei to 10.
						setZXZF_yunfei(Float.valueOf(value));
					}else if("online_free_shipping_conditione".equals(name)){
						setZXZF_top(Float.valueOf(value));
					}else if("online_description".equals(name)){
						setZXZF_desc(value);
					}else if("cash_shipping_fee".equals(name)){
						setHDFK_yunfei(Float.valueOf(value));
					}else if("cash_free_shipping_conditione".equals(name)){
						setHDFK_top(Float.valueOf(value));
					}else if("cash_description".equals(name)){
						setHDFK_desc(value);
					}else if("phone_number_to_confirm_order".equals(name)){
						setOrderConfirmPhoneNumber(value);
					}
				}
			}
		}
	}

	public void setHDFK_desc(String hDFK_desc) {
		HDFK_desc = hDFK_desc;
	}

	public void setHDFK_top(float hDFK_top) {
		HDFK_top = hDFK_top;
	}

	
	public void setHDFK_yunfei(float hDFK_yunfei) {
		HDFK_yunfei = hDFK_yunfei;
	}

	
	public void setOrderConfirmPhoneNumber(String orderConfirmPhoneNumber) {
		this.orderConfirmPhoneNumber = orderConfirmPhoneNumber;
	}
	
	public void setZXZF_desc(String zXZF_desc) {
		ZXZF_desc = zXZF_desc;
	}

	public void setZXZF_top(float zXZF_top) {
		ZXZF_top = zXZF_top;
	}

	public void setZXZF_yunfei(float zXZF_yunfei) {
		ZXZF_yunfei = zXZF_yunfei;
	}

	@Override
	public String toString() {
		return " OrderStrategy [ HDFK_desc = " + HDFK_desc + 
				", HDFK_yunfei = " + HDFK_yunfei + 
				", HDFK_top =" + HDFK_top + 
				", ZXZF_desc = " + ZXZF_desc + 
				", ZXZF_yunfei =" + ZXZF_yunfei + 
				", ZXZF_top =" + ZXZF_top +"]";
	}

}
