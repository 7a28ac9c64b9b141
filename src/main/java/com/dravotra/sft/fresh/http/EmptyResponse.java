/*
 * Response type whose parse step does nothing, so the body goes unread.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;

public class EmptyResponse extends BaseResponse {

    @Override
    public void parseResponseBody() {

    }

}
