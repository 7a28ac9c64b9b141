/*
 * Sends a product list request with a tag, a descending price sort and paging, using the test
 * rule, and checks the paging header and the fields of the product returned. With per_page 3, a
 * reply of two total pages that has one product on page 2 means the tag matches four products: 3 +
 * 1.
 */
package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.Product;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Test
	public void productsOfATagSortedByPriceArePagedWithTheirImagesOnTheServer() throws Exception {
		ProductsRequest request = new ProductsRequest();
		request.getParams().put("tag", "水果");
		request.getParams().put("sort", "price");
		request.getParams().put("order", "desc");
		request.getParams().put("page", 2);
		request.getParams().put("per_page", 3);
		ProductsResponse reply = (ProductsResponse) net.send(request);

		// The header is found whatever the case of its name.
		assertEquals("2", StubServerRule.header(reply, "X-Total-Pages"));
		List<Product> products = reply.getProducts();
		assertEquals(1, products.size());
		assertEquals("云南蓝莓", products.get(0).getTitle());
		// The price is a float, so it is compared within 0.001.
		assertEquals(29.9f, products.get(0).getRetail_price(), 0.001f);
		// Image URLs are built on the stub's own address, so they change with every server the
		// rule starts.
		assertEquals(net.server.url() + "/img/p2.png", products.get(0).getImg_grid_url());
	}
}
