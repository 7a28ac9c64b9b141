/*
 * FreshObject is the serializable base of these models. initWithJson keeps the source JSON as text
 * in json and calls the subclass's initParamWithJsonAndKey once per key; a null object leaves
 * everything untouched. identifer is set and read only through its accessors.
 */
package com.dravotra.sft.fresh.model;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FreshObject implements Serializable{

	private static final long serialVersionUID = 1L;
	int identifer;
	public String json;

	/**
	 * 对象的唯一性
	 *
	 * @return
	 */
	public int getIdentifer() {
		return identifer;
	}

	/**
	 * 用字符串的关键字，初始化对象,一定要用json原始，不然新加的类型或key会错乱
	 *
	 * @param obj
	 * @param key
	 */
	public abstract void initParamWithJsonAndKey(JSONObject obj,
			String key) throws JSONException;

	/**
	 * 用json初始化，新针对的array 对象
	 *
	 * @param obj
	 */
	public void initWithJson(JSONObject obj) {
		if (obj != null) {
			this.json = obj.toString();
			Iterator iterator = obj.keys();
			String key = null;
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				// Each key is handled in its own try, so a key that throws is skipped and the
				// remaining keys are still parsed.
				try {
					initParamWithJsonAndKey(obj, key);
				} catch (Exception e) {
				}
			}
		}
	}

	public void setIdentifer(int identifer) {
		this.identifer = identifer;
	}

}
