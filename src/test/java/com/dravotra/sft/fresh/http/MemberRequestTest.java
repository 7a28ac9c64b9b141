/*
 * Checks that an error reply reaches the request's listener with its status code, its result type
 * and the JSON body the server sent. The same sign-up is sent three times. The first goes before
 * the shop enter and is refused for its sign. The second uses a nickname the seed already holds.
 * The third uses a new name and succeeds.
 */
package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a new request for each send, with the same password, gender, avatar and device; only
	 * the nickname changes.
	 */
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
		// A refused sign still returns a BaseResponse, with status 401 and the body the server
		// sent.
		assertEquals(401, unsigned.getStatusCode());
		assertEquals("sign error", new JSONObject(unsigned.getBody()).getString("error"));

		net.enterShop();
		// 果果 is already a seeded member, so the server refuses the name with 422 and the result
		// type is CLIENT_ERROR.
		BaseResponse taken = net.send(signUp("果果"));
		assertEquals(ResultType.CLIENT_ERROR, taken.getResultType());
		assertEquals(422, taken.getStatusCode());
		assertEquals("昵称已被使用", new JSONObject(taken.getBody()).getString("error"));

		CreateMemberResponse created = (CreateMemberResponse) net.send(signUp("新人"));
		assertEquals(ResultType.SUCCESS, created.getResultType());
		// The new member is given id "3", the next id after the seeded members 1 and 2.
		assertEquals("3", created.getMember().getId());
	}
}
