/*
 * Builds the signed body for checking a captcha at "/members/{id}/validate_captcha", with
 * getMethod returning 2. Phone, captcha, device id and member id go into the JSON. RequestSigner
 * signs the same four values with "PUT" and the path. The Context is only for the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ValidateCaptchaRequest extends ApiRequest {
    private String memberId;
    private String phone;
    private String captcha;
    private String deviceId;

    private Context context;

    public ValidateCaptchaRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getPath() {
        // Member "42" gives "/members/42/validate_captcha", and the same path string is passed to
        // RequestSigner.
        return String.format("/members/%1$s/validate_captcha", memberId);
    }

    @Override
    public int getMethod() {
        return 2;
    }

    @Override
    public Class getResponseClass() {
        return ValidateCaptchaResponse.class;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getCacheKey() {
        // Any exception from JSON building or signing is printed and "" is returned.
        String result = "";
        try {
            List<String> params = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("captcha", captcha);
            jsonObject.put("device_id", deviceId);
            jsonObject.put("id", memberId);
            // The signed order is id, phone, captcha, device_id, while the JSON puts id last;
            // RequestSigner receives the list as built here.
            params.add("id=" + memberId);
            params.add("phone=" + phone);
            params.add("captcha=" + captcha);
            params.add("device_id=" + deviceId);
            jsonObject.put("sign", RequestSigner.sign(context, "PUT", getPath(), params));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
