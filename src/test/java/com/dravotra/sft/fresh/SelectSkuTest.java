/*
 * Follows product 1 from its detail screen into SelectSkuActivity, using ProductDetailTest's
 * helpers, and builds the sheet from the intent the detail started. The pick helper walks the chip
 * rows and taps a SKU by its text. Tests then press the quantity buttons and check the quantity
 * and price labels. Finishing the sheet takes one of two paths. Add-to-cart writes the cart
 * through FreshCache and broadcasts a cart change. Buy-now stores a want-to-buy product, starts
 * OrderCreateActivity and leaves the cart empty.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductDetailTest.fromList;
import static com.dravotra.sft.fresh.ProductDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The SKU sheet as the product detail opens it (its add-to-cart and buy-now buttons): a SKU is
 * picked, the quantity set with +/- (never below 1), the total follows; then into the cart (and
 * the detail hears the choice) or on to the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSkuTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	/**
	 * The detail the sheet was opened from, kept so a test can check what it shows after the sheet
	 * adds to the cart.
	 */
	private ProductDetailActivity detail;

	/** Opens product 1's detail, taps one of its buttons and starts the SKU sheet it asks for. */
	private SelectSkuActivity sheetFrom(int button) throws InterruptedException {
		detail = open(fromList("1"));
		detail.findViewById(button).performClick();
		// The detail only records the request, and the test builds the sheet from that intent.
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(SelectSkuActivity.class.getName(), intent.getComponent().getClassName());
		SelectSkuActivity sheet = Robolectric.buildActivity(SelectSkuActivity.class, intent).setup().get();
		// The SKU chips are wrapped into rows 300 ms after the sheet shows.
		StubServerRule.idle(400);
		return sheet;
	}

	private static void pick(SelectSkuActivity sheet, String value) {
		ViewGroup rows = sheet.binding.contentContainer;
		// Rows are the sheet's wrapped lines of chips. Each cell is a group whose first child is
		// the chip's TextView, matched by its exact text. A value with no chip fails the test
		// instead of picking nothing.
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++) {
				TextView chip = (TextView) ((ViewGroup) row.getChildAt(c)).getChildAt(0);
				if (chip.getText().toString().equals(value)) {
					chip.performClick();
					return;
				}
			}
		}
		throw new AssertionError("no chip " + value);
	}

	private static String shown(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void aPickedSkuAndQuantityGoIntoTheCart() throws Exception {
		// tab_three_layout is the add-to-cart button, as the action it puts on the intent shows.
		SelectSkuActivity sheet = sheetFrom(R.id.tab_three_layout);
		assertEquals("action_addtocart", sheet.getIntent().getAction());
		pick(sheet, "10斤装");
		// shareIcon raises the quantity, so two taps take it from 1 to 3. 10斤装 costs 69, so the
		// total is 3 × 69 = 207.
		sheet.binding.shareIcon.performClick();
		sheet.binding.shareIcon.performClick();
		assertEquals("3", shown(sheet.binding.tagText));
		assertEquals("￥207.0", shown(sheet.binding.priceText));

		sheet.binding.bottomContainer.performClick();
		assertTrue(sheet.isFinishing());
		List cart = FreshCache.getCartProducts(sheet);
		assertEquals(1, cart.size());
		// A single cart line holds the picked SKU 12 with quantity 3, rather than three separate
		// lines.
		assertEquals("12", ((Product) cart.get(0)).getSku().getId());
		assertEquals(3, ((Product) cart.get(0)).getSku().getQuantity());
		List<Intent> sent = shadowOf(AppRun.app()).getBroadcastIntents();
		assertTrue(sent.stream().anyMatch(i -> "ACTION_CART_PROUCTS_CHANGED".equals(i.getAction())));
		// The detail hears the choice and shows it.
		StubServerRule.idle(50);
		// The label is read only after the idle, once the detail has handled the broadcast.
		assertEquals("规格：10斤装", AppRun.text(detail, R.id.sku_label));
	}

	@Test
	public void theQuantityStaysAtLeastOneAndTheTotalFollowsIt() throws Exception {
		SelectSkuActivity sheet = sheetFrom(R.id.tab_three_layout);
		// The detail's chosen SKU (the first, ￥39) comes along.
		assertEquals("1", shown(sheet.binding.tagText));
		// tagIcon lowers the quantity, but at 1 it stays at 1, so the total stays one unit at 39.
		sheet.binding.tagIcon.performClick();
		assertEquals("1", shown(sheet.binding.tagText));
		assertEquals("￥39.0", shown(sheet.binding.priceText));

		sheet.binding.shareIcon.performClick();
		sheet.binding.shareIcon.performClick();
		sheet.binding.tagIcon.performClick();
		// Two raises and one lowering leave 2, so the total is 2 × 39 = 78.
		assertEquals("2", shown(sheet.binding.tagText));
		assertEquals("￥78.0", shown(sheet.binding.priceText));

		// A typed 0 (or nothing) is put back to 1.
		sheet.binding.tagText.setText("0");
		assertEquals("1", shown(sheet.binding.tagText));
	}

	@Test
	public void aClearedQuantityCountsAsOne() throws Exception {
		SelectSkuActivity sheet = sheetFrom(R.id.tab_three_layout);
		// With the field cleared the quantity counts as 1, so picking 10斤装 totals 1 × 69 and the
		// cart line holds 1.
		sheet.binding.tagText.setText("");
		pick(sheet, "10斤装");
		assertEquals("￥69.0", shown(sheet.binding.priceText));
		sheet.binding.bottomContainer.performClick();
		List cart = FreshCache.getCartProducts(sheet);
		assertEquals(1, ((Product) cart.get(0)).getSku().getQuantity());
	}

	@Test
	public void buyNowKeepsTheChoiceForTheOrderFormAndOpensIt() throws Exception {
		// tab_two_layout is the buy-now button, as the action on the intent shows.
		SelectSkuActivity sheet = sheetFrom(R.id.tab_two_layout);
		assertEquals("action_buynow", sheet.getIntent().getAction());
		// One raise makes the quantity 2. No chip is picked, so the detail's chosen SKU 11 is the
		// one kept.
		sheet.binding.shareIcon.performClick();
		sheet.binding.sellerContainer.performClick();

		Intent order = shadowOf(sheet).getNextStartedActivity();
		assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
		List wanted = FreshCache.getWantToBuyProducts(sheet);
		assertEquals(1, wanted.size());
		assertEquals("11", ((Product) wanted.get(0)).getSku().getId());
		assertEquals(2, ((Product) wanted.get(0)).getSku().getQuantity());
		// Buy-now goes only through the want-to-buy list, leaving the cart quantity at 0.
		assertEquals(0, FreshCache.getCartQuantity(sheet));
	}
}
