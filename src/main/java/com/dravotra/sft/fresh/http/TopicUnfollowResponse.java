/*
 * Parses the unfollow reply body as a single Topic.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicUnfollowResponse extends BaseResponse {
  
  private static final String TAG = TopicUnfollowResponse.class.getSimpleName();
  
  /**
   * Stays null when the body is empty or is not a JSON object.
   */
  private Topic topic = null;


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        this.topic = new Topic(body);
      } catch (JSONException e) {
        // The failure is both printed and logged. Parsing then ends with topic still null.
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
}
