/*
 * Parses the "tabs" array of a JSON body into CategoryTag objects. Each parse refills one list,
 * which getTabs returns directly.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabsResponse extends BaseResponse {
  
  private static final String TAG = TabsResponse.class.getSimpleName();
  
  /**
   * Created once and only cleared, so a list a caller already holds shows later parses.
   */
  private List<CategoryTag> tabs = new ArrayList<CategoryTag>();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Clearing follows a successful parse, so a malformed body keeps the previous tabs. A
        // missing "tabs" key leaves the list empty.
        this.tabs.clear();
        JSONArray jsonTabs = body.optJSONArray("tabs");
        if (jsonTabs != null) {
          for (int i = 0; i < jsonTabs.length(); i++) {
            // A non-object element gives null, which is passed to the CategoryTag constructor as
            // is.
            JSONObject jsonTab = jsonTabs.optJSONObject(i);
            CategoryTag tab = new CategoryTag(jsonTab);
            this.tabs.add(tab);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public List<CategoryTag> getTabs() {
    return tabs;
  }
}
