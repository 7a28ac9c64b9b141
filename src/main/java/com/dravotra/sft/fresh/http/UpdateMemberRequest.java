/*
 * Builds the signed body for updating a member at "/members/{id}", with getMethod returning 2. The
 * setters fill the profile fields and two notification flags. getCacheKey turns the booleans into
 * 0 or 1, nests the profile under "member" and keeps id and password at the top level.
 * RequestSigner signs a flat list of all seven values with "PUT" and the path.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpdateMemberRequest extends ApiRequest {
	private String memberId;

	private String nickname;
	private boolean gender;
	private String avatar;
	private String password;

	/**
	 * Booleans default to false, so a flag that was never set is sent as 0; gender behaves the
	 * same way.
	 */
	private boolean receiveMessageNotification;
	private boolean receiveReplyNotification;

	private Context context;

	public UpdateMemberRequest(Context context) {
		this.context = context;
	}

	@Override
	public String getPath() {
		return String.format("/members/%1$s", memberId);
	}

	@Override
	public int getMethod() {
		return 2;
	}

	@Override
	public Class getResponseClass() {
		return UpdateMemberResponse.class;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGender(boolean gender) {
		this.gender = gender;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setReceiveMessageNotification(boolean receiveMessageNotification) {
		this.receiveMessageNotification = receiveMessageNotification;
	}

	public void setReceiveReplyNotification(boolean receiveReplyNotification) {
		this.receiveReplyNotification = receiveReplyNotification;
	}

	@Override
	public String getCacheKey() {
		String result = "";
		try {
			List<String> params = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			JSONObject memberObject = new JSONObject();
			// Example: gender true, message flag false and reply flag true give gender=1,
			// receive_message_notification=0 and receive_reply_notification=1.
			int genderValue = gender ? 1 : 0;
			int messageNotificationValue = receiveMessageNotification ? 1 : 0;
			int replyNotificationValue = receiveReplyNotification ? 1 : 0;
			memberObject.put("gender", genderValue);
			memberObject.put("nickname", nickname);
			memberObject.put("avatar", avatar);
			memberObject.put("receive_reply_notification", replyNotificationValue);
			memberObject.put("receive_message_notification", messageNotificationValue);

			// id and password sit beside "member" rather than inside it, whereas
			// CreateMemberRequest nests password inside "member".
			jsonObject.put("id", memberId);
			jsonObject.put("member", memberObject);
			jsonObject.put("password", password);

			// The list is flat whatever the JSON nesting. Its order is id, gender, nickname,
			// avatar, message flag, reply flag, password, which differs from the JSON key order.
			params.add("id=" + memberId);
			params.add("gender=" + genderValue);
			params.add("nickname=" + nickname);
			params.add("avatar=" + avatar);
			params.add("receive_message_notification=" + messageNotificationValue);
			params.add("receive_reply_notification=" + replyNotificationValue);
			params.add("password=" + password);

			jsonObject.put("sign", RequestSigner.sign(context, "PUT", getPath(), params));
			result = jsonObject.toString();
		} catch (Exception e) {
			// Any failure in building or signing is printed and "" is returned.
			e.printStackTrace();
		}
		return result;
	}
}
