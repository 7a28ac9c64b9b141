/*
 * Holds one reply to a posted message: its id, body, nickname, time and the replying member.
 * initParamWithJsonAndKey fills each field from its key. The nickname has its spaces removed by
 * StringUtils.removeSpaces, and the "member" value becomes a nested Member built by Member's JSON
 * constructor.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONObject;

/**
 * <p>
 * 
 * 内容评论
 * 
 */
public class ContentReply extends FreshObject {
	private static final long serialVersionUID = 1L;
	private String id;// 评论id
	private String body;// 回复内容
	private String nickname;// 昵称
	private String created_at;// 回复时间

	/**
	 * Null until a "member" key is parsed; each such key replaces it with a new Member.
	 */
	private Member member;// 会员

	public ContentReply() {

	}

	public ContentReply(JSONObject json) {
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

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {

		// Both lookups run for every key. valObj is null unless the value is a JSON object, and
		// only the "member" branch uses it.
		String valString = jsonObject.optString(key);

		JSONObject valObj = jsonObject.optJSONObject(key);

		if ("id".equals(key)) {
			setId(valString);
		} else if ("body".equals(key)) {
			setBody(valString);
		} else if ("nickname".equals(key)) {

			// 去除昵称中间的空格符号
			setNickname(StringUtils.removeSpaces(valString));
		} else if ("created_at".equals(key)) {
			setCreated_at(valString);
		} else if ("member".equals(key)) {
			// A "member" value that is not a JSON object passes null to the Member constructor.
			setMember(new Member(valObj));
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

	@Override
	public String toString() {
		return "ContentReply [id=" + id + ", body=" + body + ", nickname="
				+ nickname + ", created_at=" + created_at + ", member="
				+ member + "]";
	}
}
