/*
 * Payment record that parses total_fee, notify_time and butt from JSON with lenient opt readers.
 * pay_type_res_id is never parsed and is set only through its setter.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class PayLog extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String notify_time;
	private float total_fee;
	private int pay_type_res_id;
	private boolean butt;

	public PayLog() {
		super();
	}

	public PayLog(JSONObject temp) {
		initWithJson(temp);
	}

	
	public String getNotify_time() {
		return notify_time;
	}

	public int getPay_type_res_id() {
		return pay_type_res_id;
	}

	public float getTotal_fee() {
		return total_fee;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		String str = jsonObject.optString(key);
		// optDouble without a default gives NaN for a missing or non-numeric value, so total_fee
		// can become NaN.
		float fl = (float) jsonObject.optDouble(key);
		// Local value for the current key; it shadows the field until setButt stores it.
		boolean butt = jsonObject.optBoolean(key);
		if ("total_fee".equals(key)) {
			this.setTotal_fee(fl);
		} else if ("notify_time".equals(key)) {
			this.setNotify_time(str);
		} else if ("butt".equals(key)) {
			this.setButt(butt);
		}
	}

	public boolean isButt() {
		return butt;
	}

	public void setButt(boolean butt) {
		this.butt = butt;
	}

	public void setNotify_time(String notify_time) {
		this.notify_time = notify_time;
	}

	public void setPay_type_res_id(int pay_type_res_id) {
		this.pay_type_res_id = pay_type_res_id;
	}

	public void setTotal_fee(float total_fee) {
		this.total_fee = total_fee;
	}

}
