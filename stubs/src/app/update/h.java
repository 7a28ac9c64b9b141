package app.update;

import org.json.JSONObject;

/**
 * Stand-in for the update SDK's upload request (app.update.h), which no registry serves: b() the
 * HTTP method (field c, POST unless changed), c() the JSON body, d() the url.
 */
public abstract class h {

	protected String c = "POST";

	public abstract String b();

	public abstract JSONObject c();

	public abstract String d();
}
