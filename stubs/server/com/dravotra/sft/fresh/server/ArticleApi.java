package com.dravotra.sft.fresh.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Articles: newest first, the healthy filter, paged; one article counts a reading. */
class ArticleApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		if (c.part(1) != null) {
			JsonObject article = c.found("articles", c.part(1));
			article.addProperty("reading_count", Store.num(article, "reading_count") + 1);
			c.reply(Store.open(article, "healthy"));
			return;
		}
		List<JsonObject> articles = new ArrayList<JsonObject>();
		for (JsonObject article : s.list("articles")) {
			if (!"healthy".equals(c.query("filter")) || Store.bool(article, "healthy")) {
				articles.add(0, Store.open(article, "healthy"));
			}
		}
		c.page("articles", articles);
	}
}
