/*
 * Fetches article and shopping list lists through the test rule using filters and paging, then
 * fetches single items. The single fetches check that the view is counted, through the reading and
 * view counts in the reply. Images in the lists use the stub server's address.
 */
package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.ShoppingList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Articles and shopping lists: lists by filter, and one item counting its reading or view. */
@RunWith(RobolectricTestRunner.class)
public class ContentRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Test
	public void healthyArticlesComeNewestFirstAndReadingOneCountsIt() throws Exception {
		ArticlesRequest request = new ArticlesRequest();
		request.getParams().put("filter", "healthy");
		request.getParams().put("page", 1);
		// With one article per page, an X-Total-Pages value of 2 means the healthy filter matches
		// two articles, one on each page.
		request.getParams().put("per_page", 1);
		// The request is marked cacheable so that the page-2 send below goes through the app's
		// cache path.
		request.setCacheable(true);
		ArticlesResponse reply = (ArticlesResponse) net.send(request);
		assertEquals("秋季养生", reply.getArticles().get(0).getTitle());
		assertEquals("2", StubServerRule.header(reply, "X-Total-Pages"));
		// The next page is not the cached first one.
		request.getParams().put("page", 2);
		assertEquals("吃水果的好处", ((ArticlesResponse) net.send(request)).getArticles().get(0).getTitle());

		ArticleRequest one = new ArticleRequest();
		one.setArticleId("1");
		Article article = ((ArticleResponse) net.send(one)).getArticle();
		// The count in the reply already includes this fetch.
		assertEquals(101, article.getReading_count());
		assertTrue(article.getBody().startsWith("<h1>"));
	}

	@Test
	public void recommendedShoppingListsPutTheTopOneFirstAndAViewCounts() throws Exception {
		ShoppingListsRequest request = new ShoppingListsRequest();
		// With the recommend filter, the entry marked top comes first.
		request.getParams().put("filter", "recommend");
		List lists = ((ShoppingListsResponse) net.send(request)).getShoppingLists();
		ShoppingList top = (ShoppingList) lists.get(0);
		assertTrue(top.isTop());
		assertEquals(net.server.url() + "/img/s1.png", top.getPreview_images().get(0));

		ShoppingListRequest one = new ShoppingListRequest();
		one.setShoppingListId("2");
		// The view count in the reply includes the view made by this request.
		assertEquals(4, ((ShoppingListResponse) net.send(one)).getShoppingList().getView_count());
	}
}
