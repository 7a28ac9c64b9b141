/*
 * Parses a topic reply that may carry an error field instead. A Topic is built only when no error
 * text is present.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.model.Topic;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;

public class TopicWithErrorResponse extends BaseResponse {

    private static final String TAG = TopicWithErrorResponse.class.getSimpleName();
    
    private Topic topic = null;

    /**
     * Null if the body was empty or not valid JSON. After a successful parse it holds the error
     * text, or an empty string when there is no error key.
     */
    private String errorMessage;
    @Override
    public void parseResponseBody() {

        if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(getBody());
                errorMessage = json.optString("error");
                // A body such as {"error":"gone"} sets the message and leaves topic null. A body
                // with no error key builds a Topic from the whole object.
                if(TextUtils.isEmpty(errorMessage)){
                    topic = new Topic(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    public Topic getTopic() {
        return topic;
    }

}
