/*
 * GroupReply models a reply in a group topic, with its author, the body it answers and nested
 * child replies, parsed from JSON through FreshObject.initWithJson. Nested objects are built by
 * passing sub-objects to the Member and TopicReply constructors. expland and checked are never
 * read from JSON and change only through their setters. getReplyable_body returns the answered
 * text with bracketed [我在:...] tags removed.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupReply extends FreshObject {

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

	private boolean expland;
	private boolean checked;// 是否被选择
	/**
	 * Replaced by a new list each time a replies key is parsed, so earlier references to the old
	 * list keep the old contents.
	 */
	private ArrayList childReplies = new ArrayList();// 此贴的下级评论

	public GroupReply() {
		super();
	}

	public GroupReply(JSONObject jsonObject) {
		super();
		this.initWithJson(jsonObject);
	}

	public String getBody() {
		return body;
	}

	public ArrayList getChildReplies() {
		return childReplies;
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
	 * Finds each bracketed tag that starts with [我在: followed by 1 to 50 characters and a closing
	 * bracket, and deletes every copy of that text. Example: "ok [我在:Park] ok" becomes "ok  ok". A
	 * tag with more than 50 characters inside is left in place. If replyable_body is null, the
	 * matcher throws and the catch returns null.
	 */
	public String getReplyable_body() {
		String strRet = replyable_body;
		try {
			Pattern pattern = Pattern.compile("\\[我在\\:.{1,50}?\\]");
			Matcher matcher = pattern.matcher(this.replyable_body);
			while (matcher.find()) {
				strRet = strRet.replace(matcher.group(), "");
			}
		} catch (Exception ex) {
			strRet = replyable_body;
		}
		return strRet;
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

	/**
	 * member uses getJSONObject, which throws when the value is not an object; initWithJson then
	 * skips the key and member keeps its previous value. For replies, a fresh list is installed
	 * before the loop, so a value that is not an array makes optJSONArray return null and leaves
	 * the list empty when the loop throws.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key)
			throws JSONException {
		if ("id".equals(key)) {
			this.id = obj.optString(key);
		} else if ("body".equals(key)) {
			this.body = obj.optString(key);
		} else if ("nickname".equals(key)) {
			this.nickname = obj.optString(key);
		} else if ("replyable_id".equals(key)) {
			this.replyable_id = obj.optString(key);
		} else if ("replyable_type".equals(key)) {
			this.replyable_type = obj.optString(key);
		} else if ("replyable_body".equals(key)) {
			this.replyable_body = obj.optString(key);
		} else if ("topic_id".equals(key)) {
			this.topic_id = obj.optString(key);
		} else if ("created_at".equals(key)) {
			this.created_at = obj.optString(key);
		} else if ("member".equals(key)) {
			Member member = new Member(obj.getJSONObject(key));
			this.member = member;
		} else if ("replies".equals(key)) {
			JSONArray jsonArray = obj.optJSONArray(key);
			this.childReplies = new ArrayList();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jObj = jsonArray.optJSONObject(i);
				TopicReply topicReply = new TopicReply(jObj);
				this.childReplies.add(topicReply);
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isExpland() {
		return expland;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setChildReplies(ArrayList childReplies) {
		this.childReplies = childReplies;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setExpland(boolean expland) {
		this.expland = expland;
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
		return "GroupReply [id=" + id + ", body=" + body + ", nickname="
				+ nickname + ", created_at=" + created_at + ", replyable_id="
				+ replyable_id + ", replyable_type=" + replyable_type
				+ ", replyable_body=" + replyable_body + ", topic_id="
				+ topic_id + ", member=" + member + ", expland=" + expland
				+ ", checked=" + checked + ", childReplies=" + childReplies
				+ "]";
	}

}
