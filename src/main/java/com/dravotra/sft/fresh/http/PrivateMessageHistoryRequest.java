/*
 * Requests message history at a fixed path with the inherited method; String.format has no
 * arguments here and returns the path unchanged.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class PrivateMessageHistoryRequest extends ApiRequest {

    @Override
    public String getPath() {
        return String.format("/private_messages/history");
    }

    @Override
    public Class getResponseClass() {
        return PrivateMessageHistoryResponse.class;
    }
}
