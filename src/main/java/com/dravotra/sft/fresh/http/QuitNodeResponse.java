/*
 * Reads the reply to a quit call by building a Group from the whole JSON body.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QuitNodeResponse extends BaseResponse {
	private static final String TAG = QuitNodeResponse.class.getSimpleName();

	/**
	 * Null until a non-empty body parses as JSON, so getGroup returns null after an empty or
	 * malformed reply.
	 */
	private Group group = null;

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(getBody());
			// Each successful parse replaces the previous Group.
			group = new Group(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public Group getGroup() {
		return group;
	}
}
