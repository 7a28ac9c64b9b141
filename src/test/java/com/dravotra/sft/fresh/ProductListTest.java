package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.utils.FreshCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The product list of a category, a search word or an article: pages of ten, list or grid, the
 * category popup and the filter window.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	/** The list as a home category opens it (view.adapter.CategoryClickListener). */
	private static ProductsWithCateActivity category(String name) throws Exception {
		Category category = new Category();
		category.setName(name);
		category.setTitle(name);
		Intent intent = new Intent(AppRun.app(), ProductsWithCateActivity.class);
		intent.putExtra("category", category);
		return loaded(AppRun.open(intent, ProductsWithCateActivity.class));
	}

	private static ProductsWithCateActivity loaded(ProductsWithCateActivity list) throws Exception {
		StubServerRule.waitFor(() -> list.binding.progressBar.getVisibility() != View.VISIBLE);
		return list;
	}

	private static List<String> titles(ProductsWithCateActivity list) {
		List<Object> products = new ArrayList<Object>();
		for (int i = 0; i < list.adapter.getCount() * (list.adapter.viewType == ViewType.LIST ? 1 : 2); i++) {
			try {
				products.add(list.adapter.getItem(i));
			} catch (IndexOutOfBoundsException e) {
				break;
			}
		}
		return CategoryTabTest.titles(products);
	}

	@Test
	public void pagesOfTenComeWithAPullFromTheEndAndAPullFromTheStartReloads() throws Exception {
		FreshCache.saveCache(AppRun.app(), "6_products_view_type", ViewType.LIST.name);
		ProductsWithCateActivity list = category("干果");
		assertEquals(10, titles(list).size());
		assertEquals(2, list.totalPages);

		// A pull that fails leaves the next one to ask for the same page.
		AppRun.failedPullUp(list.binding.pullListView, net);
		AppRun.pull(list.binding.pullListView, true);
		loaded(list);
		assertEquals(12, titles(list).size());
		assertEquals("山楂条", titles(list).get(11));
		AppRun.pull(list.binding.pullListView, true);
		assertEquals(2, list.currentPage);
		assertEquals(12, titles(list).size());

		AppRun.pull(list.binding.pullListView, false);
		loaded(list);
		assertEquals(1, list.currentPage);
		assertEquals(10, titles(list).size());
		// In list mode a row opens its product; the list's own row comes first.
		((ListView) list.binding.pullListView.getRefreshableView()).performItemClick(null, 1, 0);
		assertEquals(ProductDetailActivity.class.getName(), AppRun.started(list).getComponent().getClassName());
	}

	@Test
	public void listOrGridIsKeptForTheNextList() throws Exception {
		FreshCache.saveCache(AppRun.app(), "6_products_view_type", ViewType.LAYER.name);
		ProductsWithCateActivity list = category("坚果");
		assertEquals(ViewType.LAYER, list.adapter.viewType);
		assertEquals(4, list.adapter.getCount());
		list.binding.backIcon.performClick();
		assertEquals(ViewType.LIST, list.adapter.viewType);
		assertEquals(7, list.adapter.getCount());
		assertEquals(ViewType.LIST, category("果脯").adapter.viewType);
	}

	@Test
	public void theFilterWindowNarrowsTheList() throws Exception {
		ProductsWithCateActivity list = category("干果");
		// First a price above every product: nothing matches, and the footer shows instead.
		list.binding.headerContainer.performClick();
		Intent above = AppRun.startedForResult(list).intent;
		ProductsFilterActivity none = AppRun.open(above, ProductsFilterActivity.class);
		none.binding.minField.setText("9999");
		none.binding.submitText.performClick();
		shadowOf(list).receiveResult(above, 200, shadowOf(none).getResultIntent());
		loaded(list);
		assertEquals(View.VISIBLE, list.binding.footerContainer.getVisibility());

		list.binding.headerContainer.performClick();
		Intent request = AppRun.startedForResult(list).intent;
		ProductsFilterActivity filter = AppRun.open(request, ProductsFilterActivity.class);
		ExpandableListView groups = filter.binding.expandableList;
		groups.expandGroup(0);
		assertEquals(3, groups.getExpandableListAdapter().getChildrenCount(0));
		// 坚果, tapped twice, is chosen and then let go; then 果脯 is chosen.
		groups.performItemClick(null, 1, 0);
		groups.performItemClick(null, 1, 0);
		assertNull(ProductsFilterActivity.filterCategory);
		groups.performItemClick(null, 3, 0);
		groups.collapseGroup(0);
		groups.expandGroup(1);
		groups.performItemClick(null, 2, 0);
		assertEquals("临安", ProductsFilterActivity.filterBrand);
		groups.performItemClick(null, 2, 0);
		filter.binding.minField.setText("20");
		filter.binding.submitText.performClick();
		assertTrue(filter.isFinishing());
		Intent result = shadowOf(filter).getResultIntent();
		assertEquals("果脯", result.getStringExtra("category"));
		assertNull(result.getStringExtra("brand"));
		assertEquals("20-999999", result.getStringExtra("price"));

		shadowOf(list).receiveResult(request, 200, result);
		loaded(list);
		assertEquals("[红枣, 无花果干]", titles(list).toString());
		assertEquals(View.VISIBLE, list.binding.pullListView.getVisibility());
	}

	@Test
	public void anArticlesLinkListsItsProductsUnderAll() throws Exception {
		Intent intent = new Intent(AppRun.app(), ProductsWithCateActivity.class);
		intent.putExtra("article_id", "1");
		ProductsWithCateActivity list = loaded(AppRun.open(intent, ProductsWithCateActivity.class));
		assertEquals(list.getString(R.string.default_cat), list.binding.titleMarquee.getText().toString());
		assertEquals("[赣南脐橙]", titles(list).toString());
	}

	@Test
	public void theCategoryPopupOffersTheHomeCategories() throws Exception {
		MainActivity main = AppRun.start();
		TabMallActivity mall = AppRun.tab(main, 0, TabMallActivity.class);
		StubServerRule.waitFor(() -> mall.binding.secondGrid.getAdapter().getCount() == 4);
		new ImagePairHolder(mall.binding.secondGrid.getAdapter().getView(0, null, null)).image2.performClick();
		ProductsWithCateActivity list = loaded(AppRun.open(AppRun.started(main), ProductsWithCateActivity.class));
		assertEquals("水果", list.binding.titleMarquee.getText().toString());

		list.binding.titleMarquee.performClick();
		PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
		ListView categories = (ListView) popup.getContentView();
		assertEquals(4, categories.getAdapter().getCount());
		categories.performItemClick(null, 1, 0);
		loaded(list);
		assertEquals("蔬菜", list.binding.titleMarquee.getText().toString());
		assertEquals(2, titles(list).size());
	}
}
