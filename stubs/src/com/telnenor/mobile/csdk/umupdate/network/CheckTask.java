package com.telnenor.mobile.csdk.umupdate.network;

import org.json.JSONObject;

/**
 * Stand-in for the update SDK's fetch answer (its name notwithstanding), which no registry
 * serves: content is what the server sent.
 */
public class CheckTask {

	public JSONObject content;

	public CheckTask(JSONObject content) {
		this.content = content;
	}
}
