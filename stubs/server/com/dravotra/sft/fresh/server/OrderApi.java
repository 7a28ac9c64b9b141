package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Carts (a device's whole cart, shelf check), orders (totals from the shop's prices, shipping and
 * coupon; cancel, delete, comments) and coupons.
 */
class OrderApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		String first = c.part(0);
		if (first.equals("carts")) {
			cart(c, c.store());
		} else if (first.equals("coupons")) { // GET /coupons?api_key&device_id&page&per_page
			ShopApi.shop(c);
			String device = c.need("device_id");
			List<JsonObject> coupons = new ArrayList<JsonObject>();
			for (JsonObject coupon : c.store().list("coupons")) {
				if (Store.bool(coupon, "enabled") && !c.store().set("coupon_uses").contains(device + "/" + Store.str(coupon, "id"))) {
					coupons.add(coupon);
				}
			}
			c.page("coupons", coupons);
		} else if (c.part(1) == null) {
			if (c.method.equals("POST")) {
				create(c, c.store());
			} else { // GET /orders?device_id&page&per_page, newest first
				List<JsonObject> orders = new ArrayList<JsonObject>();
				for (JsonObject order : c.store().list("orders")) {
					if (Store.str(order, "device_id").equals(c.need("device_id"))) {
						orders.add(0, view(order));
					}
				}
				c.page("orders", orders);
			}
		} else {
			order(c, c.store());
		}
	}

	/** POST /carts replaces the device's cart; GET /carts?device_id; POST /carts/shelves {ids}. */
	private void cart(Call c, Store s) throws Exception {
		if ("shelves".equals(c.part(1))) {
			JsonArray products = new JsonArray();
			if (!c.body().has("ids")) {
				throw new Call.Fail(422, "ids is missing");
			}
			for (JsonElement id : c.body().getAsJsonArray("ids")) {
				JsonObject product = s.find("products", id.getAsString());
				JsonObject json = product == null ? new JsonObject() : CatalogApi.view(product);
				json.addProperty("id", id.getAsString());
				json.addProperty("deleted", product == null);
				products.add(json);
			}
			JsonObject json = new JsonObject();
			json.add("products", products);
			c.reply(json);
			return;
		}
		String device = c.need("device_id");
		JsonObject cart = s.find("carts", "device_id", device);
		if (c.method.equals("POST")) {
			c.checkSign();
			ShopApi.shop(c);
			if (cart == null) {
				cart = new JsonObject();
				cart.addProperty("device_id", device);
				s.add("carts", cart);
			}
			cart.add("line_items", lines(c, s, c.object("cart")));
			c.reply(201, Store.open(cart, "device_id"));
		} else {
			JsonObject json = new JsonObject();
			json.add("line_items", cart == null ? new JsonArray() : cart.get("line_items"));
			c.reply(json);
		}
	}

	/** The line_items_attributes of holder as line items: product and SKU as the shop has them. */
	private static JsonArray lines(Call c, Store s, JsonObject holder) {
		JsonArray lines = new JsonArray();
		JsonObject attributes = holder.getAsJsonObject("line_items_attributes");
		for (Map.Entry<String, JsonElement> e : attributes == null ? Collections.<Map.Entry<String, JsonElement>>emptySet()
				: attributes.entrySet()) {
			JsonObject item = e.getValue().getAsJsonObject();
			JsonObject product = s.find("products", Store.str(item, "product_id"));
			JsonObject sku = null;
			for (JsonElement prop : product == null ? new JsonArray() : product.getAsJsonArray("product_props")) {
				sku = Store.str(prop.getAsJsonObject(), "id").equals(Store.str(item, "product_prop_id")) ? prop.getAsJsonObject() : sku;
			}
			int quantity = (int) Store.num(item, "quantity");
			if (sku == null || quantity < 1) {
				throw new Call.Fail(422, "商品不存在: " + item);
			}
			JsonObject line = CatalogApi.view(product);
			line.remove("product_props");
			for (Map.Entry<String, JsonElement> p : sku.entrySet()) {
				line.add(p.getKey(), p.getValue());
			}
			line.addProperty("id", lines.size() + 1);
			line.addProperty("product_id", Store.str(product, "id"));
			line.addProperty("product_prop_id", Store.str(sku, "id"));
			line.addProperty("sale_price", Store.num(sku, "retail_price"));
			line.addProperty("quantity", quantity);
			line.addProperty("commented", false);
			lines.add(line);
		}
		return lines;
	}

	/** POST /orders: the total is the shop's prices times quantities, plus shipping, less the coupon. */
	private void create(Call c, Store s) throws Exception {
		c.checkSign();
		ShopApi.shop(c);
		String device = c.need("device_id");
		JsonObject form = c.object("order");
		for (String key : new String[] { "name", "phone", "shipping_address" }) {
			if (Store.str(form, key).isEmpty()) {
				throw new Call.Fail(422, key + " is missing");
			}
		}
		JsonArray lines = lines(c, s, form);
		double goods = 0;
		for (JsonElement line : lines) {
			JsonObject item = line.getAsJsonObject();
			if (Store.bool(item, "out_of_stock")) {
				throw new Call.Fail(422, Store.str(item, "title") + " 已售完");
			}
			goods += Store.num(item, "sale_price") * Store.num(item, "quantity");
		}
		if (lines.size() == 0) {
			throw new Call.Fail(422, "没有商品");
		}
		int payType = (int) Store.num(form, "pay_type");
		String prefix = payType == 1 ? "cash" : "online";
		double shipping = goods >= Double.parseDouble(config(s, prefix + "_free_shipping_conditione")) ? 0
				: Double.parseDouble(config(s, prefix + "_shipping_fee"));
		double discount = 0;
		String couponId = c.query("coupon");
		if (couponId != null && !couponId.isEmpty()) {
			JsonObject coupon = s.find("coupons", couponId);
			if (coupon == null || !Store.bool(coupon, "enabled") || !s.set("coupon_uses").add(device + "/" + couponId)) {
				throw new Call.Fail(422, "优惠券不可用");
			}
			if (Store.num(coupon, "condition") != 4 || goods >= Store.num(coupon, "additional_condition")) {
				int category = (int) Store.num(coupon, "category");
				double money = Store.num(coupon, "money");
				discount = category == 9 ? money : category == 8 ? goods * (1 - money / 10) : category == 1 ? Math.min(money, shipping) : 0;
			}
		}
		JsonObject order = new JsonObject();
		order.addProperty("device_id", device);
		order.addProperty("name", Store.str(form, "name"));
		order.addProperty("pay_type", payType);
		order.addProperty("total", Math.max(0, Math.round((goods + shipping - discount) * 100) / 100.0));
		order.addProperty("shipping_charge", shipping);
		order.addProperty("payment_total", 0);
		order.addProperty("payment_state", payType == 1 ? "credit_owed" : "balance_due");
		order.addProperty("state", "订单已下，等待确认");
		order.addProperty("express_number", "");
		order.addProperty("express_company", "");
		order.addProperty("operation_code", 1);
		order.addProperty("commented", false);
		order.addProperty("comment", Store.str(form, "comment"));
		JsonObject consignee = new JsonObject();
		consignee.addProperty("name", Store.str(form, "name"));
		consignee.addProperty("phone", Store.str(form, "phone"));
		consignee.addProperty("address", Store.str(form, "shipping_province") + Store.str(form, "shipping_city")
				+ Store.str(form, "shipping_district") + Store.str(form, "shipping_address"));
		order.add("consignee", consignee);
		order.add("line_items", lines);
		s.add("orders", order);
		order.addProperty("number", String.format("F%08d", order.get("id").getAsInt()));
		for (JsonObject cart : s.list("carts")) {
			if (Store.str(cart, "device_id").equals(device)) {
				cart.add("line_items", new JsonArray());
			}
		}
		c.reply(201, view(order));
	}

	/** A configuration value (shipping fees, the order phone), "0" if the shop has none. */
	private static String config(Store s, String name) {
		JsonObject row = s.find("configurations", "name", name);
		return row == null ? "0" : Store.str(row, "value");
	}

	static JsonObject view(JsonObject order) {
		return Store.open(order, "device_id", "shipped_at");
	}

	/** GET, DELETE /orders/{id}?device_id and POST /orders/{id}[/line_items/{lid}]/comments. */
	private void order(Call c, Store s) throws Exception {
		JsonObject order = s.find("orders", c.part(1));
		if (order == null || !Store.str(order, "device_id").equals(c.need("device_id"))) {
			throw c.notFound();
		}
		if (c.method.equals("GET")) {
			JsonObject json = view(order);
			json.addProperty("phone_number", config(s, "phone_number_to_confirm_order"));
			json.addProperty("message_content", "您的订单" + Store.str(order, "number") + Store.str(order, "state"));
			c.reply(json);
		} else if (c.method.equals("DELETE")) {
			int code = (int) Store.num(order, "operation_code");
			if (code == 1) {
				order.addProperty("state", "订单已取消");
				order.addProperty("operation_code", 2);
			} else if (code == 2) {
				s.remove("orders", order);
			} else {
				throw new Call.Fail(422, "订单不能取消");
			}
			c.reply(view(order));
		} else {
			comment(c, s, order);
		}
	}

	/** An express rating sets the order's commented; a product rating its line's, and adds a trade. */
	private void comment(Call c, Store s, JsonObject order) throws Exception {
		JsonObject comment = c.object("comment");
		int score = (int) Store.num(comment, "score");
		List<String> pairs = c.signedPairs();
		pairs.removeIf(pair -> pair.startsWith("score="));
		Collections.addAll(pairs, "score=" + score, "id=" + c.part(1));
		String lineId = c.part(3);
		if (lineId != null) {
			pairs.add("line_item_id=" + lineId);
		}
		c.checkSign(pairs);
		JsonObject target = order;
		for (JsonElement line : order.getAsJsonArray("line_items")) {
			target = Store.str(line.getAsJsonObject(), "id").equals(lineId) ? line.getAsJsonObject() : target;
		}
		if (lineId != null && target == order) {
			throw c.notFound();
		}
		if (Store.bool(target, "commented") || score < 1 || score > 5) {
			throw new Call.Fail(422, Store.bool(target, "commented") ? "已评价" : "score must be 1 to 5");
		}
		target.addProperty("commented", true);
		if (lineId != null) {
			JsonObject trade = new JsonObject();
			trade.addProperty("product_id", Store.str(target, "product_id"));
			trade.addProperty("province", Store.str(order.getAsJsonObject("consignee"), "address"));
			JsonObject text = new JsonObject();
			text.addProperty("nick", Store.str(order, "name"));
			text.addProperty("content", Store.str(comment, "content"));
			text.addProperty("product_quality_score", score);
			text.addProperty("created_at", Store.now());
			trade.add("comment", text);
			s.add("trades", trade);
		}
		c.reply(201, view(order));
	}
}
