/*
 * Models one reply to a topic, filled from JSON through the inherited initWithJson and
 * initParamWithJsonAndKey. That method copies string fields by key, strips spaces from the
 * nickname with StringUtils.removeSpaces and builds a nested Member. Besides its own body, a reply
 * keeps the id, type and body of the item it answers, plus the topic id. getReplyable_body hides
 * the same bracketed tags that Topic strips from that quoted body.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TopicReply extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String id;

	private String body;

	private String nickname;

	private String created_at;

	private String replyable_id;

	private String replyable_type;

	private String replyable_body;

	private String topic_id;

	private Member member;

	public TopicReply() {
		super();
	}

	public TopicReply(JSONObject json) {
		super.initWithJson(json);
	}

	public String getBody() {
		return body;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getId() {
		return id;
	}

	public Member getMember() {
		return member;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Applies the same tag removal as Topic.getBody to the quoted body. Each match of two fixed
	 * characters, a colon and 1 to 50 characters up to a closing bracket is deleted. A null
	 * replyable_body throws inside the try, so null is returned.
	 */
	public String getReplyable_body() {
		String result = replyable_body;
		try {
			Pattern pattern = Pattern
					.compile("\\[\u6211\u5728\\:.{1,50}?\\]");
			Matcher matcher = pattern.matcher(replyable_body);
			while (matcher.find()) {
				result = result.replace(matcher.group(), "");
			}
		} catch (Exception e) {
			// fall back to the unmodified reply body
		}
		return result;

	}

	public String getReplyable_id() {
		return replyable_id;
	}

	public String getReplyable_type() {
		return replyable_type;
	}

	public String getTopic_id() {
		return topic_id;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		// Unlike Topic's override, this one declares no JSONException and reads only the string
		// and object forms of the value. The replyable and topic_id branches reread the value with
		// optString, which gives the same result as strValue. Unlisted keys are ignored.
		String strValue = json.optString(key);

		JSONObject jsonValue = json.optJSONObject(key);

		if ("id".equals(key)) {
			id = strValue;
		} else if ("body".equals(key)) {
			body = strValue;
		} else if ("nickname".equals(key)) {
			nickname = StringUtils.removeSpaces(strValue);
		} else if ("created_at".equals(key)) {
			created_at = strValue;
		} else if ("member".equals(key)) {
			member = new Member(jsonValue);
		} else if ("replyable_id".equals(key)) {
			replyable_id = json.optString(key);
		} else if ("replyable_type".equals(key)) {
			replyable_type = json.optString(key);
		} else if ("replyable_body".equals(key)) {
			replyable_body = json.optString(key);
		} else if ("topic_id".equals(key)) {
			topic_id = json.optString(key);
		}
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setReplyable_body(String replyable_body) {
		this.replyable_body = replyable_body;
	}

	public void setReplyable_id(String replyable_id) {
		this.replyable_id = replyable_id;
	}

	public void setReplyable_type(String replyable_type) {
		this.replyable_type = replyable_type;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	@Override
	public String toString() {
		return "TopicReply [id=" + id + ", body=" + body + ", nickname="
				+ nickname + ", created_at=" + created_at + ", replyable_id="
				+ replyable_id + ", replyable_type=" + replyable_type
				+ ", replyable_body=" + replyable_body + ", topic_id="
				+ topic_id + ", member=" + member + "]";
	}

}
