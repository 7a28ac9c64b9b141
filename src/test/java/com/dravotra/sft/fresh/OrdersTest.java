/*
 * Drives the order list, the rating, the coupon list and the bank-account screens under
 * Robolectric, against a StubServerRule created fresh for each test. Data is seeded through
 * Orders.place or by editing the server's store directly. Screens are then built with Robolectric,
 * and the tests poll with StubServerRule.waitFor until the asynchronous loads reach the adapters.
 * The paged lists always count two entries besides their data rows, which is why their expected
 * counts are written as n + 2.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.model.Order;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The account's order and coupon lists, the rating of a finished order, and the bank accounts
 * for a transfer with a bank's picture full screen, each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/**
	 * A new rule per test instance, so orders placed in one test never appear in another.
	 */
	@Rule
	public StubServerRule net = new StubServerRule();

	/**
	 * A ListView creates its child views only during layout. Measuring and laying it out by hand
	 * at 480×1600 lets getChildAt reach the rows without a window being drawn.
	 */
	private static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
	}

	@Test
	public void myOrdersComeTenAPageNewestFirstAndOpen() throws Exception {
		Order last = null;
		// Eleven orders is one more than a page of ten, so the last one only shows after a second
		// page is loaded; last keeps the newest.
		for (int i = 0; i < 11; i++) {
			last = Orders.place(net, PayType.HDFK);
		}
		OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
		ListView list = ((com.dravotra.view.PullDownView) orders.findViewById(R.id.pull_down_view)).getListView();
		// The first page gives 10 data rows plus the 2 extra entries, 12 in all.
		StubServerRule.waitFor(() -> list.getAdapter().getCount() >= 10 + 2);
		orders.onLoadMore();
		// Exactly 13 after loading more: the eleventh order is appended and none of the first ten
		// is repeated.
		StubServerRule.waitFor(() -> list.getAdapter().getCount() == 11 + 2);

		// Position 1 is the first data row. Because the list is newest first, it must be the order
		// placed last.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(AppRun.app()).getNextStartedActivity();
		assertEquals(last.getId(), detail.getStringExtra("order_id"));
	}

	@Test
	public void backOnMyOrdersAfterADeleteTheServersOrdersShowEachOnce() throws Exception {
		Orders.place(net, PayType.HDFK);
		Order deleted = Orders.place(net, PayType.HDFK);
		// The controller is kept, not just the activity, so the test can pause and resume the
		// screen.
		ActivityController<OrdersActivity> orders = Robolectric.buildActivity(OrdersActivity.class).setup();
		ListView list = ((com.dravotra.view.PullDownView) orders.get().findViewById(R.id.pull_down_view)).getListView();
		StubServerRule.waitFor(() -> list.getAdapter().getCount() == 2 + 2);

		// The order is removed from the server while the screen is paused. On resume, the list
		// must show the one remaining order once: 1 + 2 entries, neither the old two nor a
		// duplicate.
		orders.pause();
		net.server.store.remove("orders", net.server.store.find("orders", deleted.getId()));
		orders.resume();
		// No count to wait for could rule out a later duplicate, so pending work is settled first
		// and the exact count is asserted after it.
		StubServerRule.settle();
		assertEquals(1 + 2, list.getAdapter().getCount());
	}

	@Test
	public void aReceivedOrderIsRatedItemByItemAndForItsDelivery() throws Exception {
		Order order = Orders.place(net, PayType.HDFK);
		// Setting this state on the stored order is what makes the detail's rating row enabled, as
		// checked next.
		net.server.store.find("orders", order.getId()).addProperty("state", "客户签收，订单完成");
		OrderDetailActivity detail = OrderDetailTest.open(order, null);
		assertTrue(detail.binding.rowFiveValue.isEnabled());
		detail.binding.rowFiveValue.performClick();
		OrderEvaluateActivity rating = AppRun.next(OrderEvaluateActivity.class);

		ListView items = (ListView) rating.findViewById(R.id.item_list);
		// The rows only exist after layout, see layout().
		layout(items);
		View first = items.getChildAt(0);
		((RatingBar) first.findViewById(R.id.ratingBar1)).setRating(4);
		((TextView) first.findViewById(R.id.input)).setText("很甜");
		// text8 on the first item's row submits that item's stars and text.
		first.findViewById(R.id.text8).performClick();
		// kept and line are the store's own objects, so later reads see what the server writes
		// after the submission.
		JsonObject kept = net.server.store.find("orders", order.getId());
		JsonObject line = kept.getAsJsonArray("line_items").get(0).getAsJsonObject();
		StubServerRule.settle();
		assertTrue(line.get("commented").getAsBoolean());
		// Laid out again so the first row is rebuilt with its rated state.
		layout(items);
		assertEquals("已评价", AppRun.text(items.getChildAt(0), R.id.form_text6));

		// The delivery rating sits on the last row, after the item rows.
		View lastRow = items.getChildAt(items.getAdapter().getCount() - 1);
		((RatingBar) lastRow.findViewById(R.id.ratingBar2)).setRating(5);
		lastRow.findViewById(R.id.text10).performClick();
		// The delivery rating is awaited through the order-level flag, not the line's flag.
		StubServerRule.waitFor(() -> kept.get("commented").getAsBoolean());
		// The product comment is found among the server's trades only by its text, the one value
		// that links it to the submission.
		for (JsonObject trade : net.server.store.list("trades")) {
			if (trade.has("comment") && "很甜".equals(trade.getAsJsonObject("comment").get("content").getAsString())) {
				return;
			}
		}
		throw new AssertionError("the product's comment did not reach the shop");
	}

	@Test
	public void myCouponsListTheUsableOnesAndShowOne() throws Exception {
		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		ListView list = ((com.dravotra.view.PullDownView) coupons.findViewById(R.id.pulldown)).getListView();
		// Two usable coupons plus the 2 extra entries.
		StubServerRule.waitFor(() -> list.getAdapter().getCount() == 2 + 2);
		list.performItemClick(null, 1, 1);
		StubServerRule.idle(600);
		UseCouponActivity coupon = AppRun.next(UseCouponActivity.class);
		assertEquals("2016-01-01至2030-12-31", AppRun.text(coupon, R.id.work_action_info2));
		assertEquals("总价减10.0元", AppRun.text(coupon, R.id.work_action_info3));
	}

	@Test
	public void payHelpListsTheBankAccountsAndARowOpensItsPictureFullScreenAfterItsProgress() throws Exception {
		PayHelpActivity help = Robolectric.buildActivity(PayHelpActivity.class).setup().get();
		ListView banks = help.binding.itemList;
		// No extra entries here: the adapter holds just the two bank rows.
		assertEquals(2, banks.getAdapter().getCount());
		// Position 1 is the second bank, whose picture is bank_02.
		banks.performItemClick(null, 1, 1);
		Intent intent = shadowOf(help).getNextStartedActivity();
		assertEquals(ViewPhotoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(net.server.url() + "/adultshop/uploads/adultshop_config/bank_02.jpg", intent.getStringExtra("url"));

		// The photo screen is built from the very intent the list started, so its url extra is the
		// one checked above.
		ViewPhotoActivity photo = Robolectric.buildActivity(ViewPhotoActivity.class, intent).setup().get();
		// While the picture loads, the progress text shows and the image is invisible; after the
		// load they swap and the image has a drawable.
		assertEquals(View.VISIBLE, photo.mHolder.textContainer.getVisibility());
		assertEquals(View.INVISIBLE, photo.mHolder.iconImage.getVisibility());
		StubServerRule.waitFor(() -> photo.mHolder.iconImage.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, photo.mHolder.textContainer.getVisibility());
		assertTrue(photo.mHolder.iconImage.getDrawable() != null);
	}
}
