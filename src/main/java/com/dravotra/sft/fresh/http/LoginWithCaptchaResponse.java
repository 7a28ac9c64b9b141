/*
 * Fills a Member from the reply to a captcha login.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithCaptchaResponse extends BaseResponse {
	private static final String TAG = LoginWithCaptchaResponse.class.getSimpleName();

	/**
	 * Created in the constructor, so getMember never returns null; it keeps its constructed state
	 * when the body is empty or is not JSON.
	 */
	private Member member;

	public LoginWithCaptchaResponse() {
		member = new Member();
	}

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(getBody());
			// Receives the top-level object, so member fields are read from the root of the reply
			// and not from a nested key.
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
