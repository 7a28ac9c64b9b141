package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.ExpressInfo;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.Arrays;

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

	@Test
	public void theAdWallHasTheAdsAndTheWallTactic() throws Exception {
		AdWallRequest request = new AdWallRequest();
		request.getParams().put("api_key", "fresh_api_key");
		AdWallResponse reply = (AdWallResponse) net.send(request);
		assertEquals(3, reply.getAdvertisements().size());
		assertEquals(net.server.url() + "/img/ad1.png", reply.getAdvertisements().get(0).getIcon());
		assertEquals("wall", reply.getTactics().get(0).getAction());
		assertEquals("[3, 1]", Arrays.toString(reply.getTactics().get(0).getAdvertisement_ids()));
	}

	@Test
	public void theShopsOtherHostsAreAskedOnTheServerFreshServerNames() throws Exception {
		assertEquals("浙江省杭州市", ((LocationResponse) net.send(new CurrentLocationRequest())).getArea());

		AlipayRsaRequest rsa = new AlipayRsaRequest();
		rsa.getParams().put("data", URLEncoder.encode("partner=\"1\"&total_fee=\"32.5\"", "UTF-8"));
		BaseResponse signed = net.send(rsa);
		assertEquals(200, signed.getStatusCode());
		assertEquals(44, ((AlipayRsaResponse) signed).getRsa().length());

		JsonObject order = new JsonObject();
		order.addProperty("created_at", "2016-04-01T10:00:00+08:00");
		net.server.store.add("orders", order);
		net.server.store.ship("1", "顺丰快递", "SF1001");
		ExpressQueryRequest express = new ExpressQueryRequest();
		express.getParams().put("com", "shunfeng");
		express.getParams().put("nu", "SF1001");
		ExpressInfo info = ((ExpressQueryResponse) net.send(express)).getExpressInfo();
		assertEquals("顺丰快递", info.getExpTextName());
		assertEquals(2, info.getDatas().size());
	}
}
