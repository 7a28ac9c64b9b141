/*
 * Reads the result of posting a group reply. It yields either an error string or a TopicReply
 * built from the whole body.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupReplyResponse extends BaseResponse {
  
  private static final String TAG = GroupReplyResponse.class.getSimpleName();
  
  private TopicReply reply;
  
  private String error;


  @Override
  public void parseResponseBody() {
    // An empty body leaves both reply and error null.
    if (TextUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // optString gives "" when "error" is absent, which counts as success, and the body becomes
        // a TopicReply. A non-empty error leaves reply null.
        error = body.optString("error");
        if (TextUtils.isEmpty(error)) {
          reply = new TopicReply(body);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public TopicReply getReply() {
    return reply;
  }
  
  
  public String getError() {
    return error;
  }
}
