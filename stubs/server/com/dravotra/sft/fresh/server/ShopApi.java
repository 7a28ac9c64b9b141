package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Shop bootstrap and the shop's other hosts: shop enter (api_key, secret_key), channel check,
 * configurations, device infos, location, ads, pay records and the Alipay order sign, express
 * tracking.
 */
class ShopApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		String first = String.valueOf(c.part(0)); // "null" for the express host's root path
		if (first.equals("api") && !"shops".equals(c.part(1))) { // the update SDKs' /api/check_app_update, /api/report
			new UpdateApi().handle(c);
		} else if (first.equals("api")) { // GET /api/shops/enter_v2?device_id&channel
			c.need("device_id");
			JsonObject shop = s.find("shops", "channel", c.query("channel"));
			c.reply(Store.open(shop != null ? shop : s.list("shops").get(0), "id", "channel"));
		} else if (first.equals("channels")) { // GET /channels/check?api_key&channel
			shop(c);
			boolean blacklisted = false;
			for (JsonObject row : s.list("blacklist")) {
				blacklisted |= Store.str(row, "channel").equals(c.query("channel"));
			}
			JsonObject json = new JsonObject();
			json.addProperty("blacklist", blacklisted);
			c.reply(json);
		} else if (first.equals("configurations")) {
			JsonObject json = new JsonObject();
			if ("weixin_relate".equals(c.part(1))) {
				json.add("configurations", s.object("weixin"));
			} else {
				json.add("configurations", array(s, "configurations", "id"));
			}
			c.reply(json);
		} else if (first.equals("device_infos")) { // POST, signed
			c.checkSign();
			shop(c);
			JsonObject info = c.object("device_info").deepCopy();
			info.addProperty("device_id", c.need("device_id"));
			c.reply(201, s.add("device_infos", info));
		} else if (first.equals("advertising_wall")) {
			shop(c);
			JsonObject json = new JsonObject();
			json.add("advertisements", array(s, "advertisements", "clicks"));
			json.add("tactics", array(s, "tactics"));
			c.reply(json);
		} else if (first.equals("adsenses")) {
			JsonObject json = new JsonObject();
			json.add("adsenses", array(s, "adsenses"));
			c.reply(json);
		} else if (first.equals("advertisements")) { // PUT /advertisements/{id}?api_key&action&device_id
			shop(c);
			JsonObject ad = c.found("advertisements", c.part(1));
			ad.addProperty("clicks", ad.get("clicks").getAsInt() + 1);
			c.reply(Store.open(ad, "clicks"));
		} else if (first.equals("report")) { // PUT /report?api_key
			shop(c);
			JsonObject report = new JsonObject();
			report.addProperty("api_key", c.query("api_key"));
			c.reply(s.add("app_reports", report));
		} else if (first.equals("pay")) {
			pay(c, s);
		} else if (first.equals("Common")) { // GET /Common/Location/getCurrentLocation
			c.reply(s.object("location"));
		} else {
			express(c, s);
		}
	}

	/** The shop whose api_key the call carries (query, body or APIKey header): else 401. */
	static JsonObject shop(Call c) {
		JsonObject shop = c.store().find("shops", "api_key", c.query("api_key", c.header("APIKey")));
		if (shop == null) {
			throw new Call.Fail(401, "api_key error");
		}
		return shop;
	}

	static JsonArray array(Store s, String table, String... hidden) {
		JsonArray array = new JsonArray();
		for (JsonObject row : s.list(table)) {
			array.add(Store.open(row, hidden));
		}
		return array;
	}

	/** /pay/index.php/Home/PayRecord/logs?order_num and POST /pay/index.php/Home/AlipayQuick/rsa. */
	private void pay(Call c, Store s) throws Exception {
		if ("rsa".equals(c.part(4))) {
			String data = c.need("data");
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((data + Store.str(s.list("shops").get(0), "secret_key")).getBytes(StandardCharsets.UTF_8));
			JsonObject json = new JsonObject();
			json.addProperty("rsa", Base64.getEncoder().encodeToString(digest));
			c.reply(json);
			return;
		}
		String number = c.need("order_num");
		JsonObject json = new JsonObject();
		json.add("alipay_quick", new JsonArray());
		for (JsonObject payment : s.list("payments")) {
			if (Store.str(payment, "order_num").equals(number)) {
				String type = Store.str(payment, "type");
				if (!json.has(type)) {
					json.add(type, new JsonArray());
				}
				json.getAsJsonArray(type).add(Store.open(payment, "id", "type", "order_num"));
			}
		}
		c.reply(json);
	}

	/** GET /?id&type=json&com&nu: the trace of the order sent with that express number. */
	private void express(Call c, Store s) throws Exception {
		String number = c.need("nu");
		JsonObject json = new JsonObject();
		JsonArray data = new JsonArray();
		for (JsonObject order : s.list("orders")) {
			if (number.equals(Store.str(order, "express_number"))) {
				data.add(trace(Store.str(order, "created_at"), "订单已下，等待确认"));
				data.add(trace(Store.str(order, "shipped_at"), Store.str(order, "express_company") + " 已揽收"));
				json.addProperty("expTextName", Store.str(order, "express_company"));
			}
		}
		json.addProperty("status", data.size() > 0 ? "1" : "0");
		json.addProperty("errCode", data.size() > 0 ? "0" : "2");
		json.addProperty("message", data.size() > 0 ? "" : "单号不存在");
		json.add("data", data);
		json.addProperty("mailNo", number);
		json.addProperty("exSpellName", c.query("com", ""));
		json.addProperty("update", Store.now());
		json.addProperty("ord", "ASC");
		c.reply(json);
	}

	private static JsonObject trace(String time, String context) {
		JsonObject step = new JsonObject();
		step.addProperty("time", time);
		step.addProperty("context", context);
		return step;
	}
}
