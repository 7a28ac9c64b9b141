/*
 * User account model filled from JSON one key per call. The strict get* readers throw
 * JSONException on a value of the wrong type. setPassword and setPhone also copy their value into
 * the inherited json text through putJson, so that text stays in step with the fields. Both
 * notification flags start true and stay true when the JSON omits them. coin_total, level,
 * verified and gender keep their zero defaults in that case.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户类
 */
public class Member extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String /* 密码 */password;
	private String id/* 账号 */, avatar/* 头像 */, nickname/* 昵称 */,
			phone/* 手机号 */;
	private long coin_total, level/* 用户等级 */;
	/* 是否已验证 */
	private boolean verified, gender/* 性別 */;
	/* 是否接收新消息推送 */
	private boolean receive_message_notification = true;
	/* 是否接收新评论信息 */
	private boolean receive_reply_notification = true;

	public Member() {
		super();
	}

	public Member(JSONObject temp) {
		initWithJson(temp);
	}

	public String getAvatar() {
		return avatar;
	}

	public long getCoin_total() {
		return coin_total;
	}

	public String getId() {
		return id;
	}

	public long getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject,
			String key) throws JSONException {
		// Unlike the opt-based models, each branch here throws when its value can't be converted,
		// for example a level that is not a number. The exception stops parsing of that key and
		// passes to the caller.
		if (key.equals("id")) {
			this.setId(jsonObject.getString(key));
		} else if (key.equals("password")) {
			// Going through the setter means the json text is reparsed and rewritten during
			// parsing as well.
			this.setPassword(jsonObject.getString(key));
		} else if (key.equals("coin_total")) {
			this.setCoin_total(jsonObject.getLong(key));
		} else if (key.equals("gender")) {
			this.setGender(jsonObject.getBoolean(key));
		} else if (key.equals("nickname")) {
			this.setNickname(jsonObject.getString(key));
		} else if (key.equals("phone")) {
			this.setPhone(jsonObject.getString(key));
		} else if (key.equals("level")) {
			this.setLevel(jsonObject.getLong(key));
		} else if (key.equals("verified")) {
			this.setVerified(jsonObject.getBoolean(key));
		} else if (key.equals("avatar")) {
			this.setAvatar(jsonObject.getString(key));
		} else if (key.equals("receive_message_notification")) {
			this.setReceive_message_notification(jsonObject.getBoolean(key));
		} else if (key.equals("receive_reply_notification")) {
			this.setReceive_reply_notification(jsonObject.getBoolean(key));
		}
	}

	public boolean isGender() {
		return gender;
	}

	public boolean isReceive_message_notification() {
		return receive_message_notification;
	}

	public boolean isReceive_reply_notification() {
		return receive_reply_notification;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCoin_total(long coin_total) {
		this.coin_total = coin_total;
	}

	public void setGender(boolean gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(long level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassword(String password) {
		this.password = password;
		putJson("password", password);
	}

	public void setPhone(String phone) {
		this.phone = phone;
		putJson("phone", phone);
	}

	/**
	 * The app sets the phone and password on the member the server sends, and FreshCache saves
	 * the json text, so that text takes them too.
	 */
	private void putJson(String key, String value) {
		// A JSONException, for example when json is not object text, is swallowed. json then stays
		// as it was, though the field is already set.
		try {
			// Each call reparses the whole text. For example, {"id":"7"} followed by
			// setPhone("123") becomes text holding both id and phone. A null value makes put drop
			// the key.
			JSONObject obj = json == null ? new JSONObject() : new JSONObject(json);
			obj.put(key, value);
			json = obj.toString();
		} catch (JSONException e) {
		}
	}

	public void setReceive_message_notification(
			boolean receive_message_notification) {
		this.receive_message_notification = receive_message_notification;
	}

	public void setReceive_reply_notification(
			boolean receive_reply_notification) {
		this.receive_reply_notification = receive_reply_notification;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	@Override
	public String toString() {
		return "Member [id=" + id + ", nickname=" + nickname + ", level="
				+ level + ", coin_total=" + coin_total + ", avatar=" + avatar
				+ ", verified=" + verified + ", gender=" + gender + ", phone="
				+ phone + ", password=" + password
				+ ", receive_message_notification="
				+ receive_message_notification
				+ ", receive_reply_notification=" + receive_reply_notification
				+ "]";
	}
}
