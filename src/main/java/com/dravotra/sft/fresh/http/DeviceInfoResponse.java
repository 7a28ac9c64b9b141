package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoResponse extends BaseResponse {

	private static final String TAG = CreateResultResponse.class
			.getSimpleName();

	private boolean created = false;

	@Override
	public void parseResponseBody() {
		if (TextUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(getBody());

				String id = null;
				// Scans every key and keeps the value of "id"; getString also turns a numeric id
				// into text.
				for (Iterator<String> i = jsonObject.keys(); i.hasNext();) {
					String fieldName = i.next();
					id = fieldName.equals("id") ? jsonObject
							.getString(fieldName) : id;
				}
				// created is true only for a non-empty id; an empty body or bad JSON leaves it
				// false.
				if (!TextUtils.isEmpty(id)) {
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
