package com.dravotra.sft.fresh.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Private messages between members: inbox and spam, the history with one friend, read, send, delete. */
class MessageApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		String id = c.part(1);
		if (id != null && !id.equals("history")) { // GET /private_messages/{id}: read, so opened
			JsonObject message = c.found("messages", id);
			message.addProperty("opened", true);
			c.reply(view(s, message));
			return;
		}
		if (c.method.equals("POST")) { // {private_message:{body, receiver_id}, member_id, password}
			c.checkSign();
			JsonObject member = c.member(c.query("member_id"), c.query("password"));
			JsonObject form = c.object("private_message");
			JsonObject receiver = s.find("members", Store.str(form, "receiver_id"));
			if (receiver == null || receiver == member || Store.str(form, "body").isEmpty()) {
				throw new Call.Fail(receiver == null ? 404 : 422, receiver == null ? "收信人不存在" : "不能发送");
			}
			JsonObject message = new JsonObject();
			message.add("member_id", member.get("id"));
			message.add("receiver_id", receiver.get("id"));
			message.addProperty("body", Store.str(form, "body"));
			message.addProperty("opened", false);
			message.addProperty("spam", false);
			c.reply(201, view(s, s.add("messages", message)));
			return;
		}
		String me = Store.str(c.member(c.query("member_id"), c.query("password")), "id");
		List<JsonObject> messages = new ArrayList<JsonObject>();
		int deleted = 0;
		for (JsonObject message : s.list("messages")) {
			String from = Store.str(message, "member_id");
			String to = Store.str(message, "receiver_id");
			if (c.method.equals("DELETE")) { // ?member_id&password&ids[]
				if ((me.equals(from) || me.equals(to)) && c.queries("ids[]").contains(Store.str(message, "id"))) {
					s.remove("messages", message);
					deleted++;
				}
			} else if (id != null) { // history?friend_id, oldest first; what I received is now read
				String friend = c.need("friend_id");
				if (me.equals(from) && friend.equals(to) || me.equals(to) && friend.equals(from)) {
					messages.add(view(s, message));
					message.addProperty("opened", message.get("opened").getAsBoolean() || me.equals(to));
				}
			} else if (me.equals(to) && Store.bool(message, "spam") == "spam".equals(c.query("filter"))) {
				messages.add(0, view(s, message));
			}
		}
		if (c.method.equals("DELETE")) {
			JsonObject json = new JsonObject();
			json.addProperty("deleted", deleted);
			c.reply(json);
		} else {
			c.page("messages", messages);
		}
	}

	static JsonObject view(Store s, JsonObject message) {
		JsonObject json = Store.open(message, "member_id", "spam");
		json.add("member", MemberApi.view(s.find("members", Store.str(message, "member_id")), false));
		return json;
	}
}
