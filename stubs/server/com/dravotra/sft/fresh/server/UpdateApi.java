package com.dravotra.sft.fresh.server;

import com.google.gson.JsonObject;

/**
 * The update SDKs' server: POST /api/check_app_update {package, version_code} answers whether the
 * seed's app_update is newer (update, version, update_log, path); POST /api/report keeps the
 * report's query.
 */
class UpdateApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		if ("check_app_update".equals(c.part(1))) {
			JsonObject latest = s.object("app_update");
			int current = c.body().has("version_code") ? c.body().get("version_code").getAsInt() : 0;
			JsonObject json = Store.open(latest, "version_code");
			json.addProperty("update", Store.num(latest, "version_code") > current);
			c.reply(json);
		} else if ("report".equals(c.part(1))) {
			JsonObject report = new JsonObject();
			for (String name : new String[] { "appkey", "action", "version" }) {
				report.addProperty(name, c.query(name));
			}
			c.reply(s.add("update_reports", report));
		} else {
			throw c.notFound();
		}
	}
}
