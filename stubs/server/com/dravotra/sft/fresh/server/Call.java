package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stub server: its method, path parts (after /v2), query, body (JSON, form or
 * multipart), and the ways to answer it.
 */
public class Call {

	/** Ends a call with {"error": message} and the given status. */
	public static class Fail extends RuntimeException {
		public final int status;

		public Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public final String method;

	/** The path after /v2, as the app signs it, e.g. /nodes/3/join. */
	public final String apiPath;

	public final String[] path;

	private final HttpExchange exchange;

	private final Store store;

	private final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();

	private final byte[] raw;

	/** Multipart fields (last bracket part of the name -> value) and file names, in order. */
	private final List<String[]> parts = new ArrayList<String[]>();

	private JsonObject body;

	/** Why the request can't be read, or null. */
	String bad;

	/** The status answered, 0 before. */
	int status;

	Call(HttpExchange exchange, Store store) throws IOException {
		this.exchange = exchange;
		this.store = store;
		method = exchange.getRequestMethod();
		String p = exchange.getRequestURI().getRawPath();
		apiPath = p.startsWith("/v2/") ? p.substring(3) : p;
		String trimmed = apiPath.replaceAll("^/+|/+$", "");
		path = trimmed.isEmpty() ? new String[0] : trimmed.split("/");
		raw = exchange.getRequestBody().readAllBytes();
		parseForm(exchange.getRequestURI().getRawQuery());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String text = new String(raw, StandardCharsets.UTF_8).trim();
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(type.substring(type.indexOf("boundary=") + 9));
		} else if (text.startsWith("{")) {
			// The app labels some JSON bodies as forms, so the body itself decides.
			try {
				body = JsonParser.parseString(text).getAsJsonObject();
			} catch (RuntimeException e) {
				bad = "body is not JSON: " + e.getMessage();
			}
		} else if (!text.isEmpty()) {
			parseForm(text);
		}
		if (body == null) {
			body = new JsonObject();
		}
	}

