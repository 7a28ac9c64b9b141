/*
 * Fetches one private message by id; setMessageId must run before getPath, or the path becomes
 * "/private_messages/null".
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class PrivateMessageRequest extends ApiRequest {

    private String messageId;

    @Override
    public String getPath() { return String.format("/private_messages/%1$s", messageId); }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public Class getResponseClass() {
        return PrivateMessageResponse.class;
    }
}
