/*
 * Exercises the article list and the article page against the stub server. openList() adds twelve
 * articles to the server's store, opens the list and waits for rows. rows() strips the pull-down
 * list's header and footer so that counts and positions are the app's own. The list tests cover
 * paging to the last page, the page indicator while scrolling, opening a tapped article, the retry
 * panel after a failed load, and a request cancelled by leaving the screen. The page tests cover
 * the loaded HTML, favoring, in-page app links and the deep link.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.CipherUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The article list (pages, the page indicator, a tap) and the article page (HTML, favorite, links, deep link). */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivitiesTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Application app = RuntimeEnvironment.getApplication();

	private ArticleListActivity openList() throws Exception {
		// The twelve join the articles the stub store already holds, which gives the fifteen the
		// first test counts; all twelve share one creation time.
		for (int i = 0; i < 12; i++) {
			JsonObject article = new JsonObject();
			article.addProperty("title", "文章" + i);
			article.addProperty("body", "<p>" + i + "</p>");
			article.addProperty("created_at", "2016-04-01T08:00:00+08:00");
			net.server.store.add("articles", article);
		}
		// As the empty favorite articles page opens it (startActivityByClass).
		ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, new Intent(app, ArticleListActivity.class))
				.setup().get();
		// Returns only after the first page's rows are bound, so callers can read them at once.
		StubServerRule.waitFor(() -> rows(activity).getCount() > 0);
		return activity;
	}

	/** The app's own rows, without the pull-down list's header and footer. */
	private static Adapter rows(ArticleListActivity activity) {
		// The ListView wraps the adapter once the pull-down view adds its header and footer, so
		// positions in the wrapped adapter start at the first article.
		return ((HeaderViewListAdapter) activity.binding.pullDownView.getListView().getAdapter()).getWrappedAdapter();
	}

	@Test
	public void theListPagesWithItsIndicatorAndATapOpensTheArticle() throws Exception {
		ArticleListActivity activity = openList();
		ListView list = activity.binding.pullDownView.getListView();
		// 15 articles, 10 a page, newest first.
		assertEquals(10, rows(activity).getCount());
		// Newest first puts the last article added, 文章11, in row 0.
		assertEquals("文章11", ((Article) rows(activity).getItem(0)).getTitle());
		assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

		// Scrolled to the bottom, the list asks for the next, last page.
		assertTrue(activity.binding.pullDownView.onScrollBottom(0) || activity.page == 2);
		// The bottom-scroll call above either starts page 2 itself or finds the page already moved
		// to 2; this wait ends when page 2's five rows are appended.
		StubServerRule.waitFor(() -> rows(activity).getCount() == 15);
		// Row 14 is the last of the fifteen, an article the store held before the twelve were
		// added.
		assertEquals("吃水果的好处", ((Article) rows(activity).getItem(14)).getTitle());

		// While the list moves the indicator shows the page of its first row.
		activity.binding.pullDownView.getListView().setSelection(12);
		// State 1 is a touch scroll, during which the indicator shows; state 0, idle, hides it
		// again below.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 1);
		// First visible row 12 lies on the second page at ten rows a page, so the indicator reads
		// page 2 of 2.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 3, 16);
		assertEquals(View.VISIBLE, activity.binding.headerLayout.getVisibility());
		assertEquals("2/2", activity.binding.headerText.getText().toString());
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
		assertEquals(View.GONE, activity.binding.headerLayout.getVisibility());

		View row = rows(activity).getView(1, null, list);
		// Row 1 is 文章10; its layoutBg handles the tap and puts that article into the detail
		// intent.
		row.findViewById(R.id.layoutBg).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("文章10", ((Article) next.getSerializableExtra("article")).getTitle());
	}

	@Test
	public void aFailedLoadShowsTheRetryPanelWhoseTapLoadsAgain() throws Exception {
		// With the server stopped the first load fails, which must show the retry panel with the
		// no-network text.
		net.server.stop();
		ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, new Intent(app, ArticleListActivity.class))
				.setup().get();
		StubServerRule.waitFor(() -> activity.binding.loadingLayout.getVisibility() == View.VISIBLE);
		assertEquals(app.getString(R.string.loading_no_network), activity.binding.emptyText.getText().toString());

		net.server = com.dravotra.sft.fresh.server.StubServer.start();
		// The new server listens at a new address, so the fresh.server property must be updated
		// for the retry to reach it.
		System.setProperty("fresh.server", net.server.url());
		activity.binding.loadingLayout.performClick();
		StubServerRule.waitFor(() -> rows(activity).getCount() > 0);
		assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());
	}

	private ArticleDetailActivity openArticle(Intent intent) throws Exception {
		ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf(activity.binding.contentWebView);
		// The page is ready once the WebView has been given HTML with a base URL; until then the
		// shadow reports null.
		StubServerRule.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
		return activity;
	}

	@Test
	public void theArticleShowsItsHtmlAndIsFavoredAndUnfavored() throws Exception {
		Article article = new Article(new org.json.JSONObject().put("id", "1").put("title", "吃水果的好处"));
		Intent intent = new Intent(app, ArticleDetailActivity.class);
		intent.putExtra("article", article);
		// The intent's article has only an id and a title, so the HTML checked below came from the
		// server by that id.
		ArticleDetailActivity activity = openArticle(intent);
		ShadowWebView web = shadowOf(activity.binding.contentWebView);
		assertEquals("<h1>吃水果的好处</h1><p>每天一份水果。</p>", web.getLastLoadDataWithBaseURL().data);
		assertEquals("吃水果的好处", activity.binding.titleView.getText().toString());

		activity.binding.menuButton.performClick();
		// The first tap stores the article with its fetched body under this key, and the second
		// tap below deletes that entry.
		Article saved = (Article) FreshCache.getFreshObjectByKey(app, "19_FAVORITE_ARTICLE_1", Article.class);
		assertEquals("<h1>吃水果的好处</h1><p>每天一份水果。</p>", saved.getBody());
		activity.binding.menuButton.performClick();
		assertNull(FreshCache.getFreshObjectByKey(app, "19_FAVORITE_ARTICLE_1", Article.class));
	}

	@Test
	public void aLoadCancelledByLeavingTheListIsSentAgainOnReturn() throws Exception {
		ActivityController<ArticleListActivity> list = Robolectric.buildActivity(ArticleListActivity.class,
				new Intent(app, ArticleListActivity.class));
		// The server answers once the list has been left, so onStop cancels the first page's request.
		synchronized (net.server.store) {
			// Setup, pause and stop run while the store's lock is held, which keeps the server
			// from answering, so the request is still open when stop cancels it.
			list.setup().pause().stop();
		}
		// Lets the cancelled request's late reply come and go before the screen is shown again.
		StubServerRule.settle();
		// Returning must send the first page's request again; the rows and the hidden progress bar
		// show that it was answered.
		list.restart().start().resume();
		StubServerRule.waitFor(() -> rows(list.get()).getCount() > 0);
		assertEquals(View.GONE, list.get().binding.progressBar.getVisibility());
	}

	@Test
	public void theDeepLinkOpensTheArticleItsIdNamesAndPageLinksOpenScreens() throws Exception {
		// The link carries the id ciphered by cipherWithKeyOne rather than in plain text.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("view://article?id=" + CipherUtils.cipherWithKeyOne("2")));
		link.setPackage(app.getPackageName());
		assertEquals(ArticleDetailActivity.class.getName(),
				app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		ArticleDetailActivity activity = openArticle(link);
		assertEquals("<p>流水冲洗三遍。</p>", shadowOf(activity.binding.contentWebView).getLastLoadDataWithBaseURL().data);

		WebView web = activity.binding.contentWebView;
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://api/v1/products?7"));
		Intent product = shadowOf(app).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("7", ((Product) product.getSerializableExtra("product")).getId());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://api/v1/articles?3"));
		Intent article = shadowOf(app).getNextStartedActivity();
		assertEquals("3", ((Article) article.getSerializableExtra("article")).getId());
		// Ordinary web links return false, so the WebView loads them itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/about"));
	}
}