	private void parseForm(String text) throws UnsupportedEncodingException {
		if (text == null) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (pair.isEmpty()) {
				continue;
			}
			try {
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				query.computeIfAbsent(name, k -> new ArrayList<String>()).add(value);
			} catch (IllegalArgumentException e) {
				bad = "bad query: " + pair;
			}
		}
	}

	private void parseMultipart(String boundary) {
		String all = new String(raw, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String value = part.substring(split + 4).replaceAll("\r\n$", "");
			String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			if (head.contains("filename=\"")) {
				parts.add(new String[] { "image", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") });
			} else {
				value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				parts.add(new String[] { name.replaceAll(".*\\[([^\\]]*)\\]$", "$1"), value });
			}
		}
	}

	public Store store() {
		return store;
	}

	// ## Reading the request

	/** A query or form value, else a multipart field, else a top-level body value; null if absent. */
	public String query(String name) {
		List<String> values = query.get(name);
		if (values != null) {
			return values.get(0);
		}
		for (String[] part : parts) {
			if (part[0].equals(name)) {
				return part[1];
			}
		}
		JsonElement e = body.get(name);
		return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
	}

	public String query(String name, String orElse) {
		String value = query(name);
		return value == null || value.isEmpty() ? orElse : value;
	}

	public String header(String name) {
		return exchange.getRequestHeaders().getFirst(name);
	}

	/** Every value of a repeated query name such as ids[]. */
	public List<String> queries(String name) {
		List<String> values = query.get(name);
		return values == null ? new ArrayList<String>() : values;
	}

	/** A value that must be there: else 422. */
	public String need(String name) {
		String value = query(name);
		if (value == null || value.isEmpty()) {
			throw new Fail(422, name + " is missing");
		}
		return value;
	}

	/** Where each uploaded file is served, in order: img/upload_NAME.png, a path on this server ("@/" makes it an address). */
	public List<String> uploads() {
		List<String> files = new ArrayList<String>();
		for (String[] part : parts) {
			if (part[0].equals("image")) {
				files.add("img/upload_" + part[1].replaceAll("\\.\\w+$", "") + ".png");
			}
		}
		return files;
	}

	public JsonObject body() {
		return body;
	}

	/** An object in the body (e.g. "member"); an empty one if absent. */
	public JsonObject object(String name) {
		JsonElement e = body.get(name);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	public int intQuery(String name, int orElse) {
		try {
			return Integer.parseInt(query(name, "" + orElse));
		} catch (NumberFormatException e) {
			throw new Fail(422, name + " is not a number");
		}
	}

	// ## Sign and member checks

	/**
	 * The "name=value" pairs the app signs for this call: every plain value of the body (nested
	 * objects included, keys as their last name), the query, or the multipart fields, sign left out.
	 */
	public List<String> signedPairs() {
		List<String> pairs = new ArrayList<String>();
		flatten(body, pairs);
		for (Map.Entry<String, List<String>> e : query.entrySet()) {
			for (String value : e.getValue()) {
				pairs.add(e.getKey() + "=" + value);
			}
		}
		for (String[] part : parts) {
			pairs.add(part[0] + "=" + part[1]);
		}
		pairs.removeIf(pair -> pair.startsWith("sign="));
		return pairs;
	}

	private static void flatten(JsonObject object, List<String> pairs) {
		for (Map.Entry<String, JsonElement> e : object.entrySet()) {
			if (e.getValue().isJsonObject()) {
				flatten(e.getValue().getAsJsonObject(), pairs);
			} else if (e.getValue().isJsonPrimitive()) {
				pairs.add(e.getKey() + "=" + e.getValue().getAsString());
			}
		}
	}

	/** Checks the sign with the pairs of this call plus extra ones (path ids the app also signs). */
	public void checkSign(String... extra) {
		List<String> pairs = signedPairs();
		Collections.addAll(pairs, extra);
		checkSign(pairs);
	}

	/** The sign must be md5(method + path + sorted pairs joined + secret) for a secret the shop gave. */
	public void checkSign(List<String> pairs) {
		String sign = query("sign");
		List<String> sorted = new ArrayList<String>(pairs);
		Collections.sort(sorted);
		String text = method + apiPath + String.join("", sorted);
		for (JsonObject shop : store.list("shops")) {
			if (md5(text + shop.get("secret_key").getAsString()).equals(sign)) {
				return;
			}
		}
		throw new Fail(401, "sign error");
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The member with this id and password: else 401. */
	public JsonObject member(String id, String password) {
		JsonObject member = store.find("members", id);
		if (member == null || password == null || !password.equals(Store.str(member, "password"))) {
			throw new Fail(401, "会员验证失败");
		}
		return member;
	}

	// ## Answers

	public void reply(JsonElement json) throws IOException {
		reply(200, json);
	}

	/** Sends json; "@/..." strings (images, links) become addresses on this server. */
	public void reply(int status, JsonElement json) throws IOException {
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		String text = json.toString().replace("\"@/", "\"" + base);
		reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	public void reply(int status, String type, byte[] data) throws IOException {
		this.status = status;
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		if (data.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(data);
			}
		}
	}

	/** One page (page, per_page) of items under key, with the X-Total-Pages header. */
	public void page(String key, List<JsonObject> items) throws IOException {
		int perPage = Math.max(1, intQuery("per_page", 10));
		int page = Math.max(1, intQuery("page", 1));
		exchange.getResponseHeaders().set("X-Total-Pages", "" + Math.max(1, (items.size() + perPage - 1) / perPage));
		JsonArray array = new JsonArray();
		for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
			array.add(items.get(i));
		}
		JsonObject json = new JsonObject();
		json.add(key, array);
		reply(json);
	}

	/** The path part at index as a number-like id, or null. */
	public String part(int index) {
		return path.length > index ? path[index] : null;
	}

	public Fail notFound() {
		return new Fail(404, "not found: " + apiPath);
	}

	/** The row of table with this id: else 404. */
	public JsonObject found(String table, String id) {
		JsonObject row = store.find(table, id);
		if (row == null) {
			throw notFound();
		}
		return row;
	}
}
