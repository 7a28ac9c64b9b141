package com.dravotra.sft.fresh.http.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.android.volley.Request;
import com.dravotra.sft.fresh.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theSignTakesThePairsInAnyOrderAndDependsOnMethodPathAndSecret() throws Exception {
		PreferenceUtils.putString(context, "aihuo_secret_key", "s1");
		String sign = RequestSigner.sign(context, "POST", "/nodes/3/join", Arrays.asList("id=3", "id=1", "password=p"));
		assertEquals(32, sign.length());
		assertEquals(sign, RequestSigner.sign(context, "POST", "/nodes/3/join", Arrays.asList("password=p", "id=1", "id=3")));
		assertNotEquals(sign, RequestSigner.sign(context, "PUT", "/nodes/3/join", Arrays.asList("id=3", "id=1", "password=p")));
		assertNotEquals(sign, RequestSigner.sign(context, "POST", "/nodes/3/quit", Arrays.asList("id=3", "id=1", "password=p")));

		PreferenceUtils.putString(context, "aihuo_secret_key", "s2");
		assertNotEquals(sign, RequestSigner.sign(context, "POST", "/nodes/3/join", Arrays.asList("id=3", "id=1", "password=p")));
	}

	@Test
	public void theQueryIsEncodedAndJoinsAQueryTheUrlHasAlready() {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("tag", "水果 礼盒");
		params.put("page", 2);
		assertEquals("?tag=%E6%B0%B4%E6%9E%9C+%E7%A4%BC%E7%9B%92&page=2", RequestSigner.buildQuery("http://h/v2/products", params, "UTF-8"));
		assertEquals("&tag=%E6%B0%B4%E6%9E%9C+%E7%A4%BC%E7%9B%92&page=2", RequestSigner.buildQuery("http://h/?id=1", params, "UTF-8"));
	}

	@Test
	public void aGetRequestCarriesItsQueryOnce() {
		FreshRequest request = new FreshRequest(Request.Method.GET, "http://h/v2/tags", null, null);
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("tag", "x");
		request.setParams(params);
		assertEquals("http://h/v2/tags?tag=x", request.getUrl());
	}
}
