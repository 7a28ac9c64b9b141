/*
 * Exercises the Account tab reached through the real startup path (splash, main screen, tab 4)
 * against the stub server. Each tap is checked by taking the next started intent, and the saved
 * member is compared before and after the server refresh. A final test stores a lock pattern and
 * checks that drawing it releases the main screen and is not asked for again.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.AccountFlowTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.privatemsg.db.AdvertisementStore;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.LockPatternStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Account tab as the app reaches it (splash, main screen, the tab), against the stub server,
 * and the right pattern unlocking the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

	@Rule
	public StubServerRule rule = new StubServerRule();

	@Before
	public void setUp() {
		// With no stored pattern, the main screen does not ask for the lock unless a test sets
		// one.
		new LockPatternStore(AppRun.app()).clearPattern();
	}

	/** The screen the tap started, checked by class (and action, when given). */
	private static Intent started(Class<?> type) {
		// Each call takes the next started intent off the queue, so a series of taps is checked in
		// order.
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void tapMenu(TabAccountActivity tab, String label) {
		ListView list = (ListView) tab.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Menu rows are matched by their adapter item equalling the label, and that index is
			// clicked.
			if (label.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	@Test
	public void signedOutTheHeaderOpensTheLogin() throws Exception {
		// The Account tab is tab index 4 of the main screen.
		TabAccountActivity tab = AppRun.tab(AppRun.start(), 4, TabAccountActivity.class);
		assertEquals("点击头像登录", AppRun.text(tab, R.id.row_first_text));
		assertEquals(View.GONE, tab.findViewById(R.id.row_second_text).getVisibility());
		tab.findViewById(R.id.view_logo_image).performClick();
		started(UserLoginActivity.class);
	}

	@Test
	public void signedInTheHeaderShowsTheServersMemberAndTheRowsOpenTheirScreens() throws Exception {
		// A stale local member with 0 coins and level 1, which the server's reply should update.
		Member stale = new Member(new JSONObject("{\"id\":\"1\",\"nickname\":\"果果\",\"level\":1,\"coin_total\":0,"
				+ "\"verified\":true,\"avatar\":\"default\",\"phone\":\"13800000001\"}"));
		stale.setPassword("pw1");
		AppConfig.getInstance().saveMember(AppRun.app(), stale);
		TabAccountActivity tab = AppRun.tab(AppRun.start(), 4, TabAccountActivity.class);
		// Waits for the server reply before reading the refreshed member.
		StubServerRule.settle();
		assertEquals(20, member().getCoin_total());
		Member member = member();
		assertEquals("13800000001", member.getPhone());
		// The refresh keeps the local phone and password while replacing the coins.
		assertEquals("pw1", member.getPassword());
		assertEquals("果果", AppRun.text(tab, R.id.row_first_text));
		assertEquals("金币:20", AppRun.text(tab, R.id.row_second_text));
		assertEquals("等级:2", AppRun.text(tab, R.id.row_third_text));
		// The verified phone is shown with its middle four digits masked.
		assertEquals("已验证手机：138****0001", AppRun.text(tab, R.id.view_name_label));
		assertEquals(View.GONE, tab.findViewById(R.id.view_password_label).getVisibility());
		// Opening the tab also stores the advertisements the server returned.
		List ads = AdvertisementStore.getInstance(AppRun.app()).getAll();
		assertEquals("菜谱大全", ((AppAdvertisement) ads.get(0)).getTitle());

		tapMenu(tab, "个人资料");
		started(UserDetailActivity.class);
		tapMenu(tab, "收藏的商品");
		assertEquals("com.dravotra.sft.fresh.favo.product", started(FavoriteActivity.class).getAction());
		tapMenu(tab, "收藏的文章");
		assertEquals("com.dravotra.sft.fresh.favo.article", started(FavoriteActivity.class).getAction());
		tapMenu(tab, "推荐应用");
		started(AdvListActivity.class);
		tapMenu(tab, "我的金币");
		started(GoldMoneyActivity.class);
		tapMenu(tab, "隐私锁");
		// Opened from the menu, the lock screen gets no unsetpasswd extra.
		assertFalse(started(LockActivity.class).hasExtra("unsetpasswd"));
		tab.findViewById(R.id.row_fourth).performClick();
		started(OrdersActivity.class);
		tab.findViewById(R.id.row_fifth).performClick();
		started(CouponsActivity.class);
		tab.findViewById(R.id.row_sixth).performClick();
		started(DeliveryAddressActivity.class);
		tab.findViewById(R.id.title_bar_right_button).performClick();
		started(SettingActivity.class);
		ListView list = (ListView) tab.findViewById(R.id.list);
		// A height spec of 0 is UNSPECIFIED; measure and layout create the child rows, so the last
		// one can be found.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		list.layout(0, 0, 480, 2000);
		list.getChildAt(list.getChildCount() - 1).findViewById(R.id.action_layout).performClick();
		started(CallActivity.class);
	}

	@Test
	public void myCoinsShowsTheTotalAndEachWayToEarnOpensItsScreen() throws Exception {
		Member member = new Member(new JSONObject("{\"id\":\"2\",\"nickname\":\"菜菜\",\"coin_total\":35,\"verified\":false,\"avatar\":\"02\"}"));
		AppConfig.getInstance().saveMember(AppRun.app(), member);
		// The server record is set to 35 too, so the refresh keeps the total the test expects.
		rule.server.store.find("members", "2").addProperty("coin_total", 35);
		tapMenu(AppRun.tab(AppRun.start(), 4, TabAccountActivity.class), "我的金币");
		GoldMoneyActivity coins = Robolectric.buildActivity(GoldMoneyActivity.class, started(GoldMoneyActivity.class)).setup().get();
		assertEquals("我的金币", AppRun.text(coins, R.id.title_bar_text));
		assertEquals("$35", AppRun.text(coins, R.id.list_with_header_subtitle));
		ListView ways = (ListView) coins.findViewById(R.id.list_with_header_list);
		// Rows 0 to 2 open phone validation, the product list and the groups screen in turn.
		ways.performItemClick(null, 0, 0);
		started(UserValidateActivity.class);
		ways.performItemClick(null, 1, 1);
		assertEquals("ACTION_OPEN_PRODUCTS", started(ProductsWithCateActivity.class).getAction());
		ways.performItemClick(null, 2, 2);
		started(GroupsAllActivity.class);
		// Row 3 only shows a not-yet-supported toast.
		ways.performItemClick(null, 3, 3);
		assertEquals("本版本暂不支持,即将上线.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theRightPatternUnlocksTheMainScreen() throws Exception {
		// Stores the pattern through cells 0, 1, 2 and 5, then clears the lock-checked flag so
		// startup asks for it.
		LockActivityTest.setPattern(0, 1, 2, 5);
		new LockPatternStore(AppRun.app()).setLockChecked(false);
		MainActivity main = AppRun.start();
		// At startup the main screen opens the lock screen for a result.
		ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		LockActivity lock = Robolectric.buildActivity(LockActivity.class, asked.intent).setup().get();
		// Drawing the stored pattern closes the lock screen.
		LockActivityTest.draw(lock, 0, 1, 2, 5);
		assertTrue(lock.isFinishing());
		// Sends the lock screen's result back; the main screen must stay open.
		shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		assertFalse(main.isFinishing());
		// Unlocked, the app is not asked again when its main screen comes back.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains every activity started for a result and checks that none is the lock screen.
		for (ShadowActivity.IntentForResult r; (r = shadowOf(again).getNextStartedActivityForResult()) != null;) {
			assertNotEquals(LockActivity.class.getName(), r.intent.getComponent().getClassName());
		}
	}
}
