/*
 * Request to like one topic, with the topic id put into the path.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class LikeTopicRequest extends ApiRequest {

    private String topicId;

    @Override
    public String getPath() {
        // Topic 42 gives /topics/42/like. An unset id is inserted as the text null.
        return String.format("/topics/%1$s/like", topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int getMethod(){
        return 2;
    }

    @Override
    public Class getResponseClass() {
        return LikeTopicResponse.class;
    }

}
