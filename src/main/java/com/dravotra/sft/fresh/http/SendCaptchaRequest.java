/*
 * Asks the server to send a captcha for a member, with getMethod returning 2. The member id
 * appears in the path and, together with the phone, in the body as "id". RequestSigner signs both
 * values with "PUT" and the path. The Context is kept only for the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendCaptchaRequest extends ApiRequest {
    private String memberId;
    private String phone;

    private Context context;

    public SendCaptchaRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getPath() {
        // Member "42" gives "/members/42/send_captcha"; an id that was never set gives
        // "/members/null/send_captcha".
        return String.format("/members/%1$s/send_captcha", memberId);
    }

    @Override
    public int getMethod() {
        return 2;
    }

    @Override
    public Class getResponseClass() {
        return SendCaptchaResponse.class;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getCacheKey() {
        String result = "";
        try {
            List<String> params = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("id", memberId);
            // The signed list is phone and then id, matching the order of the JSON keys.
            params.add("phone=" + phone);
            params.add("id=" + memberId);
            jsonObject.put("sign", RequestSigner.sign(context, "PUT", getPath(), params));
            result = jsonObject.toString();
        } catch (Exception e) {
            // Any failure is printed and "" is returned.
            e.printStackTrace();
        }
        return result;
    }
}
