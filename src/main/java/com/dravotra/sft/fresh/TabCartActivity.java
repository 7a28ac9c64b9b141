/*
 * Drives the cart tab: lists cart products from FreshCache, lets the user check, edit and delete
 * them, shows the checked total, and shows a Weixin banner and list header driven by server
 * settings. onCreate builds the list from the cached products with the Weixin header above the
 * adapter. onResume reloads the list from the cache, recomputes totals and button states, then
 * requests the Weixin settings and a product check for the cached items. onRequestFinished merges
 * fetched cart items into FreshCache, applies the Weixin config, or copies each product's deleted
 * flag onto both the shown and cached lists. Deletion confirmed by another screen comes back
 * through onActivityResult.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.CartItemsResponse;
import com.dravotra.sft.fresh.http.CartShelvesRequest;
import com.dravotra.sft.fresh.http.ProductsResponse2;
import com.dravotra.sft.fresh.http.WeixinConfigRequest;
import com.dravotra.sft.fresh.http.WeixinConfigResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.model.CartWeixin;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.ProductListAdapter3;
import com.tencent.mm.sdk.openapi.b;

import java.util.ArrayList;
import java.util.List;

public class TabCartActivity extends BaseActivity implements VoListener, OnPageChangeListener{

	final static String TAG = TabCartActivity.class.getSimpleName();

	Context context;
	Activity activity;
	CartBinding binding;
	ProductListAdapter3 cartAdapter;

	/**
	 * Null until a WeixinConfigResponse arrives; shouldShowWeixinItem treats null as hidden.
	 */
	private CartWeixin cartWeixin;
	private b wxApi;	
	/**
	 * Inflated once in onCreate; updateWeixinItem removes it from the list or adds it back.
	 */
	private View weixinHeaderView;

	private WeixinHeaderHolder weixinHeader;

	/**
	 * Cart products as read from FreshCache at the last sync; ProductsResponse2 replies update
	 * their deleted flags.
	 */
	private List cachedProducts;



	/**
	 * Shows the Weixin item only when a config exists, Weixin is installed and weixin_visible is
	 * set; with use_policy on it also needs AppConfig.isCartUsed. For example, visible and
	 * installed with the policy on but an unused cart gives false.
	 */
	private boolean shouldShowWeixinItem() {
		if (cartWeixin == null){
			return false;
		} else {
			if(AppConfig.isWeChatInstalled(context) && cartWeixin.isWeixin_visible()){
				if(cartWeixin.isUse_policy()){
					return AppConfig.isCartUsed(context);
				}
				return true;
			} else {
				return false;
			}
		}
	}

	final void copyWeixinId(){
		AnalyticsHolder.getService().trackEvent(context, "carts_banner_click");
		// Copies the trimmed id shown in the banner, not the config field, to the clipboard and
		// confirms with a toast.
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(binding.weixinIdText.getText().toString().trim());
		Toast.makeText(context, R.string.weixin_copy_tip, Toast.LENGTH_SHORT).show();
		wxApi.b();
	}

	private void updateWeixinItem() {
		Logger.info(TAG, "updateWeixinItem :: cartWeixin = " + cartWeixin);
		// The banner and the list header are hidden together, or shown and filled together, from
		// the same config.
		if (!shouldShowWeixinItem()) {
			binding.weixinBanner.setVisibility(View.GONE);
			binding.listView.removeHeaderView(weixinHeaderView);
		} else {
			binding.weixinBanner.setVisibility(View.VISIBLE);
			// No header means it was removed earlier; it is added back and the adapter set again
			// so the header sits above the products.
			if(binding.listView.getHeaderViewsCount() == 0) {
				binding.listView.addHeaderView(weixinHeaderView);
				binding.listView.setAdapter(cartAdapter);
			}
			binding.weixinContentText.setText(cartWeixin.getWeixin_content());
			binding.weixinIdText.setText(cartWeixin.getWeixin_id());


			weixinHeader.contentText.setText(cartWeixin.getWeixin_content());
			weixinHeader.idText.setText(cartWeixin.getWeixin_id());

			// Listeners are set on each refresh, replacing any set before.
			binding.weixinBanner.setOnClickListener(new CartSyncClickListener(this));
			binding.weixinButton.setOnClickListener(new CartRetryClickListener(this));
		}
	}

	/**
	 * The list the adapter shows; it is handed to the adapter in onCreate and through setProducts,
	 * and is changed in place by clear, addAll and remove.
	 */
	List products = new ArrayList<Product>();;
	boolean isEditMode = false;

	final void updateEditButton() {

		// The edit button is shown only with at least one product; edit mode swaps the checkout
		// button for the delete button and the label between 编辑 and 完成.
		binding.editButton.setVisibility((products != null) && products.size() > 0 ? View.VISIBLE : View.GONE);
		binding.checkoutButton.setVisibility(isEditMode ? View.GONE : View.VISIBLE); // 确定、去结账按钮切换
		binding.deleteButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE); // 删除、去结账按钮切换
		if (!isEditMode) {
			binding.editButton.setText("编辑");

		} else {
			binding.editButton.setText("完成");
		}

		binding.deleteButton.setOnClickListener(new BatchDeleteClickListener3(this));

	}


	private void requestCartSettings() {
		WeixinConfigRequest request = new WeixinConfigRequest();
		request.setTag(TAG);

		// The reply arrives as a WeixinConfigResponse and drives updateWeixinItem.
		RequestSender.send(context, request, this);
	}


	private void syncCartProducts() {
		CartShelvesRequest req = new CartShelvesRequest();
		// Re-reads the cache so cachedProducts matches the ids sent; onRequestFinished later marks
		// deleted flags on this same list.
		cachedProducts = FreshCache.getCartProducts(context);
		req.setProductIds(cachedProducts);
		req.setTag(TAG);
		RequestSender.send(context, req, this);
	}

	// 当前产品总价钱
	final float calculateProductTotalPrice() {
		Logger.info(TAG, "calculateProductTotalPrice ::");
		// Empty-view visibility follows the cache, while the total follows the in-memory products
		// list.
		List<Product> products2 = FreshCache.getCartProducts(context);

		if (products2 != null && products2.size() > 0) {
			Logger.debug(TAG, "Cart products is full");
			binding.emptyView.setVisibility(View.GONE);
			binding.listView.setVisibility(View.VISIBLE);
			binding.checkoutBar.setVisibility(View.VISIBLE);
		} else {
			Logger.warn(TAG, "Cart products is empty");
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.listView.setVisibility(View.GONE);
			binding.checkoutBar.setVisibility(View.GONE);
		}

		// Only checked products count: 2 of a product at 15.5 plus 1 at 10 gives quantity 3 and
		// total 41.0. With quantity 0 the price text is hidden; an empty list returns -1 and
		// leaves the text unchanged.
		if (products != null && products.size() > 0) {
			float productTotalPrice = 0;
			int quantity = 0;
			for (Product product : (List<Product>) products) {
				quantity += product.checked ? product.getSku().getQuantity() : 0;
				productTotalPrice += product.checked ? product.getSku().getRetail_price() * product.getSku().getQuantity() : 0;

			}

			binding.totalPriceText.setText(String.format(getString(R.string.product_price), productTotalPrice));
			binding.totalPriceText.setVisibility(quantity <= 0 ? View.GONE : View.VISIBLE);
			return productTotalPrice;
		}

		return -1;

	}

	// 根据当前有效Products更新产品总价格、产品数量、产品合计
	final void refreshCheckoutBar() {
		binding.editButton.setVisibility((products != null) && products.size() > 0 ? View.VISIBLE : View.GONE);

		calculateProductTotalPrice();

		List<Product> checkedList = new ArrayList<Product>();

		// Select-all stays checked only if every product is checked; an empty list leaves it
		// checked.
		boolean isChecked = true;
		for (Product product : (List<Product>) products) {
			if (product.checked) {
				checkedList.add(product);
			} else {
				isChecked = false;
			}
		}

		binding.selectAllCheckBox.setChecked(isChecked);

		// With nothing checked, delete is disabled and edit hidden, overriding the visibility set
		// at the top of this method.
		if (checkedList.size() == 0) {
			binding.editButton.setVisibility(View.GONE);
			binding.deleteButton.setEnabled(false);
		}else{
			binding.deleteButton.setEnabled(true);
			binding.editButton.setVisibility(View.VISIBLE);
		}
	}



	@Override
	public void onRequestFinished(BaseResponse res) {
		Logger.info(TAG,"onRequestFinished :: response = "+ res);

		if (res != null && res instanceof CartItemsResponse) {
			CartItemsResponse response = (CartItemsResponse) res;
			// Each item is merged into FreshCache; the shown list picks them up on the next
			// onResume.
			if (response.getProducts() != null) {
				for (Product product : (List<Product>) response.getProducts()) {
					FreshCache.addOrUpdateProductToCart(context, product);
				}
			}
		} else if (res != null && res instanceof WeixinConfigResponse) {
			WeixinConfigResponse response = (WeixinConfigResponse) res;

			// A null config hides the banner and header through shouldShowWeixinItem.
			cartWeixin = response.getConfig();
			updateWeixinItem();
		} else if (res != null && res instanceof ProductsResponse2) {
			ProductsResponse2 response = (ProductsResponse2) res;
			List products1 = response.getProducts();
			Logger.debug(TAG, "onRequestFinished :: products = " + products1);

			// Each returned product's deleted flag is copied, by id, onto matching entries in both
			// the shown list and the cached list.
			for (Product product : (List<Product>) products1) {
				for (Product product1 : (List<Product>) products) {
					if (product.getId().equals(product1.getId())) {
						product1.setDeleted(product.isDeleted());
					}
				}
				for (Product product1 : (List<Product>) cachedProducts) {
					if (product.getId().equals(product1.getId())) {
						product1.setDeleted(product.isDeleted());
					}

				}
			}
			
			cartAdapter.setProducts(products);
			cartAdapter.setEditable(true);
			cartAdapter.notifyDataSetChanged();
			cartAdapter.setEditable(false);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.debug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode + "data:" + data);
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 200 with a "delete" extra set to true removes every checked product from
		// the list and from the cache.
		if (requestCode == 200) {
			if (data != null) {
				if (data.getBooleanExtra("delete", false)) {
					if (products != null && products.size() > 0) {
						// Checked products are collected first and removed after, since removing
						// during the for-each loop would throw ConcurrentModificationException.
						List<Product> removedProducts = new ArrayList<Product>();
						for (Product product : (List<Product>) products) {
							if (product.checked) {
								removedProducts.add(product);
							}
						}

						for (Product product : removedProducts) {
							products.remove(product);
						}

						try {
							for(Product product: removedProducts){
								// Each cache key joins "13_CARTS", the product id and the sku id,
								// so product 7 with sku 3 gives "13_CARTS73".
								FreshCache.deleteCache(context, "13_CARTS" + product.getId() + product.getSku().getId());
							}
							context.sendBroadcast(new Intent("ACTION_CART_PROUCTS_CHANGED"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						cartAdapter.notifyDataSetChanged();
					}
				}
			}

		}

	}

	/**
	 * Page-change callbacks do nothing in this activity.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);

		Logger.info(TAG,"onCreate :: savedInstanceState = "+ savedInstanceState);

		super.onCreate(savedInstanceState);

		this.context = this;

		if (this.getParent() != null) {
			this.activity = getParent();
		} else {
			activity = this;
		}

		binding = new CartBinding(this);

		wxApi = com.tencent.mm.sdk.openapi.e.a(context, "WEIXIN_APP_ID_PLACEHOLDER", false);
		wxApi.a("WEIXIN_APP_ID_PLACEHOLDER");

		cachedProducts = FreshCache.getCartProducts(context);
		Logger.info(TAG, "onCreateView :: cache products=" + cachedProducts);

		// The list is rebuilt from the cache; the empty view is only switched when the cache has
		// items, and calculateProductTotalPrice below sets it either way.
		products.clear();
		if ((cachedProducts != null) && cachedProducts.size() > 0) {
			products.addAll(cachedProducts);
			binding.emptyView.setVisibility(View.GONE);
			binding.listView.setVisibility(View.VISIBLE);
		}

		isEditMode = false;
		cartAdapter = new ProductListAdapter3(context, products, isEditMode);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
		weixinHeaderView = layoutInflater.inflate(R.layout.activity_tab_cart_header, null);
		weixinHeader = new WeixinHeaderHolder(weixinHeaderView);

		weixinHeader.reloadButton.setOnClickListener(new CartReloadClickListener(this));
		weixinHeader.updateButton.setOnClickListener(new CartUpdateClickListener(this));

		// The header is added before setAdapter, and updateWeixinItem may later remove it.
		binding.listView.addHeaderView(weixinHeaderView);
		binding.listView.setAdapter(cartAdapter);

		// The back button appears only when the starting intent sets the show.back extra to true.
		if (getIntent().getBooleanExtra("com.dravotra.sft.fresh.show.back", false)) {
			binding.backButton.setVisibility(View.VISIBLE);
			binding.backButton.setOnClickListener(new CartFinishClickListener(this));
		}else{
			binding.backButton.setVisibility(View.GONE);
		}
		binding.titleText.setText("购物车");
		
		updateEditButton();
		binding.editButton.setOnClickListener(new CartEditToggleClickListener(this));

		binding.shoppingButton.setOnClickListener(new CartShoppingClickListener(this));
		binding.favoritesButton.setOnClickListener(new CartFavoritesClickListener(this));

		// Select-all starts checked; refreshCheckoutBar later recomputes it from the products.
		binding.selectAllCheckBox.setChecked(true);
		binding.selectAllCheckBox.setOnClickListener(new CartSelectAllClickListener(this));
		
		calculateProductTotalPrice();
			
		// The observer is told each time the adapter's data changes, including the notify calls in
		// this class.
		cartAdapter.registerDataSetObserver(new CartDataObserver(this));
		
		binding.checkoutButton.setOnClickListener(new CartCheckoutClickListener(this));
	}


	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy :: ");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Logger.info(TAG, "onPause :: ");
		super.onPause();

		AnalyticsHolder.getService().onPageEnd(TabCartActivity.TAG);
	}

	@Override
	public void onResume() {
		Logger.info(TAG, "onResume :: ");
		List<Product> cached = FreshCache.getCartProducts(context);

		// An empty cache leaves products as it was and only swaps the empty view in.
		if (cached != null && cached.size() > 0) {
			products.clear();
			products.addAll(cached);
			cartAdapter.notifyDataSetChanged();

			binding.emptyView.setVisibility(View.GONE);
			binding.listView.setVisibility(View.VISIBLE);
		} else {
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.listView.setVisibility(View.GONE);
		}
		calculateProductTotalPrice();
		updateEditButton();

		super.onResume();

		AnalyticsHolder.getService().onPageStart(TabCartActivity.TAG);

		// The banner is drawn from the config of the previous reply first; requestCartSettings
		// then fetches a fresh one.
		updateWeixinItem();

		requestCartSettings();

		// Sent after the settings request; both replies come back through onRequestFinished.
		syncCartProducts();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		// Pairs with the ON_CREATE recorded in onCreate.
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);

		Logger.info(TabCartActivity.TAG, "onStop :: ");
		// Drops pending settings and product requests tagged with TAG so their replies no longer
		// reach this activity after it stops.
		RequestQueueHolder.getRequestQueue().cancelAll(TAG);
		super.onStop();
	}


}
