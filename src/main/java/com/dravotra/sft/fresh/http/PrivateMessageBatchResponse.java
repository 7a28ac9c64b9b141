/*
 * Only checks that the body parses as a JSON object; the parsed value is thrown away and nothing
 * is stored or exposed. An empty body logs a warning and malformed JSON logs an error, and neither
 * one reaches the caller as an exception.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageBatchResponse extends BaseResponse {

    private static final String TAG = PrivateMessageBatchResponse.class.getSimpleName();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                new JSONObject(getBody());
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }
}
