/*
 * Parses the reply to a member-creation call. The whole JSON body is fed into a Member created up
 * front, and then the top-level "success" flag is read.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateMemberResponse extends BaseResponse {
    private static final String TAG = CreateMemberResponse.class.getSimpleName();

    private boolean success;
    private Member member;

    public CreateMemberResponse() {
        // Created here so getMember never returns null, even when the body is empty or is not
        // JSON.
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
            member.initWithJson(jsonObject);
            // Scans every top-level key but acts only on "success". A value that cannot be read as
            // a boolean throws a JSONException, which the catch below logs.
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();

                if (key.equals("success")) {
                    success = jsonObject.getBoolean(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
        }
    }

    public Member getMember() {
        return member;
    }
}
