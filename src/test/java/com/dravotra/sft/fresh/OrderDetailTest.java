/*
 * Opens OrderDetailActivity for orders placed on the stub server through Orders.place and checks
 * the screen's fields, its actions and the server's store afterwards. open passes both the id and
 * the Order and waits for the loading bar to go, so every test starts with the server's data
 * shown. Dialog buttons are clicked through ShadowDialog, and started activities are read from the
 * application's shadow. Pay logs are seeded straight into the store under the order's number.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's page as the order list or the order form opens it: items, address, state and pay
 * logs from the server; cancel then delete through the dialog; the SMS prompt after a cash order;
 * paying the rest of an online order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	static OrderDetailActivity open(Order order, String action) throws InterruptedException {
		Intent intent = new Intent(action);
		intent.setClass(AppRun.app(), OrderDetailActivity.class);
		// Carries the id and the Order itself; the loading wait below covers the fetch from the
		// server.
		intent.putExtra("order_id", order.getId());
		intent.putExtra("order", order);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		StubServerRule.waitFor(() -> detail.binding.loadingBar.getVisibility() == View.GONE);
		return detail;
	}

	private static void confirmDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The left button of the dialog's bar confirms, for both the cancel and the delete.
		dialog.findViewById(R.id.bar_left_button).performClick();
	}

	@Test
	public void showsTheOrderThenCancelsAndDeletesIt() throws Exception {
		Order order = Orders.place(net, PayType.HDFK);
		OrderDetailActivity detail = open(order, null);
		assertEquals(order.getNumber(), detail.binding.detailLabel.getText().toString());
		assertEquals("货到付款", detail.binding.rowTwoValue.getText().toString());
		assertEquals("订单已下，等待确认", detail.binding.rowFourValue.getText().toString());
		assertEquals(2, detail.binding.secondList.getAdapter().getCount());
		assertEquals("收货人：张三", detail.binding.overlayText.getText().toString());
		assertEquals("取消订单", detail.binding.titleLabel.getText().toString());

		detail.binding.titleLabel.performClick();
		confirmDialog();
		// The server answers the cancel, after which the same button turns into delete.
		StubServerRule.waitFor(() -> "删除订单".equals(detail.binding.titleLabel.getText().toString()));
		assertEquals("订单已取消", detail.binding.rowFourValue.getText().toString());

		detail.binding.titleLabel.performClick();
		confirmDialog();
		StubServerRule.waitFor(detail::isFinishing);
		assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
		// Deleting removes the order from the stub server's store as well as closing the screen.
		assertTrue(net.server.store.list("orders").isEmpty());
	}

	@Test
	public void aNewCashOrderPromptsForTheSmsToTheShop() throws Exception {
		Order order = Orders.place(net, PayType.HDFK);
		// This action marks the screen as opened straight after creating the order, which is what
		// brings up the SMS prompt.
		OrderDetailActivity detail = open(order, "ACTION_FROM_ORDER_CREATE");
		assertEquals(View.VISIBLE, detail.binding.actionLayout.getVisibility());
		Intent prompt = shadowOf(AppRun.app()).getNextStartedActivity();
		assertEquals(OrderDetailDialogActivity.class.getName(), prompt.getComponent().getClassName());

		OrderDetailDialogActivity dialog = Robolectric.buildActivity(OrderDetailDialogActivity.class, prompt).setup().get();
		dialog.findViewById(R.id.confirm_button).performClick();
		Intent sms = shadowOf(AppRun.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:4008001234", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains(order.getNumber()));
		// The number of the order the SMS was sent for is kept in preferences under this key.
		assertEquals(order.getNumber(), PreferenceUtils.getString(AppRun.app(), "order_sent_sms", ""));
	}

	@Test
	public void anOnlineOrderPaysWhatItsPayLogsLeaveOpen() throws Exception {
		Order order = Orders.place(net, PayType.ZXZF);
		JsonObject payment = new JsonObject();
		payment.addProperty("order_num", order.getNumber());
		payment.addProperty("type", "alipay_quick");
		payment.addProperty("total_fee", 50);
		payment.addProperty("notify_time", "2016-04-01 10:00:00");
		// One pay log of 50, tied to the order by its number, so the log list below shows one row.
		payment.addProperty("butt", true);
		net.server.store.add("payments", payment);
		OrderDetailActivity detail = open(order, null);
		StubServerRule.waitFor(() -> detail.binding.itemList.getAdapter().getCount() == 1);
		assertEquals("立即支付", detail.binding.actionButton.getText().toString());

		detail.binding.actionButton.performClick();
		Intent pay = shadowOf(AppRun.app()).getNextStartedActivity();
		assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
		// The order's 100.5 less the 50 already logged leaves 50.5 to pay.
		assertEquals(100.5f - 50, pay.getFloatExtra("app_order_pay", 0), 0.001);
		assertEquals("赣南脐橙", pay.getStringExtra("app_product_name"));
	}
}
