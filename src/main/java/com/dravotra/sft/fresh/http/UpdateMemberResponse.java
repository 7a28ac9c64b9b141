/*
 * Loads the updated member from the reply into a Member that is created on the first successful
 * parse and reused afterwards.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMemberResponse extends BaseResponse {
	private static final String TAG = UpdateMemberResponse.class.getSimpleName();

	/**
	 * Null until a body parses as JSON, so getMember returns null after an empty or malformed
	 * reply.
	 */
	private Member member;

	@Override
	public void parseResponseBody() {
		if (TextUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(getBody());
			// Later parses refill this same Member instead of replacing it.
			if (member == null) {
				member = new Member();
			}
			member.initWithJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public Member getMember() {
		return member;
	}
}
