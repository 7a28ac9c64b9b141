/*
 * Turns the reply to a member fetch into a new Member built from the whole top-level JSON object.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMemberResponse extends BaseResponse {
    private static final String TAG = GetMemberResponse.class.getSimpleName();

    /**
     * Stays null until a body parses as JSON, so getMember returns null after an empty or
     * malformed reply.
     */
    private Member member;

    @Override
    public void parseResponseBody() {
        if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(getBody());
            // Each successful parse replaces any earlier Member with a fresh instance instead of
            // refilling the old one.
            member = new Member(jsonObject);
            Logger.debug(TAG, "parseResonseData :: user = " + member);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
        }
    }

    public Member getMember() {
        return member;
    }
}
