/*
 * Builds a /topics query path that sends a device id plus one repeated topic_ids[] parameter for
 * each stored id.
 */
package com.dravotra.sft.fresh.http;

import java.util.ArrayList;
import java.util.List;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TopicsByIdsRequest extends ApiRequest {

    private String deviceId;
    private List topicIds = new ArrayList();

    @Override
    public String getPath() {
        StringBuffer url = new StringBuffer("");
        String uri = "/topics";
        // The base path holds no "?", so the query always starts with "?".
        if(uri.contains("?")){
            url = new StringBuffer("&");
        }else{
            url = new StringBuffer("?");
        }
        url.append("device_id="+deviceId+"&");
        for(Object topicId : topicIds){
            // Each element is cast to String, so the list must hold only strings.
            url.append("topic_ids[]="+(String)topicId+"&");
        }

        // drop the trailing "&"
        uri += new StringBuffer(url.reverse().toString().replaceFirst("&", "")).reverse().toString();

        // Device d with ids 1 and 2 gives /topics?device_id=d&topic_ids[]=1&topic_ids[]=2. With no
        // ids the result is /topics?device_id=d.
        return uri;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the path.
     */
    public void setTopicIds(List topicIds){
        this.topicIds = topicIds;
    }

    @Override
    public int getMethod(){
        return 3;
    }

    @Override
    public Class getResponseClass() {
        return TopicsFilterResponse.class;
    }

}
