/*
 * Requests the private message list at a fixed path with the inherited method, and parses the
 * reply with PrivateMessageListResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class PrivateMessageListRequest extends ApiRequest {

    @Override
    public String getPath() {
        return String.format("/private_messages");
    }

    @Override
    public Class getResponseClass() {
        return PrivateMessageListResponse.class;
    }
}
