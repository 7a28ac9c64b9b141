/*
 * Describes a login call to "/members/login", with getMethod returning 0. getCacheKey puts
 * device_id and phone into a JSON string. It adds a "sign" that RequestSigner computes over
 * "POST", the path and those two values.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginRequest extends ApiRequest {
	private String deviceId;
	private String phone;

	private Context context;

	public LoginRequest(Context context) {
		this.context = context;
	}

	@Override
	public String getPath() {
		return "/members/login";
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Class getResponseClass() {
		return LoginResponse.class;
	}

	@Override
	public String getCacheKey() {
		// Returned as "" if JSON building or signing throws.
		String result = "";
		try {
			List<String> params = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("device_id", deviceId);
			jsonObject.put("phone", phone);
			// RequestSigner receives device_id first and then phone.
			params.add("device_id=" + deviceId);
			params.add("phone=" + phone);
			jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), params));
			result = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
