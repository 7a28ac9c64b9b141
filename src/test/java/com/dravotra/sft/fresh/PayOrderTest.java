/*
 * Builds PayOrderActivity from an intent carrying the order id, order number, amount and product
 * name, waits until the screen finishes on its own, then tells the outcomes apart by the latest
 * toast. With the server running, the payment ends with the unpaid toast. With the server stopped
 * before the screen opens, it reports payment unavailable.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Online payment as the order detail's pay button opens it: the server signs the order string and
 * the Alipay stand-in answers unpaid, which the screen shows before it closes; without a signed
 * string the screen says payment is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private PayOrderActivity pay() throws InterruptedException {
		Intent intent = new Intent(AppRun.app(), PayOrderActivity.class);
		intent.putExtra("app_order_id", "1");
		intent.putExtra("app_order_num", "F00000001");
		// The float literal makes this a float extra; an int or double value would be stored as a
		// different extra type.
		intent.putExtra("app_order_pay", 49.5f);
		intent.putExtra("app_product_name", "赣南脐橙");
		PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
		// Both outcomes end with the activity finishing itself, so waiting for isFinishing serves
		// both tests.
		StubServerRule.waitFor(activity::isFinishing);
		return activity;
	}

	@Test
	public void aSignedPaymentEndsUnpaidAndSaysSo() throws Exception {
		pay();
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noSignMeansNoPayment() throws Exception {
		// Stopping the server before the screen is built leaves it without a signed order string.
		net.server.stop();
		pay();
		assertEquals("支付暂不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
