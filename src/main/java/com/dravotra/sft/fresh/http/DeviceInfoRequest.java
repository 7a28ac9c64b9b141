package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sends the Baidu user id and channel id for this device to /device_infos.
 */
public class DeviceInfoRequest extends ApiRequest {

    private String deviceId;

    private String baiduUserId;

    private String baiduChannelId;

    private Context context;

    /**
     * Must be set before getCacheKey, which reads the api key with it and signs with it.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public void setBaiduChannelId(String baiduChannelId) {
        this.baiduChannelId = baiduChannelId;
    }

    @Override
    public String getPath() {
        return "/device_infos";
    }

    @Override
    public int getMethod() {
        return 1; // POST
    }

    @Override
    public Class<?> getResponseClass() {
        return CreateResultResponse.class;
    }

    @Override
    public String getCacheKey() {
        // Returns "" if building the body throws.
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject moveObject = new JSONObject();
            moveObject.put("baidu_user_id", this.baiduUserId);
            moveObject.put("baidu_channel_id", this.baiduChannelId);
            jsonObject.put("device_info", moveObject);

            // aihuo_api_key is read twice, once for the body and once for the signature; both must
            // match.
            jsonObject.put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
            jsonObject.put("device_id", deviceId);

            // Signed order: both Baidu ids, then api_key and device_id.
            List<String> paramString = new ArrayList<String>();
            paramString.add("baidu_user_id=" + baiduUserId);
            paramString.add("baidu_channel_id=" + baiduChannelId);
            paramString.add("api_key=" + DeviceUtils.getMetaData(context, "aihuo_api_key"));
            paramString.add("device_id=" + deviceId);
            jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), paramString));
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

}
