package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The community: nodes (groups) and joining them, topics (lists by filter, create with images,
 * follow, like, delete), replies to topics and to replies, replies to me, and reports.
 */
class CommunityApi implements StubServer.Api {

	@Override
	public void handle(Call c) throws Exception {
		String first = c.part(0);
		if (first.equals("nodes")) {
			nodes(c, c.store());
		} else if (first.equals("topics")) {
			topics(c, c.store());
		} else if (first.equals("replies")) {
			if (c.part(1) != null) { // POST /replies/{replyId}: a reply to a reply
				JsonObject parent = find(c, "replies", c.part(1));
				reply(c, c.store(), find(c, "topics", Store.str(parent, "topic_id")), parent);
				return;
			}
			String device = c.need("device_id"); // GET /replies?device_id: replies to my topics and replies
			List<JsonObject> replies = new ArrayList<JsonObject>();
			for (JsonObject reply : c.store().list("replies")) {
				JsonObject target = target(c.store(), reply);
				if (target != null && device.equals(Store.str(target, "device_id")) && !device.equals(Store.str(reply, "device_id"))) {
					replies.add(0, replyView(c.store(), reply));
				}
			}
			c.page("replies", replies);
		} else { // POST /reports
			c.checkSign();
			JsonObject report = c.object("report").deepCopy();
			String type = Store.str(report, "reportable_type");
			if (!type.equals("Topic") && !type.equals("Reply") || Store.str(report, "reason").isEmpty()) {
				throw new Call.Fail(422, "reportable_type and reason are needed");
			}
			find(c, type.equals("Topic") ? "topics" : "replies", Store.str(report, "reportable_id"));
			c.reply(201, c.store().add("reports", report));
		}
	}

	private static JsonObject find(Call c, String table, String id) {
		JsonObject row = c.store().find(table, id);
		if (row == null || Store.bool(row, "deleted")) {
			throw new Call.Fail(404, "不存在或已删除");
		}
		return row;
	}

	private void nodes(Call c, Store s) throws Exception {
		if (c.part(1) == null) { // GET /nodes?filter(joins|recommend|male|female)&member_id
			String filter = c.query("filter", "");
			JsonArray nodes = new JsonArray();
			for (JsonObject node : s.list("nodes")) {
				boolean show = filter.equals("joins") ? joins(c, s).contains(node.get("id"))
						: filter.equals("recommend") ? Store.bool(node, "recommend")
						: filter.equals("male") || filter.equals("female") ? Store.str(node, "gender").matches("all|" + filter)
						: true;
				if (show) {
					nodes.add(nodeView(s, node));
				}
			}
			JsonObject json = new JsonObject();
			json.add("nodes", nodes);
			c.reply(json);
			return;
		}
		JsonObject node = find(c, "nodes", c.part(1));
		if ("topics".equals(c.part(2)) && c.method.equals("GET")) { // GET /nodes/{id}/topics?filter
			c.page("topics", topics(c, s, node));
		} else if ("topics".equals(c.part(2))) { // POST multipart: a new topic with its images
			c.checkSign("id=" + c.part(1));
			ShopApi.shop(c);
			JsonObject member = c.member(c.query("id"), c.query("password"));
			JsonObject topic = new JsonObject();
			topic.add("node_id", node.get("id"));
			topic.add("member_id", member.get("id"));
			topic.addProperty("device_id", c.need("device_id"));
			topic.addProperty("body", c.need("body"));
			for (String flag : new String[] { "liked_count", "disliked_count" }) {
				topic.addProperty(flag, 0);
			}
			for (String flag : new String[] { "top", "lock", "best", "deleted" }) {
				topic.addProperty(flag, false);
			}
			topic.addProperty("approved", true);
			JsonArray images = new JsonArray();
			for (String file : c.uploads()) {
				JsonObject image = new JsonObject();
				image.addProperty("id", images.size() + 1);
				image.add("image", new JsonObject());
				image.getAsJsonObject("image").addProperty("thumb", "@/" + file);
				image.getAsJsonObject("image").addProperty("file", "@/" + file);
				images.add(image);
			}
			topic.add("images", images);
			c.reply(201, topicView(c, s, s.add("topics", topic)));
		} else { // POST /nodes/{id}/join|quit {member:{id,password}}
			c.checkSign("id=" + c.part(1));
			JsonObject member = c.member(Store.str(c.object("member"), "id"), Store.str(c.object("member"), "password"));
			JsonArray joins = member.getAsJsonArray("joins");
			joins.remove(node.get("id"));
			if ("join".equals(c.part(2))) {
				joins.add(node.get("id"));
			}
			c.reply(nodeView(s, node));
		}
	}

