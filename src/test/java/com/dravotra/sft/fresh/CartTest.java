/*
 * Tests the cart tab as MainActivity hosts it, with the shop entered before each test. add()
 * writes a product straight into the device's cart through FreshCache. cartTab() builds the main
 * screen once per test and brings the Cart tab to the front so it reads that cart, and row() lays
 * the list out to find a product's row view. The tests check the empty state, totals of the
 * checked items, the cart posted to the stub server, the off-the-shelf check at checkout, and edit
 * mode's quantity buttons and batch delete.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The cart tab as the main screen shows it: the cart kept on the device and sent to the server,
 * the total of the checked items, the shelf check that marks what the shop no longer sells, edit
 * mode with the delete dialog and the quantity buttons, and checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private MainActivity main;

	@Before
	public void enterShop() throws Exception {
		net.enterShop();
	}

	private void add(Product product) {
		FreshCache.addOrUpdateProductToCart(AppRun.app(), product);
	}

	/** The cart tab of the main screen, after its replies came. */
	private TabCartActivity cartTab() throws Exception {
		// Later calls in a test reuse this MainActivity, so the same cart tab activity is brought
		// back rather than a new one.
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		// TabHost ignores a switch to the tab already current, so going through Mall makes every
		// call a real switch to Cart, after which settle lets its replies arrive.
		main.tabHost.setCurrentTabByTag("Mall");
		main.tabHost.setCurrentTabByTag("Cart");
		StubServerRule.settle();
		return (TabCartActivity) main.getLocalActivityManager().getActivity("Cart");
	}

	/** The cart row showing title. */
	private static View row(TabCartActivity cart, String title) {
		ListView list = cart.binding.listView;
		// A ListView creates row views only when laid out, so it is measured and laid out at 480
		// by 800 px before its children are read; rows outside that area are not found.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.product_title);
			if (name != null && title.equals(name.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		// Fails the test with the title when no laid-out row shows it.
		throw new AssertionError("no row " + title);
	}

	@Test
	public void showsTheCartAndItsTotalAndSendsItToTheServer() throws Exception {
		TabCartActivity cart = cartTab();
		// An empty cart shows the empty view and hides the checkout bar.
		assertEquals(View.VISIBLE, cart.binding.emptyView.getVisibility());
		assertEquals(View.GONE, cart.binding.checkoutBar.getVisibility());

		add(Orders.product("1", "赣南脐橙", "11", 39, 2));
		add(Orders.product("4", "有机西兰花", "41", 12.5, 1));
		// The tab is fetched again so it shows the two products added after it was first opened.
		cart = cartTab();
		assertEquals(2, cart.cartAdapter.getCount());
		// Both items start checked, so 39 × 2 + 12.5 × 1 gives ¥90.50; unchecking the broccoli
		// leaves 39 × 2, which is ¥78.00.
		assertEquals("¥90.50", cart.binding.totalPriceText.getText().toString());
		row(cart, "有机西兰花").findViewById(R.id.product_checkbox).performClick();
		assertEquals("¥78.00", cart.binding.totalPriceText.getText().toString());
		assertTrue(!cart.binding.selectAllCheckBox.isChecked());

		JsonObject sent = null;
		for (JsonObject row : net.server.store.list("carts")) {
			// Keeps the last row in list order whose device id is this device's, so earlier posts
			// of the cart are passed over.
			sent = row.get("device_id").getAsString().equals(DeviceUtils.getIMEI(AppRun.app())) ? row : sent;
		}
		assertEquals(2, sent.getAsJsonArray("line_items").size());
	}

	@Test
	public void checkoutRefusesWhatTheShopNoLongerSells() throws Exception {
		add(Orders.product("1", "赣南脐橙", "11", 39, 1));
		add(Orders.product("99", "下架商品", "991", 10, 1));
		TabCartActivity cart = cartTab();
		// Product 99 comes back from the shelf check as no longer sold, so its row shows the
		// off-the-shelf mark.
		assertEquals(View.VISIBLE, row(cart, "下架商品").findViewById(R.id.off_the_shelf).getVisibility());
		cart.binding.checkoutButton.performClick();
		assertEquals("有商品已下架，请删除后再结算", ShadowToast.getTextOfLatestToast());

		// Unchecking the off-the-shelf item leaves only sellable items checked, so checkout starts
		// order creation with product 1 alone in the want-to-buy list.
		row(cart, "下架商品").findViewById(R.id.product_checkbox).performClick();
		cart.binding.checkoutButton.performClick();
		Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
		assertEquals(OrderCreateActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("ACTION_CREATE_ORDER_FROM_CART", next.getAction());
		List<Product> buying = FreshCache.getWantToBuyProducts(AppRun.app());
		assertEquals(1, buying.size());
		assertEquals("1", buying.get(0).getId());
	}

	@Test
	public void editModeChangesQuantitiesAndDeletesTheCheckedItemsOnceConfirmed() throws Exception {
		add(Orders.product("1", "赣南脐橙", "11", 39, 1));
		add(Orders.product("4", "有机西兰花", "41", 12.5, 1));
		TabCartActivity cart = cartTab();
		cart.binding.editButton.performClick();
		assertEquals("完成", cart.binding.editButton.getText().toString());
		// The plus button takes the orange from 1 to 2, so the total becomes 39 × 2 + 12.5 =
		// ¥90.50.
		row(cart, "赣南脐橙").findViewById(R.id.num_plus).performClick();
		assertEquals("¥90.50", cart.binding.totalPriceText.getText().toString());
		// This unchecks the orange, leaving only the broccoli checked for deletion.
		row(cart, "赣南脐橙").findViewById(R.id.product_checkbox).performClick();

		cart.binding.deleteButton.performClick();
		Intent dialog = shadowOf(AppRun.app()).getNextStartedActivity();
		BatchDeleteActivity confirm = Robolectric.buildActivity(BatchDeleteActivity.class, dialog).setup().get();
		confirm.findViewById(R.id.positive_btn).performClick();
		// The confirmation runs as its own activity, so its result is handed to the cart tab by
		// hand with request code 200.
		cart.onActivityResult(200, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

		List<Product> left = FreshCache.getCartProducts(AppRun.app());
		assertEquals(1, left.size());
		assertEquals("1", left.get(0).getId());
		// The orange remains with the quantity the plus button set.
		assertEquals(2, left.get(0).getSku().getQuantity());
		assertEquals(1, cart.cartAdapter.getCount());
	}
}
