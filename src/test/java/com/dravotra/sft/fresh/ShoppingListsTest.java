package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ShoppingList;
import com.dravotra.sft.fresh.server.Store;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Shopping lists ("爸爸说"), the main screen's last tab: the newest and the recommended lists, paged;
 * one list with its author, items and products; writing one with a photo, posted as multipart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void logIn() throws Exception {
		AppConfig.getInstance().saveMember(PrivateMsgsTest.context(), PrivateMsgsTest.member("{id:1,password:pw1,nickname:果果}"));
		net.enterShop();
	}

	/** The composer as the tab's post button opens it. */
	private static PapaTalkCreateActivity openComposer() throws InterruptedException {
		openTab().findViewById(R.id.menu_text).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(PapaTalkCreateActivity.class, intent).setup().get();
	}

	private static void waitUntilFinishing(Activity activity) throws InterruptedException {
		for (int waited = 0; !activity.isFinishing(); waited += 10) {
			if (waited > 10000) {
				throw new AssertionError("still open");
			}
			StubServerRule.idle(10);
		}
	}

	/** The main screen on its shopping-list tab; the tab's pages are laid out and loaded. */
	private static TabPapaShuoActivity openTab() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.setCurrentTabByTag("PapaShuo");
		StubServerRule.idle(10);
		return (TabPapaShuoActivity) main.getLocalActivityManager().getActivity("PapaShuo");
	}

	/** The list of the tab's page (0 new, 1 recommend), once it holds count rows. */
	private static ListView page(TabPapaShuoActivity tab, int index, int count) throws InterruptedException {
		ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
		View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
		ListView list = PrivateMsgsTest.list(page, R.id.refresh_listview);
		PrivateMsgsTest.waitForRows(list, count);
		return list;
	}

	private static String title(ListView list, int row) {
		return PrivateMsgsTest.text(list.getAdapter().getView(row, null, list), R.id.papa_item_content);
	}

	/** A finger's pull on the list's pull view: down from its start (down true) or up from its end. */
	static void pull(ListView list, boolean down) throws InterruptedException {
		list.setSelection(down ? 0 : list.getCount() - 1);
		StubServerRule.idle(10);
		View view = (View) list.getParent();
		long now = SystemClock.uptimeMillis();
		// The finger goes down on the list and travels most of its height.
		float top = view.getHeight() * 0.1f, bottom = view.getHeight() * 0.9f;
		float from = down ? top : bottom, to = down ? bottom : top;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, to, 0));
	}

	@Test
	public void theTabShowsTheNewestAndTheRecommendedListsAndATapOpensOne() throws Exception {
		TabPapaShuoActivity tab = openTab();
		assertEquals("爸爸说", PrivateMsgsTest.text(tab.getWindow().getDecorView(), R.id.title_marquee));
		ListView newest = page(tab, 0, 2);
		assertEquals("一周蔬菜", title(newest, 1));
		assertEquals("周末水果采购", title(newest, 2));
		ListView recommended = page(tab, 1, 2);
		assertEquals("周末水果采购", title(recommended, 1));

		newest.performItemClick(null, 2, 2);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PapashuoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("new", detail.getStringExtra("shopping_filter"));
		assertEquals("1", ((ShoppingList) detail.getSerializableExtra("shopping_list")).getId());
	}

	@Test
	public void aPullUpAddsTheNextPageAndAPullDownStartsAgain() throws Exception {
		for (int i = 0; i < 10; i++) {
			JsonObject list = new JsonObject();
			list.addProperty("member_id", 2);
			list.addProperty("title", "清单" + i);
			list.addProperty("description", "清单" + i);
			list.addProperty("created_at", "2016-05-0" + i + "T10:00:00+08:00");
			list.add("shopping_items", new com.google.gson.JsonArray());
			net.server.store.add("shopping_lists", list);
		}
		ListView newest = page(openTab(), 0, 10);
		assertEquals("清单9", title(newest, 1));
		pull(newest, false);
		PrivateMsgsTest.waitForRows(newest, 12);
		assertEquals("周末水果采购", title(newest, 12));
		pull(newest, true);
		PrivateMsgsTest.waitForRows(newest, 10);
		assertEquals("清单9", title(newest, 1));
	}

	@Test
	public void aListShowsItsAuthorItemsAndProductsAndAProductOpens() throws Exception {
		TabPapaShuoActivity tab = openTab();
		ListView newest = page(tab, 0, 2);
		newest.performItemClick(null, 2, 2);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		PapashuoDetailActivity detail = Robolectric.buildActivity(PapashuoDetailActivity.class, intent).setup().get();
		View screen = detail.getWindow().getDecorView();
		assertEquals("最新晒单", PrivateMsgsTest.text(screen, R.id.title_text));
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		// The header, the list's item (脐橙) and the product of its order (赣南脐橙).
		for (int waited = 0; list.getAdapter().getCount() != 3 || Store.num(net.server.store.find("shopping_lists", "1"), "view_count") != 13; waited += 10) {
			assertTrue("no detail", waited < 10000);
			StubServerRule.idle(10);
		}
		StubServerRule.idle(10);
		assertEquals("果果", PrivateMsgsTest.text(screen, R.id.dual_text1));
		assertEquals("13", PrivateMsgsTest.text(screen, R.id.dual_text3));
		assertEquals("脐橙", PrivateMsgsTest.text(list.getAdapter().getView(1, null, list), R.id.text_name));
		View product = list.getAdapter().getView(2, null, list);
		assertEquals("赣南脐橙", PrivateMsgsTest.text(product, R.id.tag));
		assertEquals("x2", PrivateMsgsTest.text(product, R.id.detail_text2));

		product.performClick();
		Intent opened = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", ((Product) opened.getSerializableExtra("product")).getId());
		assertTrue(opened.getBooleanExtra("from_papashuo", false));
	}

	@Test
	public void aListWithTextAndAPhotoIsPostedAsMultipart() throws Exception {
		PapaTalkCreateActivity composer = openComposer();
		View screen = composer.getWindow().getDecorView();
		GridView grid = (GridView) screen.findViewById(R.id.grid_view);
		// The only cell is the add button: it asks ImageSelectActivity for a photo.
		View add = grid.getAdapter().getView(0, null, grid);
		add.findViewById(R.id.square_image3).performClick();
		Intent asked = shadowOf(composer).getNextStartedActivityForResult().intent;
		assertEquals(ImageSelectActivity.class.getName(), asked.getComponent().getClassName());
		File photo = folder.newFile("orange.jpg");
		Files.write(photo.toPath(), new byte[] { (byte) 0xff, (byte) 0xd8, 1, 2, 3 });
		shadowOf(composer).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(2, grid.getAdapter().getCount());

		((TextView) screen.findViewById(R.id.search_field)).setText("周末的橙子很甜");
		screen.findViewById(R.id.title_action_text).performClick();
		waitUntilFinishing(composer);

		assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
		JsonObject list = net.server.store.find("shopping_lists", "3");
		assertEquals("周末的橙子很甜", list.get("description").getAsString());
		assertEquals("1", list.get("member_id").getAsString());
		assertEquals("img/upload_orange.png", list.getAsJsonArray("shopping_items").get(0).getAsJsonObject()
				.getAsJsonObject("image").get("url").getAsString());
	}

	@Test
	public void anEmptyTextIsRefusedAndAGuestIsSentToLogIn() throws Exception {
		PapaTalkCreateActivity composer = openComposer();
		composer.findViewById(R.id.title_action_text).performClick();
		assertEquals("写点感受吧。亲。。。", ShadowToast.getTextOfLatestToast());
		StubServerRule.idle(100);
		assertFalse(composer.isFinishing());
		assertEquals(2, net.server.store.list("shopping_lists").size());

		FreshCache.deleteCache(PrivateMsgsTest.context(), "MEMBER");
		composer = openComposer();
		assertEquals("注册之后才能发表", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(composer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(composer.isFinishing());
	}
}
