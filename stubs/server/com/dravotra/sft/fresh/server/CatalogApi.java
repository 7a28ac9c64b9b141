package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The catalog: home page, tabs, products (filters, sorts, pages), trades, tags, descriptions. */
class CatalogApi implements StubServer.Api {

	private static final String[] PRICES = { "0-30", "30-100", "100-500" };

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		String first = c.part(0);
		if (first.equals("home")) { // GET /home?api_key&filter&register_date&ver
			ShopApi.shop(c);
			JsonObject json = new JsonObject();
			for (String key : new String[] { "banners", "categories", "submenus", "sections", "brands" }) {
				json.add(key, ShopApi.array(s, key));
			}
			c.reply(json);
		} else if (first.equals("tabs")) {
			JsonObject json = new JsonObject();
			json.add("tabs", ShopApi.array(s, "tabs", "id"));
			c.reply(json);
		} else if (first.equals("descriptions")) { // a product's detail_link: GBK "var desc='...';"
			JsonObject product = c.found("products", c.part(1));
			String text = "var desc='" + Store.str(product, "description").replace("'", "\\'") + "';";
			c.reply(200, "text/javascript; charset=GBK", text.getBytes(Charset.forName("GBK")));
		} else if (first.equals("tags")) {
			tags(c, s);
		} else if (c.part(1) == null) { // GET /products
			c.page("products", products(c, s));
		} else if ("trades".equals(c.part(2))) { // GET /products/{id}/trades?filter(all|rated)
			c.found("products", c.part(1));
			List<JsonObject> trades = new ArrayList<JsonObject>();
			for (JsonObject trade : s.list("trades")) {
				if (Store.str(trade, "product_id").equals(c.part(1))
						&& (!"rated".equals(c.query("filter")) || trade.has("comment"))) {
					trades.add(Store.open(trade, "product_id"));
				}
			}
			c.page("trades", trades);
		} else { // GET /products/{id}
			JsonObject product = c.found("products", c.part(1));
			JsonObject json = view(product);
			JsonArray recommends = new JsonArray();
			for (JsonObject other : s.list("products")) {
				if (other != product && shareTag(product, other)) {
					recommends.add(view(other));
				}
			}
			json.add("recommends", recommends);
			c.reply(json);
		}
	}

	/** A product as the app reads it: images, photos and detail link on this server. */
	static JsonObject view(JsonObject product) {
		JsonObject json = Store.open(product, "tags", "rank", "article_ids", "description");
		String id = Store.str(product, "id");
		JsonObject image = new JsonObject();
		image.addProperty("list", "@/img/p" + id + ".png");
		image.addProperty("grid", "@/img/p" + id + ".png");
		json.add("image", image);
		JsonArray photos = new JsonArray();
		for (int i = 1; i <= 2; i++) {
			JsonObject photo = new JsonObject();
			photo.add("image", new JsonObject());
			photo.getAsJsonObject("image").addProperty("iphone", "@/img/p" + id + "_" + i + ".png");
			photos.add(photo);
		}
		json.add("photos", photos);
		json.addProperty("detail_link", "@/descriptions/" + id);
		return json;
	}

	private static Set<String> tags(JsonObject product) {
		Set<String> tags = new LinkedHashSet<String>();
		for (JsonElement tag : product.getAsJsonArray("tags")) {
			tags.add(tag.getAsString());
		}
		return tags;
	}

	private static boolean shareTag(JsonObject a, JsonObject b) {
		Set<String> tags = tags(a);
		tags.retainAll(tags(b));
		return !tags.isEmpty();
	}

	/** Products matching tag (a tag or part of the title), tags[], price range and article_id. */
	private static List<JsonObject> matching(Call c, Store s) {
		String tag = c.query("tag", "");
		double min = c.intQuery("min_price", 0);
		double max = c.intQuery("max_price", Integer.MAX_VALUE);
		List<JsonObject> products = new ArrayList<JsonObject>();
		for (JsonObject p : s.list("products")) {
			double price = Store.num(p, "retail_price");
			boolean match = tag.isEmpty() || tags(p).contains(tag) || Store.str(p, "title").contains(tag);
			match &= tags(p).containsAll(c.queries("tags[]")) && price >= min && price <= max;
			if (c.query("article_id") != null) {
				match &= p.has("article_ids") && p.getAsJsonArray("article_ids").contains(new JsonPrimitive(c.intQuery("article_id", 0)));
			}
			if (match) {
				products.add(p);
			}
		}
		return products;
	}

	private static List<JsonObject> products(Call c, Store s) {
		List<JsonObject> products = matching(c, s);
		String sort = c.query("sort", "rank");
		Comparator<JsonObject> order;
		if (sort.equals("price")) {
			order = Comparator.comparingDouble(p -> Store.num(p, "retail_price"));
			if ("desc".equals(c.query("order"))) {
				order = order.reversed();
			}
		} else if (sort.equals("newly")) {
			order = Comparator.comparing((JsonObject p) -> Store.str(p, "created_at")).reversed();
		} else if (sort.equals("volume")) {
			order = Comparator.comparingDouble((JsonObject p) -> Store.num(p, "volume")).reversed();
		} else {
			order = Comparator.comparingDouble(p -> Store.num(p, "rank"));
		}
		products.sort(order);
		List<JsonObject> views = new ArrayList<JsonObject>();
		for (JsonObject p : products) {
			views.add(view(p));
		}
		return views;
	}

	/** GET /tags: hot words; GET /tags?tag: the categories, brands and price ranges of its products. */
	private static void tags(Call c, Store s) throws Exception {
		JsonObject json = new JsonObject();
		JsonArray categories = new JsonArray();
		if (c.query("tag") == null) {
			for (JsonObject word : s.list("hot_words")) {
				categories.add(Store.str(word, "word"));
			}
			json.add("categories", categories);
			c.reply(json);
			return;
		}
		Set<String> brandNames = new LinkedHashSet<String>();
		for (JsonObject brand : s.list("brands")) {
			brandNames.add(Store.str(brand, "title"));
		}
		Set<String> cats = new LinkedHashSet<String>();
		Set<String> brands = new LinkedHashSet<String>();
		Set<String> prices = new LinkedHashSet<String>();
		for (JsonObject p : matching(c, s)) {
			for (String tag : tags(p)) {
				(brandNames.contains(tag) ? brands : cats).add(tag);
			}
			for (String range : PRICES) {
				double price = Store.num(p, "retail_price");
				if (price >= Double.parseDouble(range.split("-")[0]) && price < Double.parseDouble(range.split("-")[1])) {
					prices.add(range);
				}
			}
		}
		cats.remove(c.query("tag"));
		json.add("categories", strings(cats));
		json.add("brands", strings(brands));
		json.add("prices", strings(prices));
		c.reply(json);
	}

	static JsonArray strings(Iterable<String> values) {
		JsonArray array = new JsonArray();
		for (String value : values) {
			array.add(value);
		}
		return array;
	}
}
