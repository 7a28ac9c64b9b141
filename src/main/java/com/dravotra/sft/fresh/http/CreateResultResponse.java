package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据返回的id判断是否创建成功
 */
public class CreateResultResponse extends BaseResponse {
	private static final String TAG = CreateResultResponse.class
			.getSimpleName();

	// 是否创建成功
	private boolean created;

	@Override
	public void parseResponseBody() {
		// created stays false on an empty body or a parse error.
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(getBody());
				String id = jsonObject.optString("id");
				// optString gives "" for a missing id, so only a non-empty id counts as created.
				if (StringUtils.isEmpty(id)) {
					created = false;
				} else {
					created = true;
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Logger.error(TAG,
						"parseResponseBody :: JSONException Error => "
								+ e.getMessage());
			}
		}
	}

	public boolean isCreated() {
		return created;
	}
}
