package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.CipherUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.view.PullDownView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product detail as a list opens it (the "product" extra) and as a view://product link opens
 * it, against the stub server: the product tab, its description page, its buyers, the favourite
 * toggle and the add-to-cart of a product that needs no SKU choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	/**
	 * A new stub server per test, so favourites and cart changes never carry over.
	 */
	@Rule
	public StubServerRule net = new StubServerRule();

	/** A list row's product: the id and title a list has, nothing of the detail. */
	static Intent fromList(String id) {
		// Only the id is set, so everything on screen must come from the server's answer, not from
		// the extra.
		Product product = new Product();
		product.setId(id);
		Intent intent = new Intent(AppRun.app(), ProductDetailActivity.class);
		intent.putExtra("product", product);
		return intent;
	}

	/** Starts the detail and waits until the server's product is shown. */
	static ProductDetailActivity open(Intent intent) throws InterruptedException {
		ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		// The intent's product has no title, so a non-empty content_desc shows that the server's
		// product has arrived.
		StubServerRule.waitFor(() -> !AppRun.text(activity, R.id.content_desc).isEmpty());
		return activity;
	}

	static int rows(ListAdapter adapter) {
		// A ListView with headers or footers wraps its adapter in HeaderViewListAdapter.
		// Unwrapping it makes the count the data rows only.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter.getCount();
	}

	@Test
	public void showsTheProductItsDescriptionAndItsBuyers() throws Exception {
		ProductDetailActivity activity = open(fromList("1"));
		assertEquals("赣南脐橙", AppRun.text(activity, R.id.content_desc));
		// The first SKU is chosen and its price shown.
		assertEquals("规格：5斤装", AppRun.text(activity, R.id.sku_label));
		// The price shown is the first SKU's 39, printed as 39.0 after a fullwidth yen sign.
		assertEquals("￥39.0", AppRun.text(activity, R.id.content_price_coupon));
		// Recommended: the other products sharing a tag with it (蓝莓, 苹果, 礼盒).
		assertEquals(3, ((GridView) activity.findViewById(R.id.product_recommend_grid)).getAdapter().getCount());

		// The description tab gets the GBK page, unwrapped from its script.
		WebView web = (WebView) activity.findViewById(R.id.webView);
		// The page is loaded with data and a base URL after its own fetch, so the test waits for
		// that call before reading it.
		StubServerRule.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>赣南脐橙，果肉细嫩。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

		// Page 2 is the buyers page. Its PullDownView exists only once the pager creates it, so
		// the test waits for the view before using it.
		activity.binding.viewPager.setCurrentItem(2);
		StubServerRule.waitFor(() -> activity.findViewById(R.id.pullDownView) != null);
		PullDownView buyers = (PullDownView) activity.findViewById(R.id.pullDownView);
		StubServerRule.waitFor(() -> rows(buyers.getListView().getAdapter()) == 2);
		// The filter shows only the buyers who left a rating.
		activity.findViewById(R.id.purchase_filter_iv).performClick();
		StubServerRule.waitFor(() -> rows(buyers.getListView().getAdapter()) == 1);
	}

	@Test
	public void aViewProductLinkOpensTheProductItsIdNames() throws Exception {
		// The id goes into the link enciphered with cipherWithKeyTwo. The assertions show that the
		// activity gets the plain id "3" back from it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("view://product?id=" + CipherUtils.cipherWithKeyTwo("3")));
		intent.setClass(AppRun.app(), ProductDetailActivity.class);
		ProductDetailActivity activity = open(intent);
		assertEquals("3", activity.getProduct().getId());
		assertEquals("红富士苹果", AppRun.text(activity, R.id.content_desc));
	}

	@Test
	public void theFavouriteToggleKeepsTheProductForTheFavouritesScreen() throws Exception {
		ProductDetailActivity activity = open(fromList("1"));
		View favourite = activity.findViewById(R.id.layoutFavorite);
		favourite.performClick();
		assertEquals("已收藏", AppRun.text(activity, R.id.textFavorite));
		// The favourite is kept in FreshCache under a key ending in the product id. The second
		// toggle removes it, so the lookup returns null.
		Product kept = (Product) FreshCache.getFreshObjectByKey(activity, "20_FAVORITE_PRODUCT_1", Product.class);
		assertEquals("赣南脐橙", kept.getTitle());

		favourite.performClick();
		assertEquals("收藏", AppRun.text(activity, R.id.textFavorite));
		assertEquals(null, FreshCache.getFreshObjectByKey(activity, "20_FAVORITE_PRODUCT_1", Product.class));
	}

	@Test
	public void addToCartOfAProductWithOneSkuFillsTheCartAndOpensIt() throws Exception {
		ProductDetailActivity activity = open(fromList("2"));
		// Product 2 needs no SKU choice, so one click adds a single unit and starts the cart at
		// once.
		activity.binding.tabThreeLayout.performClick();

		assertEquals(1, FreshCache.getCartQuantity(activity));
		assertEquals("1", activity.binding.bottomText.getText().toString());
		Intent cart = shadowOf(activity).getNextStartedActivity();
		assertEquals(TabCartActivity.class.getName(), cart.getComponent().getClassName());
		// The started cart carries the show.back flag set to true.
		assertTrue(cart.getBooleanExtra("com.dravotra.sft.fresh.show.back", false));
	}
}
