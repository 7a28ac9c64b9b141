package app.update;

import org.json.JSONObject;

/**
 * Stand-in for the update SDK's check answer, which no registry serves: {"update": true} means a
 * newer version exists.
 */
public class UpdateResult {

	public enum Status {
		YES, NO, FAIL
	}

	public Status status;

	public UpdateResult(JSONObject json) {
		status = json.optBoolean("update") ? Status.YES : Status.NO;
	}
}
