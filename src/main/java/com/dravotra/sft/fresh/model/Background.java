/*
 * Wraps one image URL. When it is parsed from JSON, the application's image base URL is put in
 * front of the "url" value. getUrl removes one copy of the base when the base appears twice.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.FreshApplication;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Background extends FreshObject{

	private static final long serialVersionUID = 1L;
	private String url;
	public Background(String urlStr) {
		this.url = urlStr;
	}
	
	public Background() {
	}
	
	public Background(JSONObject jsonObject){
		super.initWithJson(jsonObject);
	}
	
	public String getUrl() {
		// 基础地址重复拼接时去掉多余的一份
		if (url!=null && url.replaceFirst(FreshApplication.getImageBaseUrl(), "").contains(FreshApplication.getImageBaseUrl())) {
			return url.replaceFirst(FreshApplication.getImageBaseUrl(), "");
		}
		return url;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key)
			throws JSONException {
		if ("url".equals(key)) {
			String urlString = jsonObject.getString(key);
			   // An empty value, or one made only of "null" text and spaces in any case (for
			   // example "NULL null"), leaves url unset.
			   if (urlString!=null && urlString.length()>0 && urlString.toLowerCase(Locale.ENGLISH).replace("null", "").trim().length()>0) {
			        setUrl(FreshApplication.getImageBaseUrl()+jsonObject.getString(key));
			   }
		} 
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "Background [url=" + url + "]";
	}
	
}
