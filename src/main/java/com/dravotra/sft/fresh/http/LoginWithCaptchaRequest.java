/*
 * Builds the signed body for a captcha login at "/members/login". The setters fill phone, device
 * id and captcha, and getCacheKey writes them into a JSON string. RequestSigner adds a "sign" over
 * the same values with "POST" and the path. The Context is held only for the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginWithCaptchaRequest extends ApiRequest {
	private String phone;
	private String deviceId;
	private String captcha;

	private Context context;

	public LoginWithCaptchaRequest(Context context) {
		this.context = context;
	}

	@Override
	public String getPath() {
		return "/members/login";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Class getResponseClass() {
		return LoginWithCaptchaResponse.class;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	@Override
	public String getCacheKey() {
		String result = "";
		try {
			List<String> params = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("device_id", deviceId);
			jsonObject.put("phone", phone);
			jsonObject.put("captcha", captcha);
			// The signed list runs captcha, phone, device_id, the reverse of the JSON key order
			// above, and RequestSigner gets it in this order.
			params.add("captcha=" + captcha);
			params.add("phone=" + phone);
			params.add("device_id=" + deviceId);
			jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), params));
			result = jsonObject.toString();
		} catch (Exception e) {
			// Any failure is printed and "" is returned.
			e.printStackTrace();
		}
		return result;
	}
}
