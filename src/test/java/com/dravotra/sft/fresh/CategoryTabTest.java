package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.SerialList;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Category tab: the shop's recommendations under a tag grid that folds, four sorts, the tag
 * menu, and the product a row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private MainActivity main;

	private TabProductCategoryActivity open() throws Exception {
		main = AppRun.start();
		TabProductCategoryActivity tab = AppRun.tab(main, 1, TabProductCategoryActivity.class);
		StubServerRule.waitFor(() -> tab.products.size() > 0 && tab.tagAdapter.getCount() > 0);
		return tab;
	}

	static List<String> titles(List products) {
		List<String> titles = new ArrayList<String>();
		for (Object product : products) {
			titles.add(((Product) product).getTitle());
		}
		return titles;
	}

	/** A tag of the shop's without products, the last in the tag menu. */
	static void addEmptyTag(StubServerRule net) {
		JsonObject empty = new JsonObject();
		empty.addProperty("name", "秋梨");
		empty.addProperty("title", "秋梨");
		net.server.store.add("tabs", empty);
	}

	private static ListView list(TabProductCategoryActivity tab) {
		return (ListView) tab.binding.pullListView.getRefreshableView();
	}

	private static void sortBy(TabProductCategoryActivity tab, int header) throws Exception {
		ItemInfoHolder sorts = new ItemInfoHolder(tab.productAdapter.getView(0, null, null));
		(header == 1 ? sorts.row1 : header == 2 ? sorts.row2 : header == 3 ? sorts.row3 : sorts.row4).performClick();
		StubServerRule.waitFor(() -> tab.binding.progressBar.getVisibility() != View.VISIBLE);
	}

	@Test
	public void theTagGridShowsNineCellsTheLastFoldsAndATagOpensItsList() throws Exception {
		TabProductCategoryActivity tab = open();
		GridView grid = (GridView) list(tab).getAdapter().getView(1, null, list(tab));
		assertEquals(9, grid.getAdapter().getCount());
		assertEquals("更多", new ImageTextHolder2(grid.getAdapter().getView(8, null, grid)).text.getText().toString());

		grid.performItemClick(null, 8, 0);
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals("收起", new ImageTextHolder2(grid.getAdapter().getView(8, null, grid)).text.getText().toString());
		assertEquals("蓝莓", new ImageTextHolder2(grid.getAdapter().getView(11, null, grid)).text.getText().toString());
		grid.performItemClick(null, 8, 0);
		assertEquals(9, grid.getAdapter().getCount());
		assertNull(AppRun.started(main));

		grid.performItemClick(null, 4, 0);
		Intent intent = AppRun.started(main);
		assertEquals(ProductsWithCategoryAndFilterActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("坚果", ((CategoryTag) intent.getSerializableExtra("tag")).getName());
		assertEquals(11, ((SerialList) intent.getSerializableExtra("listobject")).getList().size());
	}

	@Test
	public void theFourSortsOrderTheRecommendations() throws Exception {
		TabProductCategoryActivity tab = open();
		assertEquals("[碧根果, 夏威夷果, 临安山核桃, 开心果, 葡萄干, 红枣, 山楂条]", titles(tab.products).toString());
		sortBy(tab, 3);
		assertEquals("[临安山核桃, 开心果, 夏威夷果, 碧根果, 红枣, 葡萄干, 山楂条]", titles(tab.products).toString());
		sortBy(tab, 3);
		assertEquals("[山楂条, 葡萄干, 红枣, 碧根果, 夏威夷果, 开心果, 临安山核桃]", titles(tab.products).toString());
		sortBy(tab, 2);
		assertEquals("[山楂条, 红枣, 葡萄干, 开心果, 碧根果, 夏威夷果, 临安山核桃]", titles(tab.products).toString());
		sortBy(tab, 4);
		assertEquals("[开心果, 碧根果, 夏威夷果, 葡萄干, 临安山核桃, 红枣, 山楂条]", titles(tab.products).toString());
		sortBy(tab, 1);
		assertEquals("碧根果", titles(tab.products).get(0));
	}

	/** Picks the tag at index in the title's menu, as the menu hands it back, and lets it load. */
	private static void pick(TabProductCategoryActivity tab, int index) throws Exception {
		tab.binding.titleText.performClick();
		Intent request = AppRun.startedForResult(tab).intent;
		MenuListActivity menu = AppRun.open(request, MenuListActivity.class);
		ListView tags = (ListView) menu.findViewById(R.id.sidebar_list);
		assertEquals(tab.tags.size(), tags.getAdapter().getCount());
		tags.performItemClick(null, index, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());

		shadowOf(tab).receiveResult(request, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
		StubServerRule.waitFor(() -> tab.binding.progressBar.getVisibility() != View.VISIBLE);
	}

	@Test
	public void theTagChosenInTheMenuIsListed() throws Exception {
		TabProductCategoryActivity tab = open();
		assertEquals(11, tab.tags.size());
		pick(tab, 5);
		assertEquals("果脯", tab.binding.titleText.getText().toString());
		assertEquals("[葡萄干, 芒果干, 红枣, 无花果干, 山楂条]", titles(tab.products).toString());
	}

	@Test
	public void aPullFromTheEndAfterOneThatFailedBringsTheTagsSecondPage() throws Exception {
		TabProductCategoryActivity tab = open();
		pick(tab, 3);
		assertEquals(10, tab.products.size());
		AppRun.failedPullUp(tab.binding.pullListView, net);
		AppRun.pull(tab.binding.pullListView, true);
		assertEquals(12, tab.products.size());
	}

	@Test
	public void aTagWithProductsIsShownAfterATagWithNone() throws Exception {
		addEmptyTag(net);
		TabProductCategoryActivity tab = open();
		pick(tab, 11);
		assertEquals(View.VISIBLE, tab.binding.footerContainer.getVisibility());
		pick(tab, 5);
		assertEquals(5, tab.products.size());
		assertEquals(View.VISIBLE, tab.binding.pullListView.getVisibility());
	}

	@Test
	public void aRowInListModeOpensItsProductTheLastOneToo() throws Exception {
		TabProductCategoryActivity tab = open();
		tab.binding.rightIcon.performClick();
		ListView rows = list(tab);
		// The list's own row, the tag grid and the sort header come before the products.
		rows.performItemClick(null, 3, 0);
		assertEquals("碧根果", ((Product) AppRun.started(main).getSerializableExtra("product")).getTitle());
		rows.performItemClick(null, 3 + tab.products.size() - 1, 0);
		assertEquals("山楂条", ((Product) AppRun.started(main).getSerializableExtra("product")).getTitle());
	}
}
