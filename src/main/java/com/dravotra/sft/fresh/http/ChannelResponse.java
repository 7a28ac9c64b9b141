/*
 * Reads the blacklist flag from the channel check reply.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelResponse extends BaseResponse {

  private static final String TAG = ChannelResponse.class.getSimpleName();

  /**
   * Stays false unless the body is a JSON object whose blacklist value is true. optBoolean gives
   * false for a missing key, and an empty or malformed body leaves the default.
   */
  private boolean blacklist;

  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        this.blacklist = new JSONObject(getBody()).optBoolean("blacklist");
      } catch (JSONException e) {
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }

  public boolean isBlacklist() {
    return blacklist;
  }
}
