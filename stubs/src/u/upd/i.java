package u.upd;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dravotra.sft.fresh.http.volley.VoServerConfig;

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
			HttpURLConnection connection = (HttpURLConnection) new URL(VoServerConfig.resolve(url)).openConnection();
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
	 * What a client sends: a url and a JSON body, the app's package and version.
	 */
	public static class Request {

		protected String url;

		private final JSONObject body = new JSONObject();

		public Request(Context context) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				body.put("package", context.getPackageName());
				body.put("version_code", info.versionCode);
				body.put("version", info.versionName);
			} catch (Exception e) {
				android.util.Log.w("u.upd", "package info", e);
			}
		}

		public void a(String url) {
			this.url = url;
		}

		public JSONObject body() {
			return body;
		}
	}
}
