/*
 * Builds OrderCreateActivity the way the cart's checkout does, with products put in FreshCache's
 * want-to-buy list and the shop's shipping rules saved in AppConfig before each test. Pay-type and
 * coupon clicks change the payable text. A coupon chosen on CouponsActivity comes back through
 * onActivityResult. Submitting checks the address before sending the order to the stub server,
 * whose store is then read to see what was kept. Orders supplies the products and a kept address.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dravotra.sft.fresh.http.ConfigurationRequest;
import com.dravotra.sft.fresh.http.ConfigurationResponse;
import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.view.PullDownView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The order form as checkout opens it: totals by pay type with the shop's shipping rules and a
 * coupon chosen on the coupon list, the address check before submitting, and the order created on
 * the server and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Before
	public void setUp() throws Exception {
		// Runs before any form is built, so every form sees the shop and the saved shipping rules.
		net.enterShop();
		// The shipping rules, as the app's TopfunService keeps them: online 10 (free from 99), cash 20 (free from 199).
		ConfigurationResponse rules = (ConfigurationResponse) net.send(new ConfigurationRequest());
		AppConfig.getInstance().saveOrderStrategy(AppRun.app(), rules.getOrderStrategy());
	}

	/** The form for these products, opened as the cart's checkout opens it. */
	private OrderCreateActivity form(Product... products) {
		// The totals below count only the products of the latest call, so each form shows just
		// what it was given.
		FreshCache.addProductsToWantToBuy(AppRun.app(), Arrays.asList(products));
		Intent intent = new Intent("ACTION_CREATE_ORDER_FROM_CART");
		intent.setClass(AppRun.app(), OrderCreateActivity.class);
		return Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
	}

	private static String payable(OrderCreateActivity form) {
		// The payable total shows here with its currency sign, e.g. 110.5 as ￥110.5.
		return form.binding.inputError.getText().toString();
	}

	@Test
	public void totalsFollowThePayTypeShippingAndTheCouponChosen() throws Exception {
		OrderCreateActivity form = form(Orders.product("1", "赣南脐橙", "11", 39, 2), Orders.product("4", "有机西兰花", "41", 12.5, 1));
		// Goods are 39 x 2 + 12.5 = 90.5; this pay type adds 20 shipping, since 90.5 is under its
		// 199 threshold, for 110.5.
		form.binding.optionLayout.performClick();
		assertEquals("￥110.5", payable(form));
		// The other pay type adds 10 instead, as 90.5 is under 99, giving 100.5.
		form.binding.footerLayout.performClick();
		assertEquals("￥100.5", payable(form));

		form = form(Orders.product("1", "赣南脐橙", "11", 39, 3), Orders.product("4", "有机西兰花", "41", 12.5, 1));
		// 39 x 3 + 12.5 = 129.5 reaches 99, so shipping is free and the label says so.
		form.binding.footerLayout.performClick();
		assertEquals("￥129.5", payable(form));
		assertEquals("包邮", form.binding.inputLabel.getText().toString());

		form.binding.bottomBar.performClick();
		// The coupon list is opened for a result, and that intent is reused to build
		// CouponsActivity directly.
		Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, choose).setup().get();
		ListView list = ((PullDownView) coupons.findViewById(R.id.pulldown)).getListView();
		StubServerRule.waitFor(() -> list.getAdapter().getCount() >= 4);
		// Rows after the list's header: 满99减10 (online), 运费减5元 (cash only).
		list.performItemClick(null, 2, 2);
		// Idles so the list's click handling, a toast or finishing, has run before it is checked.
		StubServerRule.idle(600);
		assertEquals("不满足使用条件", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 1, 1);
		StubServerRule.idle(600);
		assertTrue(coupons.isFinishing());
		// Hands the coupon's result back with request code 153; 129.5 less 10 gives 119.5.
		form.onActivityResult(153, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
		assertEquals("￥119.5", payable(form));
		assertEquals("满99减10", form.binding.bottomText.getText().toString());
	}

	@Test
	public void aGoodSubmitCreatesTheOrderOnTheServerAndOpensIt() throws Exception {
		Orders.keepAddress("13800138000");
		Product orange = Orders.product("1", "赣南脐橙", "11", 39, 2);
		// The orange is also in the cart, so the empty cart afterwards shows that a submitted
		// order removes what it bought.
		FreshCache.addOrUpdateProductToCart(AppRun.app(), orange);
		OrderCreateActivity form = form(orange, Orders.product("4", "有机西兰花", "41", 12.5, 1));
		form.binding.footerLayout.performClick();
		form.binding.inputField.setText("请尽快发货");
		form.binding.submitButton.performClick();
		// Waits for the started activity, since the detail opens only after the server has created
		// the order.
		Intent detail = StubServerRule.await(() -> shadowOf(AppRun.app()).getNextStartedActivity());
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		Order order = (Order) detail.getSerializableExtra("order");
		JsonObject kept = net.server.store.find("orders", order.getId());
		// 90.5 of goods plus 10 online shipping.
		assertEquals(100.5, kept.get("total").getAsDouble(), 0.001);
		assertEquals(PayType.ZXZF.value, kept.get("pay_type").getAsInt());
		assertEquals("请尽快发货", kept.get("comment").getAsString());
		assertEquals("13800138000", kept.getAsJsonObject("consignee").get("phone").getAsString());
		assertTrue(form.isFinishing());
		assertEquals(0, FreshCache.getCartProducts(AppRun.app()).size());
		assertEquals(PayType.ZXZF.value, AppConfig.getInstance().getLastPayType(AppRun.app()));
	}

	@Test
	public void aMissingAddressOrABadPhoneGoesToTheAddressScreenFirst() throws Exception {
		OrderCreateActivity form = form(Orders.product("4", "有机西兰花", "41", 12.5, 1));
		form.binding.submitButton.performClick();
		Intent address = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(DeliveryAddressActivity.class.getName(), address.getComponent().getClassName());
		assertEquals("action.finish.address.to.create.order", address.getAction());

		// Ten digits: an address now exists but its phone is rejected, and the address screen is
		// started again with request code 256.
		Orders.keepAddress("1380013800");
		form.binding.submitButton.performClick();
		assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
		assertEquals(256, shadowOf(form).getNextStartedActivityForResult().requestCode);

		Orders.keepAddress("13800138000");
		// Returning OK from the address screen submits without another click, and exactly one
		// order is created.
		form.onActivityResult(256, Activity.RESULT_OK, null);
		StubServerRule.waitFor(() -> !net.server.store.list("orders").isEmpty());
		assertEquals(1, net.server.store.list("orders").size());
	}
}
