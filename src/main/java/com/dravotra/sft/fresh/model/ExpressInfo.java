/*
 * ExpressInfo models a parcel tracking response: status, message, error code, carrier names, mail
 * number and a list of ExpressData entries. FreshObject.initWithJson passes each top-level key to
 * initParamWithJsonAndKey, which stores strings directly and expands the data array into
 * ExpressData objects. The getters return whatever was last parsed or set, and getDatas hands out
 * the live list.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressInfo extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String status;
	private String message;
	private String errrCode;
	/**
	 * A raw list whose elements, when parsed, are ExpressData. Parsing clears and refills this
	 * same instance, so a list returned earlier by getDatas sees the new entries, and after
	 * setDatas it is the caller's list that gets cleared.
	 */
	private List datas = new ArrayList();
	private String html;
	private String mailNo;
	private String expTextName;
	private String exSpellName;
	private String update;
	private String cache;
	private String ord;
	private String tel;

	public ExpressInfo() {
		super();
	}

	public ExpressInfo(JSONObject jsonObject) {
		super();
		this.initWithJson(jsonObject);
	}

	public String getCache() {
		return cache;
	}

	public List getDatas() {
		return datas;
	}

	public String getErrrCode() {
		return errrCode;
	}

	public String getExSpellName() {
		return exSpellName;
	}

	public String getExpTextName() {
		return expTextName;
	}

	public String getHtml() {
		return html;
	}

	public String getMailNo() {
		return mailNo;
	}

	public String getMessage() {
		return message;
	}

	public String getOrd() {
		return ord;
	}

	public String getStatus() {
		return status;
	}

	public String getTel() {
		return tel;
	}

	public String getUpdate() {
		return update;
	}

	/**
	 * The JSON key errCode fills the field errrCode. For data, datas is cleared first and each
	 * element becomes an ExpressData. If the value is not an array, optJSONArray returns null and
	 * the loop throws; if an element is not an object, getJSONObject throws. In both cases
	 * initWithJson skips the rest of that key, leaving the list empty or holding only the elements
	 * before the failure.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key)
			throws JSONException {
		String objStr = obj.optString(key);
		JSONArray objArray = obj.optJSONArray(key);
		if ("status".equals(key)) {
			this.status = objStr;
		} else if ("message".equals(key)) {
			this.message = objStr;
		} else if ("errCode".equals(key)) {
			this.errrCode = objStr;
		} else if ("data".equals(key)) {
			this.datas.clear();
			for (int i = 0; i < objArray.length(); i++) {
				JSONObject jsonObject = objArray.getJSONObject(i);
				ExpressData expressData = new ExpressData(jsonObject);
				datas.add(expressData);
			}
		} else if ("html".equals(key)) {
			this.html = objStr;
		} else if ("mailNo".equals(key)) {
			this.mailNo = objStr;
		} else if ("expTextName".equals(key)) {
			this.expTextName = objStr;
		} else if ("exSpellName".equals(key)) {
			this.exSpellName = objStr;
		} else if ("update".equals(key)) {
			this.update = objStr;
		} else if ("cache".equals(key)) {
			this.cache = objStr;
		} else if ("ord".equals(key)) {
			this.ord = objStr;
		} else if ("tel".equals(key)) {
			this.tel = objStr;
		}

	}

	public void setCache(String cache) {
		this.cache = cache;
	}

	public void setDatas(List datas) {
		this.datas = datas;
	}

	public void setErrrCode(String errrCode) {
		this.errrCode = errrCode;
	}

	public void setExSpellName(String exSpellName) {
		this.exSpellName = exSpellName;
	}

	public void setExpTextName(String expTextName) {
		this.expTextName = expTextName;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	@Override
	public String toString() {
		return "ExpressInfo [status=" + status + ", message=" + message
				+ ", errrCode=" + errrCode + ", datas=" + datas + ", html="
				+ html + ", mailNo=" + mailNo + ", expTextName=" + expTextName
				+ ", exSpellName=" + exSpellName + ", update=" + update
				+ ", cache=" + cache + ", ord=" + ord + ", tel=" + tel + "]";
	}

}
