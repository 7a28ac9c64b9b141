/*
 * Builds the signed body for registering a member at "/members". getCacheKey nests nickname,
 * gender, avatar and password under a "member" object and puts device_id beside it. RequestSigner
 * then signs a flat list of the same five values with "POST" and the path. The Context is held
 * only to pass to the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateMemberRequest extends ApiRequest {
    private String nickname;
    /**
     * Sent as an integer, not a boolean: true becomes 1 and false becomes 0, and it is false when
     * setGender is never called.
     */
    private boolean gender;
    private String avatar;
    private String deviceId;
    private String password;

    private Context context;

    public CreateMemberRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getPath() {
        return "/members";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Class getResponseClass() {
        return CreateMemberResponse.class;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getCacheKey() {
        String result = "";
        try {
            List<String> params = new ArrayList<String>();
            JSONObject jsonKey = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            int genderValue = gender ? 1 : 0;
            jsonObject.put("gender", genderValue);
            jsonObject.put("nickname", nickname);
            jsonObject.put("avatar", avatar);
            jsonObject.put("password", password);
            // The JSON body nests the member fields, but the signed params list is flat. A new
            // member field must be added in both places to be covered by the sign.
            jsonKey.put("member", jsonObject);
            jsonKey.put("device_id", deviceId);
            params.add("gender=" + genderValue);
            params.add("nickname=" + nickname);
            params.add("avatar=" + avatar);
            params.add("password=" + password);
            // RequestSigner receives the list in this order: gender, nickname, avatar, password,
            // device_id.
            params.add("device_id=" + deviceId);
            jsonKey.put("sign", RequestSigner.sign(context, "POST", getPath(), params));
            result = jsonKey.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
