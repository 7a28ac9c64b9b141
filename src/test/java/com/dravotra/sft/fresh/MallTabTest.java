/*
 * Loads TabMallActivity under MainActivity against the stub server and checks each section of the
 * home page and what tapping it starts. Rows are built by calling the adapters' getView directly
 * and wrapped in small holders, so taps reach the same listeners the screen sets. Each started
 * intent is read back through AppRun.started from the activity that starts it: the mall for
 * banners, the main screen for the grids and list. The last two tests cover the banner's timer and
 * the retry view when the server cannot be reached.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;

import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.adapter.BannerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mall tab: the home page from the server, and what a tap on each of its parts opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private static View row(Adapter adapter, int position) {
		// A fresh row built by the adapter with no recycled view and no parent.
		return adapter.getView(position, null, null);
	}

	/**
	 * Every product-list entry point starts the same ProductsWithCateActivity intent and differs
	 * only in its tag extra.
	 */
	private static void assertProductList(Intent intent, String tag) {
		assertEquals(ProductsWithCateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("ACTION_OPEN_PRODUCTS", intent.getAction());
		assertEquals(tag, intent.getStringExtra("tag"));
	}

	@Test
	public void theHomePageOpensWhatEachOfItsPartsNames() throws Exception {
		MainActivity main = AppRun.start();
		TabMallActivity mall = AppRun.tab(main, 0, TabMallActivity.class);
		// The progress bar hides once the home data has arrived; before that the counts below
		// would be zero.
		StubServerRule.waitFor(() -> mall.binding.progressBar.getVisibility() == View.GONE);
		PagerGridHolder page = mall.binding;
		assertEquals(View.VISIBLE, page.scrollView.getVisibility());
		assertEquals(3, page.viewPager.getAdapter().getCount());
		assertEquals(2, page.firstGrid.getAdapter().getCount());
		assertEquals(1, page.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.secondGrid.getVisibility());
		assertEquals(4, page.secondGrid.getAdapter().getCount());
		assertEquals(3, page.thirdGrid.getAdapter().getCount());

		// Banners: a tag, an article, a product.
		BannerAdapter banners = (BannerAdapter) page.viewPager.getAdapter();
		new ImageTextRowHolder(banners.getPageView(0, null, page.viewPager)).container.performClick();
		assertProductList(AppRun.started(mall), "水果");
		new ImageTextRowHolder(banners.getPageView(1, null, page.viewPager)).container.performClick();
		assertEquals(ArticleDetailActivity.class.getName(), AppRun.started(mall).getComponent().getClassName());
		new ImageTextRowHolder(banners.getPageView(2, null, page.viewPager)).container.performClick();
		Intent product = AppRun.started(mall);
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("3", ((Product) product.getSerializableExtra("product")).getId());

		// Grid and list taps are started from the main screen, so their intents are read from
		// main, not from mall.
		new IconLabelHolder(row(page.firstGrid.getAdapter(), 0)).icon.performClick();
		assertProductList(AppRun.started(main), "新品");

		MultiFieldHolder section = new MultiFieldHolder(row(page.listView.getAdapter(), 0));
		assertEquals("今日推荐", section.text1.getText().toString());
		section.image1.performClick();
		assertProductList(AppRun.started(main), "水果");
		section.image2.performClick();
		assertEquals("3", ((Product) AppRun.started(main).getSerializableExtra("product")).getId());

		// Position 3 is the last of the four second-grid rows; its second image opens a category.
		new ImagePairHolder(row(page.secondGrid.getAdapter(), 3)).image2.performClick();
		assertEquals("干果", ((Category) AppRun.started(main).getSerializableExtra("category")).getTitle());
		new TwoImageHolder(row(page.thirdGrid.getAdapter(), 2)).image2.performClick();
		assertProductList(AppRun.started(main), "临安");

		// The product list's category popup offers the home categories.
		assertEquals(4, FreshCache.getFreshObjects(mall, "18_HOME_CATEGORYS", Category.class).size());
	}

	@Test
	public void theBannerTurnsEveryFiveSeconds() throws Exception {
		TabMallActivity mall = AppRun.tab(AppRun.start(), 0, TabMallActivity.class);
		StubServerRule.waitFor(() -> mall.binding.viewPager.getAdapter().getCount() == 3);
		int first = mall.binding.viewPager.getCurrentItem();
		// 5500 ms is one five-second turn but not two; modulo 3 wraps the last banner, 2, back to
		// 0.
		StubServerRule.idle(5500);
		assertEquals((first + 1) % 3, mall.binding.viewPager.getCurrentItem());
		// currentBanner follows the pager's position as the timer turns it.
		assertEquals(mall.currentBanner, mall.binding.viewPager.getCurrentItem());
	}

	@Test
	public void withoutTheServerTheRetryViewShowsAndATapLoadsThePage() throws Exception {
		// Points the app at a local address where the test expects the home request to fail, so
		// the retry view shows.
		System.setProperty("fresh.server", "http://127.0.0.1:9");
		TabMallActivity mall = AppRun.tab(AppRun.start(), 0, TabMallActivity.class);
		StubServerRule.waitFor(() -> mall.binding.emptyContainer.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, mall.binding.scrollView.getVisibility());
		assertTrue(mall.binding.emptyText.getText().length() > 0);

		// Restores the stub server's address before the retry tap, which reloads using the
		// property's current value.
		System.setProperty("fresh.server", net.server.url());
		mall.binding.emptyContainer.performClick();
		StubServerRule.waitFor(() -> mall.binding.viewPager.getAdapter().getCount() == 3);
		assertEquals(View.VISIBLE, mall.binding.scrollView.getVisibility());
		assertEquals(View.GONE, mall.binding.emptyContainer.getVisibility());
	}
}
