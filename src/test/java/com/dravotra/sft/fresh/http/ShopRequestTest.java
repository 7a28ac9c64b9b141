package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Test
	public void shopEnterKeepsTheKeysAndTheChannelIsChecked() throws Exception {
		net.enterShop();
		assertEquals("fresh_secret_7c1e", DeviceUtils.getMetaData(RuntimeEnvironment.getApplication(), "aihuo_secret_key"));

		ChannelRequest request = new ChannelRequest();
		request.getParams().put("api_key", "fresh_api_key");
		request.getParams().put("channel", "fresh");
		ChannelResponse reply = (ChannelResponse) net.send(request);
		assertEquals(ResultType.SUCCESS, reply.getResultType());
		assertFalse(reply.isBlacklist());
	}
}
