/*
 * Starts the app through AppRun.start, which goes from the splash to MainActivity, and checks the
 * hosted tab activities, the services started, the cart badge, back-key handling and the hand-off
 * to the lock. The badge is read through BannerItemViewHolder over the cart tab's view. The cart
 * is filled through FreshCache.addOrUpdateProductToCart, followed by idle time for the badge to
 * update. The stub server's store decides the tab count: a blacklist entry for the channel removes
 * one tab and moves the cart from index 3 to 2.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.view.LockPatternView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen as the splash opens it: its tabs, the cart badge, leaving with a full or an
 * empty cart, the privacy lock and what it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private static void back(MainActivity main) {
		// Goes through dispatchKeyEvent, so the activity's own key handling decides between the
		// dialog, the toast and finishing.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static BannerItemViewHolder cartIndicator(MainActivity main, int cartTab) {
		// Wraps the tab's indicator view so its badge text can be read; the index must match the
		// tab layout in use, 3 normally and 2 without the category tab.
		return new BannerItemViewHolder(main.tabHost.getTabWidget().getChildTabViewAt(cartTab));
	}

	private static Product cartItem() throws Exception {
		// One item of quantity 1, so the badge should read 1.
		return new Product(new JSONObject("{\"id\": \"3\", \"title\": \"红富士苹果\", \"sku\": {\"id\": 31, \"quantity\": 1}}"));
	}

	@Test
	public void theSplashOpensTheMainScreenWithItsTabsAndItsWork() throws Exception {
		MainActivity main = AppRun.start();
		// The failure message reports splashStay, so a splash that closed too early shows how long
		// it stayed.
		assertTrue("the splash left after " + AppRun.splashStay + " of its time", AppRun.splashStay >= 1);

		// Mall, Category, Community, Cart, Account, and the shopping lists.
		assertEquals(6, main.tabHost.getTabWidget().getTabCount());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof TabMallActivity);
		AppRun.tab(main, 1, TabProductCategoryActivity.class);
		AppRun.tab(main, 3, TabCartActivity.class);
		AppRun.tab(main, 4, TabAccountActivity.class);
		AppRun.tab(main, 2, TabCommunityHomeActivity.class);
		AppRun.tab(main, 5, TabPapaShuoActivity.class);

		List<String> services = new ArrayList<String>();
		// getNextStartedService removes each intent it returns, so the loop drains the queue until
		// it yields null and collects every action started.
		for (Intent i = shadowOf(AppRun.app()).getNextStartedService(); i != null; i = shadowOf(AppRun.app()).getNextStartedService()) {
			services.add(i.getAction());
		}
		assertTrue(services.toString(), services.containsAll(Arrays.asList("com.dravotra.sft.fresh.notification.get.data",
				"com.dravotra.sft.fresh.order.yunfei.strategy")));
		// Waits for the app's address database file to be written by startup work that finishes
		// after start returns.
		StubServerRule.waitFor(() -> main.getDatabasePath("address4.db").length() > 0);
	}

	@Test
	public void theBadgeFollowsTheCartAndBackAsksBeforeLeavingAFullCart() throws Exception {
		MainActivity main = AppRun.start();
		BannerItemViewHolder cart = cartIndicator(main, 3);
		assertEquals(View.GONE, cart.subtitleText.getVisibility());

		FreshCache.addOrUpdateProductToCart(main, cartItem());
		// Gives the cart change time to reach the badge.
		StubServerRule.idle(100);
		assertEquals(View.VISIBLE, cart.subtitleText.getVisibility());
		assertEquals("1", cart.subtitleText.getText().toString());

		back(main);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Rejecting keeps the app open and moves to the cart tab at index 3.
		dialog.findViewById(R.id.button_reject).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(3, main.tabHost.getCurrentTab());
		assertFalse(main.isFinishing());

		back(main);
		// Confirming instead finishes the main screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_process).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void withTheChannelClosedThereIsNoCategoryTabAndTheCartIsTheThird() throws Exception {
		JsonObject blocked = new JsonObject();
		blocked.addProperty("channel", "fresh");
		// A blacklist entry naming the channel makes the app drop the category tab, leaving 5.
		net.server.store.add("blacklist", blocked);
		MainActivity main = AppRun.start();
		assertEquals(5, main.tabHost.getTabWidget().getTabCount());
		FreshCache.addOrUpdateProductToCart(main, cartItem());
		StubServerRule.idle(100);
		assertEquals("1", cartIndicator(main, 2).subtitleText.getText().toString());

		back(main);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_reject).performClick();
		// Rejecting still lands on the cart, now at the third position.
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof TabCartActivity);
	}

	@Test
	public void anEmptyCartLeavesOnASecondBack() throws Exception {
		MainActivity main = AppRun.start();
		back(main);
		// With an empty cart the first back only warns with a toast and leaves the screen open.
		assertEquals(main.getString(R.string.back_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aStoredPatternSendsTheResumedAppToTheLock() throws Exception {
		// Any stored pattern is enough here; its two cells are never drawn.
		new LockPatternStore(AppRun.app()).savePattern(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1)));
		MainActivity main = AppRun.start();
		// The lock is started for a result, and the cancelled result below is delivered back to
		// the main screen.
		Intent lock = AppRun.startedForResult(main).intent;
		assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());

		// Back from the lock still locked closes the app.
		shadowOf(main).receiveResult(lock, Activity.RESULT_CANCELED, null);
		assertTrue(main.isFinishing());
	}
}
