package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsResponse extends BaseResponse {

    private static final String TAG = TagsResponse.class.getSimpleName();

    private List<String> categories;

    public TagsResponse() {
        categories = new ArrayList<String>();
    }

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                // Cleared before the JSON parse, so an invalid body leaves the list empty, not
                // stale. An empty body skips this and keeps the old tags.
                categories.clear();
                JSONObject jsonObject = new JSONObject(getBody());
                JSONArray array = jsonObject.optJSONArray("categories");
                if (array != null) {
                    for(int i=0;i<array.length();i++){
                        // Each entry is read as a string; on a JSONException the tags read so far
                        // are kept.
                        String category = array.getString(i);
                        categories.add(category);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public List<String> getCategories() {
        return categories;
    }

}
