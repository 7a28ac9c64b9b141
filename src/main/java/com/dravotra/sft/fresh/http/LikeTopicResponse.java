/*
 * Parses a like reply, which must be a single JSON object, into a Topic that getTopic returns.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.model.Topic;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class LikeTopicResponse extends BaseResponse {

    private static final String TAG = LikeTopicResponse.class.getSimpleName();
    
    /**
     * Null until a non-empty, valid JSON body has been parsed. An empty or malformed body leaves
     * it null.
     */
    private Topic topic = null;

    @Override
    public void parseResponseBody() {

        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(getBody());
                topic = new Topic(json);
            } catch (JSONException e) {
                // Errors are only logged and not rethrown, so a null from getTopic is the only
                // sign of failure.
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    public Topic getTopic() {
        return topic;
    }

}
