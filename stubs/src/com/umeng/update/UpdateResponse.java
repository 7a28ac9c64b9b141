package com.umeng.update;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update SDK's answer, which no registry serves: what the update server
 * said about the newest version.
 */
public class UpdateResponse {

	public boolean hasUpdate;

	public String version;

	public String updateLog;

	public String path;

	UpdateResponse(JSONObject json) {
		hasUpdate = json.optBoolean("update");
		version = json.optString("version");
		updateLog = json.optString("update_log");
		path = json.optString("path");
	}
}