	private static JsonArray joins(Call c, Store s) {
		return c.found("members", c.need("member_id")).getAsJsonArray("joins");
	}

	static JsonObject nodeView(Store s, JsonObject node) {
		JsonObject json = Store.open(node, "recommend", "gender");
		int count = 0;
		for (JsonObject topic : s.list("topics")) {
			count += Store.str(topic, "node_id").equals(Store.str(node, "id")) && !Store.bool(topic, "deleted") ? 1 : 0;
		}
		json.addProperty("topics_count", count);
		return json;
	}

	/** The live topics of node (all nodes if null) for the call's filter, top ones first. */
	private static List<JsonObject> topics(Call c, Store s, JsonObject node) {
		String filter = c.query("filter", "new");
		String device = c.query("device_id", "");
		List<JsonObject> topics = new ArrayList<JsonObject>();
		for (JsonObject topic : s.list("topics")) {
			JsonObject in = s.find("nodes", Store.str(topic, "node_id"));
			boolean show = !Store.bool(topic, "deleted") && (node == null || in == node);
			show &= !filter.equals("best") || Store.bool(topic, "best");
			show &= !filter.equals("recommend") || Store.bool(in, "recommend");
			show &= !filter.equals("mine") || device.equals(Store.str(topic, "device_id"));
			show &= !filter.equals("followed") || s.set("follows").contains(device + "/" + Store.str(topic, "id"));
			if (show) {
				topics.add(topic);
			}
		}
		Comparator<JsonObject> order = filter.equals("hot")
				? Comparator.comparingDouble(t -> -Store.num(t, "liked_count") - replies(s, t).size())
				: Comparator.comparing((JsonObject t) -> Store.str(t, "created_at")).reversed();
		topics.sort(Comparator.comparing((JsonObject t) -> !Store.bool(t, "top")).thenComparing(order));
		List<JsonObject> views = new ArrayList<JsonObject>();
		for (JsonObject topic : topics) {
			views.add(topicView(c, s, topic));
		}
		return views;
	}

	private static List<JsonObject> replies(Store s, JsonObject topic) {
		List<JsonObject> replies = new ArrayList<JsonObject>();
		for (JsonObject reply : s.list("replies")) {
			if (Store.str(reply, "topic_id").equals(Store.str(topic, "id"))) {
				replies.add(reply);
			}
		}
		return replies;
	}

	static JsonObject topicView(Call c, Store s, JsonObject topic) {
		JsonObject json = Store.open(topic, "node_id", "member_id", "device_id");
		JsonObject member = s.find("members", Store.str(topic, "member_id"));
		json.addProperty("nickname", Store.str(member, "nickname"));
		json.add("member", MemberApi.view(member, false));
		json.add("node", nodeView(s, s.find("nodes", Store.str(topic, "node_id"))));
		json.addProperty("replies_count", replies(s, topic).size());
		json.addProperty("followed", s.set("follows").contains(c.query("device_id", "") + "/" + Store.str(topic, "id")));
		return json;
	}

