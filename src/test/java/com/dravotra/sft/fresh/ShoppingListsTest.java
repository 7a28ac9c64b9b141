/*
 * Runs the shopping-list tab and its screens against the stub server, with member 1 saved through
 * AppConfig before each test. Helpers start the main screen on tab 5 and reach each ViewPager
 * page's pull list through the fragment the adapter returns. They wait for a given number of rows
 * before any item text is read. Other screens are built by hand from the intents the tab or
 * composer records. What the store holds afterwards (view counts, new lists, upload URLs) is read
 * straight from the server's store. A temporary folder supplies the photo file the composer posts.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

	/**
	 * Supplies the photo file, and JUnit deletes the folder after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void logIn() throws Exception {
		// Member 1 is saved before the shop is entered, so the tab and the composer find a
		// signed-in member.
		AppConfig.getInstance().saveMember(AppRun.app(), PrivateMsgsTest.member("{id:1,password:pw1,nickname:果果}"));
		net.enterShop();
	}

	/** The composer as the tab's post button opens it. */
	private static PapaTalkCreateActivity openComposer() throws InterruptedException {
		openTab().findViewById(R.id.menu_text).performClick();
		// The intent is read from the application's record of started activities, and the composer
		// is built from it by hand.
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		return Robolectric.buildActivity(PapaTalkCreateActivity.class, intent).setup().get();
	}

	/** The main screen on its shopping-list tab. */
	private static TabPapaShuoActivity openTab() throws InterruptedException {
		return AppRun.tab(AppRun.start(), 5, TabPapaShuoActivity.class);
	}

	/** The pull list of the tab's page (0 new, 1 recommend), once it holds count rows. */
	private static PullToRefreshListView page(TabPapaShuoActivity tab, int index, int count) throws InterruptedException {
		ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
		// The page's view is taken from the fragment the pager adapter's getItem returns for that
		// index.
		View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
		PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.refresh_listview);
		// Waiting for the rows keeps the reads below from running before the page's request has
		// filled the list.
		AppRun.waitForRows(list.getRefreshableView(), count);
		return list;
	}

	private static String title(PullToRefreshListView list, int row) {
		ListView rows = list.getRefreshableView();
		// Row 0 of the refreshable view is the pull list's own row, so the first shopping list
		// sits at row 1.
		return AppRun.text(rows.getAdapter().getView(row, null, rows), R.id.papa_item_content);
	}

	@Test
	public void theTabShowsTheNewestAndTheRecommendedListsAndATapOpensOne() throws Exception {
		TabPapaShuoActivity tab = openTab();
		assertEquals("爸爸说", AppRun.text(tab, R.id.title_marquee));
		PullToRefreshListView newest = page(tab, 0, 2);
		assertEquals("一周蔬菜", title(newest, 1));
		assertEquals("周末水果采购", title(newest, 2));
		PullToRefreshListView recommended = page(tab, 1, 2);
		assertEquals("周末水果采购", title(recommended, 1));

		// Row 2 of the newest page is the list with id 1. The intent carries the page's filter and
		// the list itself as a Serializable.
		newest.getRefreshableView().performItemClick(null, 2, 2);
		Intent detail = shadowOf(AppRun.app()).getNextStartedActivity();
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
			// Ten lists by member 2 are added before the tab opens, making 10 + 2 = 12 with the
			// two seeded ones. The first page holds ten, with 清单9 at the top.
			net.server.store.add("shopping_lists", list);
		}
		PullToRefreshListView newest = page(openTab(), 0, 10);
		assertEquals("清单9", title(newest, 1));
		// A pull from the end loads the second page and appends it, so row 12 shows the last of
		// the twelve, a seeded list.
		AppRun.pull(newest, true);
		AppRun.waitForRows(newest.getRefreshableView(), 12);
		assertEquals("周末水果采购", title(newest, 12));
		// A pull from the start reloads page one and replaces the rows, back to ten with 清单9
		// first.
		AppRun.pull(newest, false);
		AppRun.waitForRows(newest.getRefreshableView(), 10);
		assertEquals("清单9", title(newest, 1));
	}

	@Test
	public void aListShowsItsAuthorItemsAndProductsAndAProductOpens() throws Exception {
		TabPapaShuoActivity tab = openTab();
		page(tab, 0, 2).getRefreshableView().performItemClick(null, 2, 2);
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		PapashuoDetailActivity detail = Robolectric.buildActivity(PapashuoDetailActivity.class, intent).setup().get();
		View screen = detail.getWindow().getDecorView();
		assertEquals("最新晒单", AppRun.text(screen, R.id.title_text));
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		// The header, the list's item (脐橙) and the product of its order (赣南脐橙).
		StubServerRule.waitFor(() -> list.getAdapter().getCount() == 3
				&& Store.num(net.server.store.find("shopping_lists", "1"), "view_count") == 13);
		// The wait above confirms both the rows and the server-side view count. settle then runs
		// the remaining main-looper work before the labels are read.
		StubServerRule.settle();
		assertEquals("果果", AppRun.text(screen, R.id.dual_text1));
		// The header shows the same view count the store holds after the opening.
		assertEquals("13", AppRun.text(screen, R.id.dual_text3));
		assertEquals("脐橙", AppRun.text(list.getAdapter().getView(1, null, list), R.id.text_name));
		View product = list.getAdapter().getView(2, null, list);
		assertEquals("赣南脐橙", AppRun.text(product, R.id.tag));
		// x2 is the quantity of that product in the list's order.
		assertEquals("x2", AppRun.text(product, R.id.detail_text2));

		product.performClick();
		Intent opened = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", ((Product) opened.getSerializableExtra("product")).getId());
		assertTrue(opened.getBooleanExtra("from_papashuo", false));
	}

	@Test
	public void aListThatFailsToLoadShowsTheErrorAndATapLoadsItAgain() throws Exception {
		page(openTab(), 0, 2).getRefreshableView().performItemClick(null, 2, 2);
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		// The list is removed after its intent was taken but before the detail screen loads, so
		// the detail's request fails.
		net.server.store.remove("shopping_lists", net.server.store.find("shopping_lists", "1"));
		PapashuoDetailActivity detail = Robolectric.buildActivity(PapashuoDetailActivity.class, intent).setup().get();
		View footer = detail.findViewById(R.id.layout_loading);
		StubServerRule.waitFor(() -> footer.getVisibility() == View.VISIBLE);
		assertEquals("加载失败，点击重试", AppRun.text(detail, R.id.adapter_textview));

		// Tapping the footer retries at once, and the spinner shows while the new request runs.
		footer.performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.showmore_pb).getVisibility());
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
		// The photo comes back to the composer as a file Uri with RESULT_OK.
		shadowOf(composer).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The grid now holds the photo and the add button, so two cells.
		assertEquals(2, grid.getAdapter().getCount());

		((TextView) screen.findViewById(R.id.search_field)).setText("周末的橙子很甜");
		screen.findViewById(R.id.title_action_text).performClick();
		// The title action posts the text and photo. Waiting for the composer to finish is waiting
		// for that post.
		StubServerRule.waitFor(composer::isFinishing);

		assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
		// With two seeded lists the new one gets id 3. Its first item's image URL is the one the
		// store recorded for the upload.
		JsonObject list = net.server.store.find("shopping_lists", "3");
		assertEquals("周末的橙子很甜", list.get("description").getAsString());
		assertEquals("1", list.get("member_id").getAsString());
		assertEquals("img/upload_orange.png", list.getAsJsonArray("shopping_items").get(0).getAsJsonObject()
				.getAsJsonObject("image").get("url").getAsString());
	}

	@Test
	public void anEmptyTextIsRefusedAndAGuestIsSentToLogIn() throws Exception {
		PapaTalkCreateActivity composer = openComposer();
		// Posting with no text is refused with a toast. After a short idle the composer is still
		// open and the store still holds only its two lists.
		composer.findViewById(R.id.title_action_text).performClick();
		assertEquals("写点感受吧。亲。。。", ShadowToast.getTextOfLatestToast());
		StubServerRule.idle(100);
		assertFalse(composer.isFinishing());
		assertEquals(2, net.server.store.list("shopping_lists").size());

		// Deleting the MEMBER cache entry signs the member out, so the next composer refuses at
		// once, starts the login screen and closes.
		FreshCache.deleteCache(AppRun.app(), "MEMBER");
		composer = openComposer();
		assertEquals("注册之后才能发表", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(composer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(composer.isFinishing());
	}
}
