/*
 * Reads the member returned by a captcha check into a Member that is created together with the
 * response.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateCaptchaResponse extends BaseResponse {
    private static final String TAG = ValidateCaptchaResponse.class.getSimpleName();

    /**
     * Never null, because the constructor creates it; an empty or malformed body leaves it in its
     * constructed state.
     */
    private Member member;

    public ValidateCaptchaResponse() {
        member = new Member();
    }

    @Override
    public void parseResponseBody() {
        if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(getBody());
            // The whole top-level object goes to initWithJson, so member fields are read from the
            // root of the reply.
            member.initWithJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
        }
    }

    public Member getMember() {
        return member;
    }
}
