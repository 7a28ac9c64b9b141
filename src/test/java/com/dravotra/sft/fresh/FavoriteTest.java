/*
 * Drives FavoriteActivity through its two tabs, products at position 0 and articles at 1.
 * Favourites are made by clicking the favourite controls on ProductDetailActivity and
 * ArticleDetailActivity, or by writing products straight into FreshCache. openFavorites builds the
 * activity with the action the account menu uses and lets queued work run. tab reaches into the
 * pager's fragment for a view, so every check uses the fragment the activity shows. Started
 * activities are read from the Robolectric shadow to check what a tap or an empty panel opens.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductDetailTest.fromList;
import static com.dravotra.sft.fresh.ProductDetailTest.open;
import static com.dravotra.sft.fresh.ProductDetailTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.CipherUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.adapter.TabPagerAdapter;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My favourites as the account menu opens them: the products and articles the detail screens
 * keep, as a list or a grid, 20 at a time; a tap opens one, an empty tab opens the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	/** FavoriteActivity as the account menu's favourite products entry starts it. */
	private static FavoriteActivity openFavorites(String action) throws InterruptedException {
		Intent intent = new Intent(AppRun.app(), FavoriteActivity.class);
		intent.setAction(action);
		FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
		// Gives the tab fragments time to load the favourites from the cache; without it the lists
		// can still be empty when counted.
		StubServerRule.idle(10);
		return activity;
	}

	/**
	 * Takes the fragment the pager's TabPagerAdapter holds at that position; its view exists only
	 * after the activity has been set up, so call this after openFavorites.
	 */
	private static View tab(FavoriteActivity activity, int position, int id) {
		Fragment fragment = ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(position);
		return fragment.getView().findViewById(id);
	}

	@Test
	public void aProductKeptOnItsDetailIsListedAndOpens() throws Exception {
		// fromList and open come from ProductDetailTest; clicking layoutFavorite keeps product 3,
		// whose title the tap below expects.
		ProductDetailActivity detail = open(fromList("3"));
		detail.findViewById(R.id.layoutFavorite).performClick();

		FavoriteActivity activity = openFavorites("com.dravotra.sft.fresh.favo.product");
		ListView list = (ListView) tab(activity, 0, R.id.listview);
		assertEquals(1, rows(list.getAdapter()));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("红富士苹果", ((Product) next.getSerializableExtra("product")).getTitle());
	}

	@Test
	public void productsComeTwentyAPageAndTheFooterLoadsTheNext() throws Exception {
		// Seeds 25 favourites directly under the cache keys the product tab reads, five more than
		// the first page of 20, so the footer has exactly five left to load.
		for (int i = 1; i <= 25; i++) {
			Product product = new Product(new JSONObject().put("id", "p" + i).put("title", "商品" + i).put("retail_price", i));
			FreshCache.saveFreshObject(AppRun.app(), "20_FAVORITE_PRODUCT_p" + i, product);
		}
		FavoriteActivity activity = openFavorites("com.dravotra.sft.fresh.favo.product");
		ListView list = (ListView) tab(activity, 0, R.id.listview);
		assertEquals(20, rows(list.getAdapter()));
		// The footer row follows the 20th product.
		list.performItemClick(null, 20, 0);
		assertEquals(25, rows(list.getAdapter()));

		// The title bar's toggle shows the same products as a grid, and it is kept.
		activity.binding.rightButton.performClick();
		StubServerRule.idle(10);
		assertEquals(View.VISIBLE, tab(activity, 0, R.id.gridview).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		// The chosen layout is written to FreshCache under this key, not held only in the view.
		assertEquals("ACTION_PRODUCTS_VIEW_TYPE_LAYER", FreshCache.getCache(activity, "6_products_view_type", null));
	}

	@Test
	public void anArticleKeptOnItsPageIsListedAndOpens() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("view://article?id=" + CipherUtils.cipherWithKeyOne("1")));
		link.setClass(AppRun.app(), ArticleDetailActivity.class);
		ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, link).setup().get();
		// The menu button turns visible once the article has loaded; only then does a click keep
		// the article as a favourite.
		StubServerRule.waitFor(() -> article.binding.menuButton.getVisibility() == View.VISIBLE);
		article.binding.menuButton.performClick();

		FavoriteActivity activity = openFavorites("com.dravotra.sft.fresh.favo.article");
		// The article action makes the pager open on the second tab.
		assertEquals(1, activity.binding.viewPager.getCurrentItem());
		ListView list = (ListView) tab(activity, 1, R.id.listview);
		assertEquals(1, rows(list.getAdapter()));
		// A tap on the row's image, not on the row itself, opens the article.
		list.getChildAt(0).findViewById(R.id.image2_3).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("吃水果的好处", ((Article) next.getSerializableExtra("article")).getTitle());
	}

	@Test
	public void anEmptyTabOpensTheProductsOrTheArticles() throws Exception {
		// With no action the pager opens on the product tab; nothing is kept yet, so both tabs
		// show their empty panel.
		FavoriteActivity activity = openFavorites(null);
		View empty = tab(activity, 0, R.id.empty_panel);
		assertEquals(View.VISIBLE, empty.getVisibility());
		empty.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductsWithCateActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("ACTION_OPEN_PRODUCTS", next.getAction());

		tab(activity, 1, R.id.empty_panel).performClick();
		assertEquals(ArticleListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
