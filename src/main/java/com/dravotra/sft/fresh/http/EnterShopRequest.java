/*
 * Builds a full query URL for the shops enter_v2 call from a device id and a URL-encoded channel.
 * The reply is mapped by ShopOwnerDetailResponse.
 */
package com.dravotra.sft.fresh.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.VoServerConfig;

public class EnterShopRequest extends ApiRequest {

    private String deviceId;
    private String channel;
    
    @Override
    public String getPath() {
        return null;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    @Override
    public int getMethod(){
        return 0;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    @Override
    public Class getResponseClass() {
        return ShopOwnerDetailResponse.class;
    }

    /**
     * Supplies the whole URL itself, which is why getPath can return null. Device d1 and channel
     * "x y" give ...enter_v2?device_id=d1&channel=x+y, with only the channel encoded.
     */
    @Override
    public String getUrl(){
        String cha = channel;
        try {
            cha = URLEncoder.encode(channel,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return VoServerConfig.resolve("http://api.example/api") + String.format("/shops/enter_v2?device_id=%1$s&channel=%2$s", deviceId, cha);
    }

}
