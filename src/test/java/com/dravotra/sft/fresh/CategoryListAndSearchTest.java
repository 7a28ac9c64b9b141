package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.Product;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the Category tab opens: a tag's product list with its sorts and tag menu, and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListAndSearchTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private TabProductCategoryActivity tab;

	private TabProductCategoryActivity categoryTab() throws Exception {
		MainActivity main = AppRun.start();
		tab = AppRun.tab(main, 1, TabProductCategoryActivity.class);
		StubServerRule.waitFor(() -> tab.tagAdapter.getCount() > 0);
		return tab;
	}

	private static void sortBy(ProductsWithCategoryAndFilterActivity list, View header) throws Exception {
		header.performClick();
		StubServerRule.waitFor(() -> list.views.progressBar.getVisibility() != View.VISIBLE);
	}

	/** The list of the tag at index in the Category tab's grid. */
	private ProductsWithCategoryAndFilterActivity tagList(int index) throws Exception {
		ListView rows = (ListView) categoryTab().binding.pullListView.getRefreshableView();
		((GridView) rows.getAdapter().getView(1, null, rows)).performItemClick(null, index, 0);
		return AppRun.open(AppRun.started(tab.getParent()), ProductsWithCategoryAndFilterActivity.class);
	}

	/** Picks the tag at index in the list's title menu, as the menu hands it back, and lets it load. */
	private static void pick(ProductsWithCategoryAndFilterActivity list, int index) throws Exception {
		list.views.titleText.performClick();
		Intent request = AppRun.startedForResult(list).intent;
		MenuListActivity menu = AppRun.open(request, MenuListActivity.class);
		((ListView) menu.findViewById(R.id.sidebar_list)).performItemClick(null, index, 0);
		shadowOf(list).receiveResult(request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		StubServerRule.waitFor(() -> list.views.progressBar.getVisibility() != View.VISIBLE);
	}

	@Test
	public void aTagsListSortsFourWaysAndItsMenuSwitchesTheTag() throws Exception {
		ProductsWithCategoryAndFilterActivity list = tagList(4);
		PullListGridHolder views = list.views;
		assertEquals("坚果", views.titleText.getText().toString());
		assertEquals("[碧根果, 夏威夷果, 临安山核桃, 巴旦木, 开心果, 腰果, 临安香榧]", CategoryTabTest.titles(list.products).toString());
		sortBy(list, views.thirdItemContainer);
		assertEquals("[临安香榧, 临安山核桃, 开心果, 腰果, 夏威夷果, 碧根果, 巴旦木]", CategoryTabTest.titles(list.products).toString());
		sortBy(list, views.thirdItemContainer);
		assertEquals("[巴旦木, 碧根果, 夏威夷果, 腰果, 开心果, 临安山核桃, 临安香榧]", CategoryTabTest.titles(list.products).toString());
		sortBy(list, views.secondItemContainer);
		assertEquals("[巴旦木, 开心果, 碧根果, 腰果, 夏威夷果, 临安山核桃, 临安香榧]", CategoryTabTest.titles(list.products).toString());
		sortBy(list, views.fourthItemContainer);
		assertEquals("[临安香榧, 开心果, 碧根果, 夏威夷果, 临安山核桃, 巴旦木, 腰果]", CategoryTabTest.titles(list.products).toString());
		sortBy(list, views.firstItemContainer);
		assertEquals("碧根果", CategoryTabTest.titles(list.products).get(0));

		views.rightIcon.performClick();
		((ListView) views.pullListView.getRefreshableView()).performItemClick(null, 1, 0);
		assertEquals("碧根果", ((Product) AppRun.started(list).getSerializableExtra("product")).getTitle());

		pick(list, 5);
		assertEquals("果脯", views.titleText.getText().toString());
		assertEquals("[葡萄干, 芒果干, 红枣, 无花果干, 山楂条]", CategoryTabTest.titles(list.products).toString());
	}

	@Test
	public void theMenusTagStartsAtItsFirstPageAndIsShownAfterATagWithNone() throws Exception {
		CategoryTabTest.addEmptyTag(net);
		ProductsWithCategoryAndFilterActivity list = tagList(3);
		assertEquals("干果", list.views.titleText.getText().toString());
		AppRun.failedPullUp(list.views.pullListView, net);
		AppRun.pull(list.views.pullListView, true);
		assertEquals(12, list.products.size());

		pick(list, 6);
		assertEquals("[云南蓝莓]", CategoryTabTest.titles(list.products).toString());
		pick(list, 11);
		assertEquals(View.VISIBLE, list.views.footerContainer.getVisibility());
		pick(list, 5);
		assertEquals(5, list.products.size());
		assertEquals(View.VISIBLE, list.views.pullListView.getVisibility());
	}

	@Test
	public void theSearchListsTheHotWordsInRowsAndSearchesAWordButNotNothing() throws Exception {
		categoryTab().binding.headerContainer.performClick();
		SearchActivity search = AppRun.open(AppRun.started(tab), SearchActivity.class);
		SearchLayoutHolder views = search.binding;
		ListAdapter rows = views.suggestionList.getAdapter();
		assertEquals(3, rows.getCount());
		ThreeTextViewHolder first = new ThreeTextViewHolder(rows.getView(0, null, null));
		assertEquals("苹果 橙子 礼盒", first.firstText.getText() + " " + first.secondText.getText() + " " + first.thirdText.getText());
		TwoTextViewHolder second = new TwoTextViewHolder(rows.getView(1, null, null));
		assertEquals("夏威夷果 碧根果", second.titleText.getText() + " " + second.subtitleText.getText());
		TwoTextViewHolder third = new TwoTextViewHolder(rows.getView(2, null, null));
		assertEquals("红枣", third.titleText.getText().toString());
		assertEquals(View.GONE, third.subtitleText.getVisibility());

		second.subtitleText.performClick();
		Intent list = AppRun.started(search);
		assertEquals("ACTION_OPEN_PRODUCTS", list.getAction());
		assertEquals("碧根果", list.getStringExtra("tag"));

		assertEquals("取消", views.searchButton.getText().toString());
		search.onEditorAction(views.searchInput, EditorInfo.IME_ACTION_SEARCH, null);
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertNull(AppRun.started(search));

		views.searchInput.setText("红枣");
		assertEquals("搜索", views.searchButton.getText().toString());
		views.searchButton.performClick();
		ProductsWithCateActivity found = AppRun.open(AppRun.started(search), ProductsWithCateActivity.class);
		StubServerRule.waitFor(() -> found.adapter.getCount() > 0);
		assertEquals("红枣", found.binding.titleMarquee.getText().toString());
		assertEquals("红枣", ((Product) found.adapter.getItem(0)).getTitle());

		views.searchInput.setText("");
		views.searchButton.performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void theTagMenuClosesOnATapBesideItAndWithoutTags() throws Exception {
		MenuListActivity menu = AppRun.open(new Intent(AppRun.app(), MenuListActivity.class), MenuListActivity.class);
		assertTrue(menu.isFinishing());
		categoryTab().binding.titleText.performClick();
		menu = AppRun.open(AppRun.startedForResult(tab).intent, MenuListActivity.class);
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.bottom_layout).performClick();
		assertTrue(menu.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
		assertNull(shadowOf(menu).getResultIntent());
	}
}
