package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注微信的id和可见性
 *
 */
public class CartWeixin extends FreshObject{

	private String weixin_id;//微信号
	/**
	 * Both flags are false until they are parsed or set.
	 */
	private boolean weixin_visible;
	private boolean use_policy;
	private String weixin_content;
	
	public CartWeixin() {
	}
	
	public CartWeixin(JSONObject jsonObject) {
		super.initWithJson(jsonObject);
	}

	/**
	 * @return the weixin_content
	 */
	public String getWeixin_content() {
		return weixin_content;
	}

	/**
	 * @return the weixin_id
	 */
	public String getWeixin_id() {
		return weixin_id;
	}

	/**
	 * Keys not listed are ignored. weixin_id and the two flags use opt readers, so a missing or
	 * odd value leaves a default (false for the flags). weixin_content uses getString, which
	 * throws JSONException out of this method when the value cannot be read.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key)
			throws JSONException {
		if ("weixin_id".equals(key)) {
			setWeixin_id(jsonObject.optString(key));
		} else if("weixin_visible".equals(key)) {
			setWeixin_visible(jsonObject.optBoolean(key));
		} else if("use_policy".equals(key)) {
			setUse_policy(jsonObject.optBoolean(key));
		} else if("weixin_content".equals(key)) {
			setWeixin_content(jsonObject.getString(key));
		}
	}

	/**
	 * @return the use_policy
	 */
	public boolean isUse_policy() {
		return use_policy;
	}

	/**
	 * @return the weixin_visible
	 */
	public boolean isWeixin_visible() {
		return weixin_visible;
	}

	/**
	 * @param use_policy the use_policy to set
	 */
	public void setUse_policy(boolean use_policy) {
		this.use_policy = use_policy;
	}

	/**
	 * @param weixin_content the weixin_content to set
	 */
	public void setWeixin_content(String weixin_content) {
		this.weixin_content = weixin_content;
	}

	/**
	 * @param weixin_id the weixin_id to set
	 */
	public void setWeixin_id(String weixin_id) {
		this.weixin_id = weixin_id;
	}

	/**
	 * @param weixin_visible the weixin_visible to set
	 */
	public void setWeixin_visible(boolean weixin_visible) {
		this.weixin_visible = weixin_visible;
	}

	@Override
	public String toString() {
		return "CartWeixin [weixin_id=" + weixin_id + ", weixin_visible="
				+ weixin_visible + ", use_policy=" + use_policy
				+ ", weixin_content=" + weixin_content + "]";
	}
	
}
