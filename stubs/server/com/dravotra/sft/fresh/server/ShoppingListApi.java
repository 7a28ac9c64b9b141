package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Shopping lists (shared purchases): lists by filter, one list (counts a view), create with images. */
class ShoppingListApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		if (c.part(1) != null) { // GET /shopping_lists/{id}
			JsonObject list = c.found("shopping_lists", c.part(1));
			list.addProperty("view_count", Store.num(list, "view_count") + 1);
			c.reply(view(s, list));
		} else if (c.method.equals("GET")) { // ?filter(new|recommend)&page&per_page
			List<JsonObject> lists = s.list("shopping_lists");
			Comparator<JsonObject> newest = Comparator.comparing((JsonObject l) -> Store.str(l, "created_at")).reversed();
			lists.sort("recommend".equals(c.query("filter"))
					? Comparator.comparing((JsonObject l) -> !Store.bool(l, "top")).thenComparing(l -> -Store.num(l, "view_count"))
					: newest);
			List<JsonObject> views = new ArrayList<JsonObject>();
			for (JsonObject list : lists) {
				views.add(view(s, list));
			}
			c.page("shopping_lists", views);
		} else { // POST multipart: member[id], member[password], shopping_list[device_id|description], images
			c.checkSign();
			ShopApi.shop(c);
			JsonObject member = c.member(c.query("id"), c.query("password"));
			String description = c.need("description");
			JsonObject list = new JsonObject();
			list.add("member_id", member.get("id"));
			list.addProperty("device_id", c.need("device_id"));
			list.addProperty("title", description.length() > 10 ? description.substring(0, 10) : description);
			list.addProperty("description", description);
			list.addProperty("view_count", 0);
			list.addProperty("top", false);
			list.addProperty("sell_link", "");
			JsonArray items = new JsonArray();
			for (String file : c.uploads()) {
				JsonObject item = new JsonObject();
				item.addProperty("id", items.size() + 1);
				item.addProperty("content", "");
				item.add("image", new JsonObject());
				item.getAsJsonObject("image").addProperty("url", file);
				item.getAsJsonObject("image").addProperty("retain", "@/" + file);
				item.getAsJsonObject("image").add("thumb", new JsonObject());
				item.getAsJsonObject("image").getAsJsonObject("thumb").addProperty("url", file);
				items.add(item);
			}
			list.add("shopping_items", items);
			c.reply(201, view(s, s.add("shopping_lists", list)));
		}
	}

	/** A list with its author and preview images (its items' images on this server). */
	static JsonObject view(Store s, JsonObject list) {
		JsonObject json = Store.open(list, "member_id", "device_id");
		json.add("member", MemberApi.view(s.find("members", Store.str(list, "member_id")), false));
		JsonArray previews = new JsonArray();
		for (JsonElement item : list.getAsJsonArray("shopping_items")) {
			previews.add("@/" + Store.str(item.getAsJsonObject().getAsJsonObject("image"), "url"));
		}
		json.add("preview_images", previews);
		return json;
	}
}
