/*
 * Response type whose parse step reads nothing from the body; it only logs a warning when the body
 * is null or empty, and otherwise does nothing.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class EmptyBodyResponse extends BaseResponse {

    private static final String TAG = EmptyBodyResponse.class.getSimpleName();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        }
    }
}
