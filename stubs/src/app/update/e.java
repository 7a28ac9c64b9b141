package app.update;

import org.json.JSONObject;

/**
 * Stand-in for the update SDK's upload callback (app.update.e), which no registry serves: gets
 * the server's answer, or null when the upload failed.
 */
public interface e {

	void a(JSONObject answer);
}
