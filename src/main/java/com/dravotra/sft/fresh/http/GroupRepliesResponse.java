/*
 * Parses the "replies" array of a JSON body into GroupReply objects. Each parse refills one list,
 * which getReplies returns directly.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupRepliesResponse extends BaseResponse {
  
  private static final String TAG = GroupRepliesResponse.class.getSimpleName();
  
  /**
   * Created once and only cleared, so a list already handed out reflects later parses.
   */
  private List<GroupReply> replies = new ArrayList<GroupReply>();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Clearing follows a successful parse, so a malformed body keeps the previous replies. A
        // missing "replies" key leaves the list empty.
        this.replies.clear();
        JSONArray jsonReplies = body.optJSONArray("replies");
        if (jsonReplies != null) {
          for (int i = 0; i < jsonReplies.length(); i++)
          {
            // A non-object element becomes null, which is passed to the GroupReply constructor as
            // is.
            JSONObject jasonReply = jsonReplies.optJSONObject(i);
            GroupReply reply = new GroupReply(jasonReply);
            this.replies.add(reply);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public List<GroupReply> getReplies() {
    return replies;
  }
}
