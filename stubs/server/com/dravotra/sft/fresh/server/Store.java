package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The stub server's in-memory state: tables of JSON objects (products, orders, topics, ...) seeded
 * from stubs/server/seed.json, plus sets and maps of relations (follows, likes, captchas). Strings
 * starting "@/" are addresses on the server (see Call.reply).
 */
public class Store {

	public static final String SEED = "stubs/server/seed.json";

	private final JsonObject data;

	/** Named sets of relations, e.g. follows holds "deviceId/topicId". */
	private final Map<String, Set<String>> sets = new HashMap<String, Set<String>>();

	/** The captcha last sent to each phone (no SMS: tests read it here). */
	public final Map<String, String> captchas = new HashMap<String, String>();

	public Store(JsonObject data) {
		this.data = data;
	}

	public static Store seeded() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
		return new Store(JsonParser.parseString(text).getAsJsonObject());
	}

	/** A seed object that is not a table, e.g. "weixin". */
	public JsonObject object(String name) {
		return data.getAsJsonObject(name);
	}

	/** The live rows of a table; an empty table is created on first use. */
	public List<JsonObject> list(String table) {
		if (!data.has(table)) {
			data.add(table, new JsonArray());
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(table)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	public JsonObject find(String table, String id) {
		return find(table, "id", id);
	}

	/** The first row of table whose key is value, or null. */
	public JsonObject find(String table, String key, String value) {
		for (JsonObject row : list(table)) {
			if (str(row, key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Tables whose times the app reads with an RFC 822 offset ("+0800", TimeUtils.formatTimeline);
	 * the others it reads with "+08:00".
	 */
	private static final Set<String> TIMELINE_TABLES = new HashSet<String>(
			java.util.Arrays.asList("topics", "replies", "shopping_lists", "messages"));

	/** Adds row with the next id and, if it has none, the time now as created_at. */
	public JsonObject add(String table, JsonObject row) {
		long id = 0;
		for (JsonObject r : list(table)) {
			id = Math.max(id, r.get("id").getAsLong());
		}
		row.addProperty("id", id + 1);
		if (!row.has("created_at")) {
			row.addProperty("created_at", TIMELINE_TABLES.contains(table) ? now().replace("+08:00", "+0800") : now());
		}
		data.getAsJsonArray(table).add(row);
		return row;
	}

	public void remove(String table, JsonObject row) {
		data.getAsJsonArray(table).remove(row);
	}

	public Set<String> set(String name) {
		return sets.computeIfAbsent(name, k -> new HashSet<String>());
	}

	/**
	 * What the shop does when it sends an order off: an express company and number, the state
	 * "已发货" and nothing left to cancel. Tests call it; nothing in the app can.
	 */
	public void ship(String orderId, String company, String number) {
		JsonObject order = find("orders", orderId);
		order.addProperty("express_company", company);
		order.addProperty("express_number", number);
		order.addProperty("state", "已发货");
		order.addProperty("operation_code", 0);
		order.addProperty("shipped_at", now());
	}

	public static String now() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'");
		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return format.format(new Date());
	}

	public static String str(JsonObject row, String key) {
		JsonElement e = row.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	public static double num(JsonObject row, String key) {
		JsonElement e = row.get(key);
		return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
	}

	public static boolean bool(JsonObject row, String key) {
		JsonElement e = row.get(key);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	/** A copy of row without the keys only the server keeps (device_id, password, ...). */
	public static JsonObject open(JsonObject row, String... hidden) {
		JsonObject copy = row.deepCopy();
		for (String key : hidden) {
			copy.remove(key);
		}
		return copy;
	}
}
