package u.upd;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the update SDK's HTTP client base (u.upd.i), which no registry serves. a(userAgent)
 * gives a client that posts a request's JSON body to its url (on the fresh.server host when that
 * is set) and builds the answer from the JSON the server sends back.
 */
public class i {

	protected Client a(String userAgent) {
		return new Client(userAgent);
	}

	public static class Client {

		private final String userAgent;

		public Client(String userAgent) {
			this.userAgent = userAgent;
		}

		/**
		 * The answer as a new type(JSONObject), or null when the server can't be reached or
		 * answers other than 200 with JSON.
		 */
		public <T> T a(Request request, Class<T> type) {
			try {
				return type.getConstructor(JSONObject.class).newInstance(post(request.url, "POST", request.body()));
			} catch (Exception e) {
				android.util.Log.w("u.upd", "request to " + request.url + " failed: " + e);
				return null;
			}
		}

		public JSONObject post(String url, String method, JSONObject body) throws Exception {
			HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod(method);
			connection.setRequestProperty("User-Agent", userAgent);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != 200) {
				throw new Exception("server answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				data.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(data.toString("UTF-8"));
		}
	}

	/**
	 * url on the server the system property fresh.server names (scheme, host and port replaced),
	 * when it is set.
	 */
	static String resolve(String url) {
		String server = System.getProperty("fresh.server");
		int start = url.indexOf("://");
		if (server == null || server.isEmpty() || start < 0) {
			return url;
		}
		int end = url.indexOf('/', start + 3);
		return server + (end < 0 ? "" : url.substring(end));
	}

	/**
	 * What a client sends: a url and a JSON body.
	 */
	public abstract static class Request {

		protected String url;

		public void a(String url) {
			this.url = url;
		}

		public abstract JSONObject body();
	}
}
