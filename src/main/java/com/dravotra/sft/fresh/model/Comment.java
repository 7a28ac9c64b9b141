/*
 * Holds one review: its id, the reviewer's nickname, the text, the time and two scores. Both
 * scores start at -1, meaning not scored, and keep that value unless the JSON carries their key or
 * a setter is called. initParamWithJsonAndKey fills one field for each key it recognizes and
 * ignores all other keys.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * <p>
 * 评论类
 * 
 */
public class Comment extends FreshObject {

	private static final long serialVersionUID = 1L;
	// 评论id
	private String id;
	// 评论的用户昵称，字符串
	private String nick;
	// 用户评论内容，字符串
	private String content;
	// 评论的时间
	private String created_at;
	// 商品评分，-1表示未评分
	private int product_quality_score = -1;
	// 物流评分，-1表示未评分
	private int express_score = -1;

	public Comment() {

	}

	public Comment(JSONObject json) {
		super.initWithJson(json);
	}

	public String getContent() {
		return content;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getExpress_score() {
		return express_score;
	}

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	public int getProduct_quality_score() {
		return product_quality_score;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {

		// Both conversions run for every key. optInt gives 0 when the value is missing or not
		// numeric, so a score key whose value cannot be read ends up as 0, not -1. For example,
		// "express_score":"abc" sets express_score to 0.
		String valString = jsonObject.optString(key);
		int valInteger = jsonObject.optInt(key);

		if ("id".equals(key)) {
			setId(valString);
		} else if ("nick".equals(key)) {
			setNick(valString);
		} else if ("content".equals(key)) {
			setContent(valString);
		} else if ("created_at".equals(key)) {
			setCreated_at(valString);
		} else if ("product_quality_score".equals(key)) {
			setProduct_quality_score(valInteger);
		} else if ("express_score".equals(key)) {
			setExpress_score(valInteger);
		}
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setExpress_score(int express_score) {
		this.express_score = express_score;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setProduct_quality_score(int product_quality_score) {
		this.product_quality_score = product_quality_score;
	}

	@Override
	public String toString() {
		// created_at is left out of this text.
		return "Comment [ id =" + id + ", nick = " + nick + ", content = "
				+ content + ", product_quality_score = "
				+ product_quality_score + ", express_score = " + express_score
				+ "]";
	}

}
