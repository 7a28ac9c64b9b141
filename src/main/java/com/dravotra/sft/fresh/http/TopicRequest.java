/*
 * Requests one topic by id. Its reply goes to TopicWithErrorResponse, which checks for an error
 * field, not to TopicResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TopicRequest extends ApiRequest {

    private String topicId;

    @Override
    public String getPath() {
        // Topic 42 gives /topics/42.
        return String.format("/topics/%1$s", topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public Class getResponseClass() {
        return TopicWithErrorResponse.class;
    }

}
