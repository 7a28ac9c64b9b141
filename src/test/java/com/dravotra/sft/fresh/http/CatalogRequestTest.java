package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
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

		assertEquals("2", StubServerRule.header(reply, "X-Total-Pages"));
		List<Product> products = reply.getProducts();
		assertEquals(1, products.size());
		assertEquals("云南蓝莓", products.get(0).getTitle());
		assertEquals(29.9f, products.get(0).getRetail_price(), 0.001f);
		assertEquals(net.server.url() + "/img/p2.png", products.get(0).getImg_grid_url());
	}

	@Test
	public void aTagListsTheOtherCategoriesBrandsAndPricesOfItsProducts() throws Exception {
		TagListRequest request = new TagListRequest();
		request.getParams().put("tag", "苹果");
		TagListResponse reply = (TagListResponse) net.send(request);

		assertEquals("[水果]", Arrays.toString(reply.getProductCategory().getCategorys()));
		assertEquals("[红富士]", Arrays.toString(reply.getProductCategory().getBrands()));
		assertEquals("[30-100]", Arrays.toString(reply.getProductCategory().getPrices()));
	}

	@Test
	public void aProductComesWithItsSkusAndRecommendsAndItsDescriptionIsRead() throws Exception {
		ProductRequest request = new ProductRequest();
		request.setProductId("3");
		Product product = ((ProductResponse) net.send(request)).getProduct();
		assertEquals(2, product.getProps().size());
		assertTrue(((ProductProp) product.getProps().get(1)).isOut_of_stock());
		assertEquals(3, product.getRecommendProductList().size());

		DescriptionRequest description = new DescriptionRequest();
		description.setBaseUrl(product.getDetail_link());
		assertEquals("<p>烟台红富士，脆甜多汁。</p>", ((DescriptionResponse) net.send(description)).getDescription());
	}
}
