/*
 * Parses the node-list reply. Each element of the top-level "nodes" array becomes a Group appended
 * to a list that this response owns and hands out.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNodesResponse extends BaseResponse {
	private static final String TAG = GetNodesResponse.class.getSimpleName();

	/**
	 * Raw list of Group objects. getNodes returns this same instance, so a later parse changes
	 * what callers already hold.
	 */
	private List nodes;

	public GetNodesResponse() {
		nodes = new ArrayList();
	}

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(getBody());
			// Cleared only after the body has parsed as JSON; an empty or malformed body leaves
			// the previous contents untouched.
			nodes.clear();
			// A missing or non-array "nodes" value leaves the list empty instead of failing.
			JSONArray nodesArray = jsonObject.optJSONArray("nodes");
			if (nodesArray != null) {
				for (int i = 0; i < nodesArray.length(); i++) {
					JSONObject nodeJson = nodesArray.optJSONObject(i);
					Group group = new Group(nodeJson);
					nodes.add(group);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
		}
	}

	public List getNodes() {
		return nodes;
	}
}
