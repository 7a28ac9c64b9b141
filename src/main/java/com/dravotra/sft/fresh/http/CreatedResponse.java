/*
 * Reads the outcome of a create call. A 201 status marks success, and any other status keeps the
 * error field of the JSON body as the message.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;

public class CreatedResponse extends BaseResponse {

    private static final String TAG = CreatedResponse.class.getSimpleName();

    /**
     * Stays false on every path except a 201 status.
     */
    private boolean created = false;
    private String errorMessage = "";

    @Override
    public void parseResponseBody() {

        // A 201 is checked before the body is looked at, so errorMessage stays empty on success
        // whatever the body holds.
        if (getStatusCode() == 201) {
            created = true;
        } else if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(getBody());
                // optString yields an empty string when there is no error key, so a body like {}
                // leaves the message empty, just as a parse failure does.
                setErrorMessage(json.optString("error"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    public void setErrorMessage(String errorMesage) {
        this.errorMessage = errorMesage;
    }

    public boolean isCreated() {
        return created;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
