package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemberRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	private static final String PHONE = "13900000002";

	@Test
	public void aMemberBindsAPhoneThenLogsInWithACaptchaAndEarnsTheDailyCoins() throws Exception {
		net.enterShop();
		SendCaptchaRequest send = new SendCaptchaRequest(context);
		send.setMemberId("2");
		send.setPhone(PHONE);
		assertEquals(ResultType.SUCCESS, net.send(send).getResultType());
		ValidateCaptchaRequest validate = new ValidateCaptchaRequest(context);
		validate.setMemberId("2");
		validate.setPhone(PHONE);
		validate.setCaptcha(net.server.store.captchas.get(PHONE));
		validate.setDeviceId(DeviceUtils.getIMEI(context));
		Member bound = ((ValidateCaptchaResponse) net.send(validate)).getMember();
		assertTrue(bound.isVerified());
		assertEquals(PHONE, bound.getPhone());

		// The login code is asked for the way UserValidateActivity asks: a GET signed by hand.
		LoginRequest ask = new LoginRequest(context);
		ask.getParams().put("device_id", DeviceUtils.getIMEI(context));
		ask.getParams().put("phone", PHONE);
		ask.getParams().put("sign", RequestSigner.sign(context, "GET", ask.getPath(),
				Arrays.asList("device_id=" + DeviceUtils.getIMEI(context), "phone=" + PHONE)));
		BaseResponse asked = net.send(ask);
		assertEquals("验证码已发送至" + PHONE, new JSONObject(asked.getBody()).getString("result"));
		String captcha = net.server.store.captchas.get(PHONE);
		LoginWithCaptchaRequest login = new LoginWithCaptchaRequest(context);
		login.setPhone(PHONE);
		login.setCaptcha(captcha);
		login.setDeviceId(DeviceUtils.getIMEI(context));
		Member member = ((LoginWithCaptchaResponse) net.send(login)).getMember();
		assertEquals("2", member.getId());
		assertTrue(member.isVerified());

		// The app keeps the captcha as the password from now on.
		CompleteTaskRequest task = new CompleteTaskRequest(context);
		task.setMemberId("2");
		task.setPassword(captcha);
		task.setAction("login");
		assertEquals(ResultType.SUCCESS, net.send(task).getResultType());
		assertEquals(5, net.server.store.find("members", "2").get("coin_total").getAsInt());
		BaseResponse again = net.send(task);
		assertEquals(ResultType.CLIENT_ERROR, again.getResultType());
		assertEquals("今日任务已完成", new JSONObject(again.getBody()).getString("error"));
	}

	private CreateMemberRequest signUp(String nickname) {
		CreateMemberRequest request = new CreateMemberRequest(context);
		request.setNickname(nickname);
		request.setPassword("secret");
		request.setGender(true);
		request.setAvatar("default");
		request.setDeviceId(DeviceUtils.getIMEI(context));
		return request;
	}

	@Test
	public void anErrorReplyReachesTheListenerWithItsBody() throws Exception {
		// Before the shop enter the app has no secret, so its sign is refused.
		BaseResponse unsigned = net.send(signUp("新人"));
		assertEquals(401, unsigned.getStatusCode());
		assertEquals("sign error", new JSONObject(unsigned.getBody()).getString("error"));

		net.enterShop();
		BaseResponse taken = net.send(signUp("果果"));
		assertEquals(ResultType.CLIENT_ERROR, taken.getResultType());
		assertEquals(422, taken.getStatusCode());
		assertEquals("昵称已被使用", new JSONObject(taken.getBody()).getString("error"));

		CreateMemberResponse created = (CreateMemberResponse) net.send(signUp("新人"));
		assertEquals(ResultType.SUCCESS, created.getResultType());
		assertEquals("3", created.getMember().getId());
	}
}
