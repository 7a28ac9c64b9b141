/*
 * Request to follow one topic for a device, with both values put into the path.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class FollowTopicRequest extends ApiRequest {

    private String topicId;
    private String deviceId;

    @Override
    public String getPath() {
        // Topic 42 and device abc give /topics/42/follow?device_id=abc. Both setters should run
        // first, since an unset value is inserted as the text null.
        return String.format("/topics/%1$s/follow", topicId) + "?device_id=" + deviceId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int getMethod(){
        return 2;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Class getResponseClass() {
        return FollowTopicResponse.class;
    }

}
