/*
 * Lists products for a category tag in pages of PAGE_SIZE, with a three-column tag grid added as a
 * header of a pull-to-refresh list. onCreate builds the holder and wires the title, search,
 * view-type and sort buttons. It then builds the tag grid, which sends the tag request, and the
 * product list, whose first applySortOption sends the first product request. Both replies reach
 * onRequestFinished, which tells them apart by type. Tags refill the grid adapter; products go to
 * updateProductList, which reads the total page count from the headers and replaces or extends the
 * shown list. pageNo, selectedTag and sortOption set the next request's parameters.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.callback.ConversationCallback;
import com.dravotra.sft.fresh.http.ProductsRequest;
import com.dravotra.sft.fresh.http.ProductsResponse;
import com.dravotra.sft.fresh.http.TabsRequest;
import com.dravotra.sft.fresh.http.TabsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.model.RankSetting;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.NoScrollGridView;
import com.dravotra.sft.fresh.view.adapter.CategoryTagAdapter2;
import com.dravotra.sft.fresh.view.adapter.ProductListAdapter4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TabProductCategoryActivity extends BaseActivity implements ConversationCallback, VoListener {

	static final String TAG = TabProductCategoryActivity.class
			.getSimpleName();
	Context context;
	PullListGridHolder binding;
	boolean isLoading = false;
	boolean isHeaderVisible = true;
	boolean isDefaultSort = true;
	/**
	 * Its rank and enabled flag become the sort and order parameters of every product request.
	 */
	RankSetting sortOption = new RankSetting();
	private boolean requestPending = false;
	CategoryTagAdapter2 tagAdapter;
	ProductListAdapter4 productAdapter;
	List tags = new ArrayList();
	List products = new ArrayList();
	/**
	 * Page to request next, starting at 1. A new tag or sort resets it to 1, and a failed later
	 * page lowers it again.
	 */
	int pageNo = 1;
	/**
	 * Read from the x-total-pages header. It stays 0 until a reply carries that header, and while
	 * it is 0 the page label stays hidden.
	 */
	int totalPages = 0;

	/**
	 * Subtracts two rows, then counts 10 products per page, at one per row in LIST mode and two
	 * per row otherwise, rounding up. In LIST mode item 25 gives 23 / 10 = 2 with a remainder, so
	 * page 3. In the other mode item 12 gives 20 / 10 = 2 exactly, so page 2.
	 */
	void updatePageNo(int firstVisibleItem) {
		Logger.info(TAG, "updatePageNo :: lastVisibleItem = "
				+ firstVisibleItem);
		if (totalPages > 0) {
			binding.emptyContainer.setVisibility(View.VISIBLE);
			if (productAdapter.viewType == ViewType.LIST) {
				if ((firstVisibleItem - 2) % 10 == 0) {
					currentPageNo = (firstVisibleItem - 2) / 10;
				} else {
					currentPageNo = (firstVisibleItem - 2) / 10 + 1;
				}
			} else {
				if ((firstVisibleItem - 2) * 2 % 10 == 0) {
					currentPageNo = (firstVisibleItem - 2) * 2 / 10;
				} else {
					currentPageNo = (firstVisibleItem - 2) * 2 / 10 + 1;
				}
			}
			binding.emptyText.setText(String.format(
					getString(R.string.paging_indicator_text), currentPageNo,
					totalPages));
			Logger.debug(TAG, "updatePageNo :: "
					+ binding.emptyText.getText());
		} else {
			binding.emptyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches the adapter between LIST and LAYER by intent action, redraws it and recomputes the
	 * page label from the list's selected position. A null intent or empty action only logs, and
	 * any other action does nothing.
	 */
	void viewModelChanged(Intent intent) {
		if (intent == null) {
			Logger.warn(TAG, "viewModelChanged :: intent is null");
		} else {
			String action = intent.getAction();
			if (StringUtils.isEmpty(action)) {
				Logger.warn(TAG, "viewModelChanged :: action is empty");
			} else if ("ACTION_PRODUCTS_VIEW_TYPE_LIST".equals(action)) {
				productAdapter.viewType = ViewType.LIST;
				productAdapter.notifyDataSetChanged();
				updatePageNo(((ListView) binding.pullListView.getRefreshableView())
						.getSelectedItemPosition());
			} else if ("ACTION_PRODUCTS_VIEW_TYPE_LAYER".equals(action)) {
				productAdapter.viewType = ViewType.LAYER;
				productAdapter.notifyDataSetChanged();
				updatePageNo(((ListView) binding.pullListView.getRefreshableView())
						.getSelectedItemPosition());
			}
		}
	}

	/**
	 * The footer gets the refresh icon for NO_NETWORK and the server-error icon for any other
	 * result, success included. The footer only becomes visible further down, when the product
	 * list is empty.
	 */
	private void updateProductList(ProductsResponse response) {
		Logger.info(TAG, "updateUI :: page = " + pageNo);
		// 如果是网络错误
		if (response != null
				&& response.getResultType() == ResultType.NO_NETWORK) {
			binding.footerIcon.setImageResource(R.drawable.bt_refresh);
			binding.footerText.setText(R.string.errtip_refresh);
		} else {
			binding.footerIcon.setImageResource(R.drawable.err_http);
			binding.footerText.setText(R.string.errtip_server_error);
			binding.emptyContainer.setVisibility(View.GONE);
		}
		if (response.getHeaders() != null) {
			Set<Map.Entry<String, String>> headerEntries = response.getHeaders()
					.entrySet();
			for (Map.Entry<String, String> entry : headerEntries) {
				// Header names are compared in lowercase, so any casing matches; a value that
				// fails to parse leaves totalPages unchanged.
				if ("x-total-pages".equals(entry.getKey().toLowerCase())) {
					try {
						totalPages = Integer.valueOf(entry.getValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// 页码不超过总页数
		if (totalPages > 0 && pageNo > totalPages) {
			// For example, pageNo 5 with 3 total pages becomes 3.
			pageNo = totalPages;
		}
		List newProducts = response.getProducts();
		Logger.debug(TAG, "updateUI :: newProducts = " + newProducts);
		// 如果下载第一页时，清空列表以准备数据。
		if (pageNo == 1 && products != null) {
			products.clear();
		}
		if (newProducts != null && newProducts.size() > 0) {
			products.addAll(newProducts);
		} else {
			Logger.debug(TAG, "updateUI :: newProducts is empty");
		}
		productAdapter.setProducts(products);
		productAdapter.notifyDataSetChanged();
		binding.pullListView.onRefreshComplete();
		// On the first page the current tag is applied again. That collapses the tag grid and
		// scrolls to row 2, and pageNo stays 1 because the tag has not changed.
		if (pageNo == 1 && selectedTag != null) {
			selectCategory(selectedTag);
		}
		if (products == null || products.size() == 0) {
			binding.footerContainer.setVisibility(View.VISIBLE);
			binding.pullListView.setVisibility(View.GONE);
		}
		// A failed load-more is asked for again by the next pull-up.
		if (response.getResultType() != ResultType.SUCCESS && pageNo > 1) {
			pageNo--;
		}
	}

	private CategoryTag selectedTag;

	/**
	 * Only a different tag resets paging to page 1. This method sends no request itself;
	 * onActivityResult follows it with requestProductList. ScrollEnabler runs 400 ms later.
	 */
	private void selectCategory(CategoryTag tag) {
		if (tag != selectedTag) {
			pageNo = 1;
		}
		selectedTag = tag;
		tagAdapter.setExpanded(false);
		tagAdapter.notifyDataSetChanged();
		((ListView) binding.pullListView.getRefreshableView())
				.setSelectionFromTop(2, 0);
		if (selectedTag != null) {
			binding.titleText.setText(selectedTag.getName());
		}
		isDefaultSort = false;
		isHeaderVisible = false;
		new Handler().postDelayed(new ScrollEnabler(this), 400);
	}

	/**
	 * The title starts with a fixed label until a tag is chosen, and the row of sort items starts
	 * hidden.
	 */
	private void setupFilterButtons() {
		binding.titleText.setText("全部");
		binding.titleText.setOnClickListener(new CategoryClickListener(
				this));
		binding.headerContainer.setOnClickListener(new
					SearchClickListener(this));
		binding.rightIcon.setOnClickListener(new ViewTypeToggleListener2(this));
		binding.itemsContainer.setVisibility(View.GONE);
		setupSortButtons();
	}

	private void setupSortButtons() {
		binding.firstItemContainer.setOnClickListener(new
					RankSortClickListener2(this));
		binding.secondItemContainer.setOnClickListener(new
					VolumeSortClickListener2(this));
		binding.thirdItemContainer.setOnClickListener(new
					PriceSortClickListener2(this));
		binding.fourthItemContainer.setOnClickListener(new
					NewlySortClickListener2(this));
	}

	/**
	 * Highlights the sort label that matches the setting's rank; the price arrow shows ascending
	 * when the setting is enabled and descending otherwise. It then resets to page 1 and requests
	 * products. The adapter and requestProductList both take the sortOption field.
	 */
	final void applySortOption(RankSetting sortOption) {
		if (sortOption.getRank() == "rank") {
			resetSortColors();
			binding.firstItemText.setTextColor(this.context.getResources().getColor(
							R.color.col_text_caption));
		} else if (sortOption.getRank() == "volume") {
			resetSortColors();
			binding.secondItemText.setTextColor(this.context.getResources().getColor(
							R.color.col_text_caption));
		} else if (sortOption.getRank() == "price") {
			resetSortColors();
			binding.thirdItemText.setTextColor(this.context.getResources().getColor(
							R.color.col_text_caption));
			binding.thirdItemIcon
					.setImageResource(sortOption.isEnabled() ? R.drawable.order_asc_normal
							: R.drawable.order_desc_normal);
		} else if (sortOption.getRank() == "newly") {
			resetSortColors();
			binding.fourthItemText.setTextColor(this.context.getResources().getColor(
							R.color.col_text_caption));
		}
		productAdapter.setSortOption(this.sortOption);
		productAdapter.notifyDataSetChanged();
		pageNo = 1;
		requestProductList();
	}

	/**
	 * Returns all four labels to the plain caption colour and the price icon to its neutral
	 * drawable, so only the label set next stands out.
	 */
	private void resetSortColors() {
		binding.firstItemText.setTextColor(context.getResources().getColor(
				R.color.col_caption_text));
		binding.secondItemText.setTextColor(context.getResources().getColor(
				R.color.col_caption_text));
		binding.thirdItemText.setTextColor(context.getResources().getColor(
				R.color.col_caption_text));
		binding.fourthItemText.setTextColor(context.getResources().getColor(
				R.color.col_caption_text));
		binding.thirdItemIcon.setImageResource(R.drawable.order_normal);
	}

	private void setupViews() {
		setupTagGrid();
		setupProductList();
		binding.footerIcon.setOnClickListener(new RefreshClickListener(
				this));
	}

	/**
	 * The adapter must exist before applySortOption, which redraws it and sends the first product
	 * request. setupViews runs setupTagGrid first, so the header view is added before this adapter
	 * is set on the list.
	 */
	private void setupProductList() {
		productAdapter = new ProductListAdapter4(context, viewType);
		productAdapter.setProducts(products);
		productAdapter.setSortOption(sortOption);
		applySortOption(sortOption);
		productAdapter.setSortListener(this);
		((ListView) binding.pullListView.getRefreshableView())
				.setAdapter(productAdapter);
		binding.pullListView
				.setOnRefreshListener(new ProductListRefreshListener(
						this));
		((ListView) binding.pullListView.getRefreshableView())
				.setOnItemClickListener(new ProductItemClickListener2(
						this));
	}

	/**
	 * Sends the tag request first; its reply replaces tags through onRequestFinished. The grid
	 * shows 3 columns, and its adapter is built with 9.
	 */
	private void setupTagGrid() {
		requestTags();
		tagAdapter = new CategoryTagAdapter2(context, 9);
		NoScrollGridView header = new NoScrollGridView(context);
		tagAdapter.setTags(tags);
		header.setNumColumns(3);
		header.setAdapter(tagAdapter);
		header.setOnItemClickListener(new CategoryItemClickListener(
				this));
		((ListView) binding.pullListView.getRefreshableView())
				.addHeaderView(header);
		binding.pullListView
				.setOnScrollListener(new ProductListScrollListener(this));
	}

	/**
	 * Shows the progress bar and the list and hides the footer. It then sends page pageNo with
	 * PAGE_SIZE per page, the register date when stored, and the sort rank; a price sort adds asc
	 * when enabled and desc otherwise.
	 */
	final void requestProductList() {
		Logger.info(TAG, "apiGetCategoryList :: ");
		binding.progressBar.setVisibility(View.VISIBLE);
		binding.footerContainer.setVisibility(View.GONE);
		binding.pullListView.setVisibility(View.VISIBLE);
		ProductsRequest request = new ProductsRequest();
		request.setTag(TAG);
		request.getParams().put("page", pageNo);
		request.getParams().put("per_page", PAGE_SIZE);
		String device_register_date = PreferenceUtils.getString(context,
				"device_register_date");
		if (!StringUtils.isEmpty(device_register_date)) {
			request.getParams().put("register_date", device_register_date);
		}
		if (sortOption != null) {
			request.getParams().put("sort", sortOption.getRank());
			if ("price" == sortOption.getRank()) {
				if (!sortOption.isEnabled()) {
					request.getParams().put("order", "desc");
				} else {
					request.getParams().put("order", "asc");
				}
			}
		}
		// A tag chosen from the menu replaces the shop's recommendations.
		request.getParams().put("tag", selectedTag != null ? selectedTag.getName() : "店长推荐");
		request.setCacheable(true);
		// Cleared only when a ProductsResponse arrives in onRequestFinished.
		requestPending = true;
		RequestSender.send(context, request, this);
	}

	/**
	 * Carries only the API key; onRequestFinished recognises the reply as a TabsResponse.
	 */
	private void requestTags() {
		TabsRequest request = new TabsRequest();
		request.getParams().put(
				"api_key",
				DeviceUtils.getMetaData(context,
						"aihuo_api_key"));
		RequestSender.send(context, request, this);
	}

	/**
	 * Item width is half the screen minus twice the horizontal padding: 1080 px with 12 px padding
	 * gives 540 - 24 = 516 px. It runs on each resume, so the adapter sees the current width.
	 */
	private void updateColumnWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int horizontalPadding = (int) this.context.getResources().getDimension(
				R.dimen.product_grid_padding_horizontal);
		int itemWidth = (displayMetrics.widthPixels / 2 - horizontalPadding * 2);
		productAdapter.gridItemWidth = itemWidth;
	}

	/**
	 * Starts as LAYER and is passed to the adapter when it is built; saveViewType stores its name
	 * under a cache key.
	 */
	public ViewType viewType = ViewType.LAYER;

	final void saveViewType() {
		FreshCache.saveCache(
				this,
				"6_products_view_type",
				viewType.name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new PullListGridHolder(this);
		context = this;
		setupFilterButtons();
		setupViews();
	}

	@Override
	protected void onResume() {
		updateColumnWidth();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 9 is MenuListActivity: a chosen tag becomes the listed category.
		if (requestCode == 9 && resultCode == RESULT_OK) {
			isLoading = false;
			binding.leftIcon.setImageResource(R.drawable.actionbar_close_normal);
			// A null data intent or a missing extra leaves the list as it is; otherwise the tag is
			// selected and a fresh first-page request is sent.
			CategoryTag tag = data == null ? null : (CategoryTag) data.getSerializableExtra("tag");
			if (tag != null) {
				selectCategory(tag);
				requestProductList();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// send again the request that onStop cancelled before it finished
		if (requestPending) {
			requestProductList();
		}
	}

	@Override
	protected void onStop() {
		// Only requests tagged TAG are cancelled here.
		RequestQueueHolder.getRequestQueue().cancelAll(TAG);
		super.onStop();
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		binding.progressBar.setVisibility(View.GONE);
		if (response != null && response instanceof ProductsResponse) {
			// Only the product list's reply ends its pending load; the untagged tag reply comes here too.
			requestPending = false;
			updateProductList((ProductsResponse) response);
		} else if (response != null && response instanceof TabsResponse) {
			tags = ((TabsResponse) response).getTabs();
			tagAdapter.setTags(tags);
			tagAdapter.notifyDataSetChanged();
			Logger.info(TAG, "onRequestFinished :: tags = " + tags);
		}
	}

	@Override
	public void onConversation(RankSetting setting) {
		if (setting == null) {
			return;
		}
		Logger.info(TAG, "onCategoryTypeChange :: type " + setting.getRank());
		applySortOption(setting);
	}
	/**
	 * Sent as per_page, and the same 10 products per page are assumed by updatePageNo.
	 */
	private static final int PAGE_SIZE = 10;
	private int currentPageNo = 1;
}