	private void topics(Call c, Store s) throws Exception {
		String id = c.part(1);
		if (id == null && c.method.equals("GET")) { // GET /topics?filter&device_id&page&per_page
			c.page("topics", topics(c, s, null));
		} else if (id == null || id.equals("unfollow")) { // DELETE /topics or /topics/unfollow ?device_id&topic_ids[]
			String device = c.need("device_id");
			for (String topicId : c.queries("topic_ids[]")) {
				if (id != null) {
					s.set("follows").remove(device + "/" + topicId);
				} else if (device.equals(Store.str(find(c, "topics", topicId), "device_id"))) {
					s.find("topics", topicId).addProperty("deleted", true);
				} else {
					throw new Call.Fail(403, "只能删除自己的帖子");
				}
			}
			c.reply(new JsonObject());
		} else {
			JsonObject topic = find(c, "topics", id);
			String action = c.part(2);
			if ("replies".equals(action) && c.method.equals("GET")) { // ?page&per_page&sort
				List<JsonObject> replies = new ArrayList<JsonObject>();
				for (JsonObject reply : replies(s, topic)) {
					if (Store.str(reply, "replyable_type").equals("Topic")) {
						replies.add(replyView(s, reply));
					}
				}
				if ("desc".equals(c.query("sort"))) {
					Collections.reverse(replies);
				}
				c.page("replies", replies);
			} else if ("replies".equals(action)) {
				reply(c, s, topic, null);
			} else if ("like".equals(action)) {
				topic.addProperty("liked_count", Store.num(topic, "liked_count") + 1);
				c.reply(topicView(c, s, topic));
			} else if (action != null) { // follow (PUT) or unfollow (DELETE), ?device_id
				String key = c.need("device_id") + "/" + id;
				if ("follow".equals(action)) {
					s.set("follows").add(key);
				} else {
					s.set("follows").remove(key);
				}
				c.reply(topicView(c, s, topic));
			} else {
				c.reply(topicView(c, s, topic));
			}
		}
	}

	/** POST a reply to topic, or to parent (a reply) when given. */
	private void reply(Call c, Store s, JsonObject topic, JsonObject parent) throws Exception {
		c.checkSign("id=" + c.part(1));
		JsonObject member = c.member(Store.str(c.object("member"), "id"), Store.str(c.object("member"), "password"));
		if (Store.bool(topic, "lock")) {
			throw new Call.Fail(422, "帖子已锁定");
		}
		JsonObject reply = new JsonObject();
		reply.add("topic_id", topic.get("id"));
		reply.add("replyable_id", (parent == null ? topic : parent).get("id"));
		reply.addProperty("replyable_type", parent == null ? "Topic" : "Reply");
		reply.add("member_id", member.get("id"));
		reply.addProperty("device_id", c.need("device_id"));
		reply.addProperty("body", c.need("body"));
		c.reply(201, replyView(s, s.add("replies", reply)));
	}

	private static JsonObject target(Store s, JsonObject reply) {
		return s.find(Store.str(reply, "replyable_type").equals("Topic") ? "topics" : "replies", Store.str(reply, "replyable_id"));
	}

	/** A reply with its author, the body it answers and the replies to it. */
	static JsonObject replyView(Store s, JsonObject reply) {
		JsonObject json = Store.open(reply, "member_id", "device_id");
		JsonObject member = s.find("members", Store.str(reply, "member_id"));
		json.addProperty("nickname", Store.str(member, "nickname"));
		json.add("member", MemberApi.view(member, false));
		JsonObject target = target(s, reply);
		json.addProperty("replyable_body", target == null ? "" : Store.str(target, "body"));
		JsonArray children = new JsonArray();
		for (JsonObject child : s.list("replies")) {
			if (Store.str(child, "replyable_type").equals("Reply") && Store.str(child, "replyable_id").equals(Store.str(reply, "id"))) {
				children.add(replyView(s, child));
			}
		}
		json.add("replies", children);
		return json;
	}
}
