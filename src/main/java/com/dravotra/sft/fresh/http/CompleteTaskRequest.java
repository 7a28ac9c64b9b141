/*
 * Describes a signed call to "/tasks/complete". Callers set the member id, password and action
 * through the setters, and getCacheKey then turns them into a JSON string. That string also
 * carries a "sign" field, which RequestSigner computes over the same three values with "POST" and
 * the path. The stored Context is only passed on to the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompleteTaskRequest extends ApiRequest {
	private String action;
	private String memberId;
	private String password;

	private Context context;

	public CompleteTaskRequest(Context context) {
		this.context = context;
	}

	@Override
	public String getPath() {
		return "/tasks/complete";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Class getResponseClass() {
		return CompleteTaskResponse.class;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getCacheKey() {
		// Stays empty if building the JSON or signing throws, so a failure returns "" instead of
		// raising an exception.
		String result = "";
		try {
			List<String> params = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("member_id", memberId);
			jsonObject.put("password", password);
			jsonObject.put("action", action);
			// A field that was never set becomes the text "member_id=null" in this list, while
			// JSONObject.put with a null value leaves that key out of the body.
			params.add("member_id=" + memberId);
			params.add("password=" + password);
			params.add("action=" + action);
			jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), params));
			result = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
