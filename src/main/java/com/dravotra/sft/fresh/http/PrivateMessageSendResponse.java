/*
 * Parses the send reply into the stored PrivateMsg. It checks for an empty body with Android's
 * TextUtils.isEmpty, which is true for null or zero-length text, and such a body only logs a
 * warning. A JSONException is logged and leaves privateMessage at its earlier value, null at
 * first.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageSendResponse extends BaseResponse {

    private static final String TAG = PrivateMessageSendResponse.class.getSimpleName();

    private PrivateMsg privateMessage;

    @Override
    public void parseResponseBody() {
        if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                privateMessage = new PrivateMsg (b);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public PrivateMsg getPrivateMessage() {
        return privateMessage;
    }
}
