package com.dravotra.sft.fresh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Members: sign-up, profile, login by a captcha sent to the phone (kept in Store.captchas, no
 * SMS), binding a phone by captcha, and daily tasks that credit coins.
 */
class MemberApi implements StubServer.Api {

	private final Random random = new Random();

	@Override
	public void handle(Call c) throws Exception {
		Store s = c.store();
		String id = c.part(1);
		if (c.part(0).equals("tasks")) { // POST /tasks/complete {member_id, password, action}
			c.checkSign();
			JsonObject member = c.member(c.query("member_id"), c.query("password"));
			if (!s.set("tasks").add(c.need("member_id") + "/" + c.need("action") + "/" + Store.now().substring(0, 10))) {
				throw new Call.Fail(422, "今日任务已完成");
			}
			member.addProperty("coin_total", Store.num(member, "coin_total") + 5);
			c.reply(view(member, false));
		} else if (id == null) { // POST /members
			c.checkSign();
			JsonObject form = c.object("member");
			String nickname = Store.str(form, "nickname");
			if (nickname.isEmpty() || Store.str(form, "password").isEmpty()) {
				throw new Call.Fail(422, "昵称和密码不能为空");
			}
			unique(s, nickname, null);
			JsonObject member = new JsonObject();
			member.addProperty("password", Store.str(form, "password"));
			member.addProperty("nickname", nickname);
			member.addProperty("gender", Store.num(form, "gender") == 1);
			member.addProperty("avatar", Store.str(form, "avatar"));
			member.addProperty("phone", "");
			member.addProperty("level", 1);
			member.addProperty("coin_total", 0);
			member.addProperty("verified", false);
			member.addProperty("receive_message_notification", true);
			member.addProperty("receive_reply_notification", true);
			member.add("joins", new JsonArray());
			JsonObject json = view(s.add("members", member), true);
			json.addProperty("success", true);
			c.reply(201, json);
		} else if (id.equals("login")) {
			login(c, s);
		} else {
			JsonObject member = c.found("members", id);
			if (c.method.equals("GET")) { // the phone stays with its owner
				c.reply(view(member, false));
				return;
			}
			c.checkSign();
			if ("send_captcha".equals(c.part(2))) {
				String phone = phone(c);
				for (JsonObject other : s.list("members")) {
					if (other != member && Store.str(other, "phone").equals(phone)) {
						throw new Call.Fail(422, "手机号已被绑定");
					}
				}
				c.reply(sendCaptcha(s, phone));
			} else if ("validate_captcha".equals(c.part(2))) {
				member.addProperty("phone", checkCaptcha(c, s));
				member.addProperty("verified", true);
				// As at login, the app keeps the captcha it typed as the member's password.
				member.addProperty("password", c.query("captcha"));
				c.reply(view(member, true));
			} else { // PUT /members/{id}: profile and notification switches
				c.member(id, c.query("password"));
				JsonObject form = c.object("member");
				if (Store.str(form, "nickname").isEmpty()) {
					throw new Call.Fail(422, "昵称不能为空");
				}
				unique(s, Store.str(form, "nickname"), member);
				member.addProperty("nickname", Store.str(form, "nickname"));
				member.addProperty("avatar", Store.str(form, "avatar"));
				for (String key : new String[] { "gender", "receive_reply_notification", "receive_message_notification" }) {
					member.addProperty(key, Store.num(form, key) == 1);
				}
				c.reply(view(member, true));
			}
		}
	}

	/** GET /members/login?device_id&phone sends a captcha; POST logs in with it. */
	private void login(Call c, Store s) throws Exception {
		c.checkSign();
		String phone = phone(c);
		JsonObject member = s.find("members", "phone", phone);
		if (member == null) {
			throw new Call.Fail(404, "该手机号还没有绑定会员");
		}
		if (c.method.equals("GET")) {
			c.reply(sendCaptcha(s, phone));
			return;
		}
		// The app keeps the captcha it typed as the member's password from now on.
		checkCaptcha(c, s);
		member.addProperty("password", c.query("captcha"));
		c.reply(view(member, true));
	}

	private static String phone(Call c) {
		String phone = c.need("phone");
		if (!phone.matches("1\\d{10}")) {
			throw new Call.Fail(422, "手机号格式不对");
		}
		return phone;
	}

	private JsonObject sendCaptcha(Store s, String phone) {
		s.captchas.put(phone, String.format("%06d", random.nextInt(1000000)));
		JsonObject json = new JsonObject();
		json.addProperty("result", "验证码已发送至" + phone);
		return json;
	}

	/** The call's captcha must be the one last sent to its phone; it is used up. Returns the phone. */
	private static String checkCaptcha(Call c, Store s) {
		String phone = phone(c);
		if (!c.need("captcha").equals(s.captchas.get(phone))) {
			throw new Call.Fail(422, "验证码错误");
		}
		s.captchas.remove(phone);
		return phone;
	}

	private static void unique(Store s, String nickname, JsonObject self) {
		for (JsonObject other : s.list("members")) {
			if (other != self && Store.str(other, "nickname").equals(nickname)) {
				throw new Call.Fail(422, "昵称已被使用");
			}
		}
	}

	/** A member as others see it (no password, no phone) or as its owner does (phone too). */
	static JsonObject view(JsonObject member, boolean own) {
		return own ? Store.open(member, "password", "joins") : Store.open(member, "password", "joins", "phone");
	}
}
