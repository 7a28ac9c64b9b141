/*
 * Only checks that a login reply has a body and logs a warning when it is empty. Nothing is read
 * from the body and no state is kept.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;

public class LoginResponse extends BaseResponse {
	private static final String TAG = LoginResponse.class.getSimpleName();

	@Override
	public void parseResponseBody() {
		if (TextUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}
	}
}
