/*
 * Shows one category's products page by page, with four sort options and either a one-column list
 * or a two-column grid. onCreate reads the category and list object from the launching intent,
 * wires the header, sort bar and list listeners, then selects the "rank" sort, which resets to
 * page 1 and calls fetchProductList. The response comes back through onRequestFinished into
 * updateUI, which reads the page count from the x-total-pages header, replaces or extends the
 * shared products list depending on currentPage, and refreshes the adapter. currentPage and
 * totalPages are shared by the fetch, the response handler and the page indicator in updatePageNo.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.ProductsRequest;
import com.dravotra.sft.fresh.http.ProductsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.model.RankSetting;
import com.dravotra.sft.fresh.model.SerialList;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ProductAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductsWithCategoryAndFilterActivity extends BaseActivity implements VoListener {
    
    /**
     * Used both as the log tag and as the tag set on every products request.
     */
    static final String TAG = ProductsWithCategoryAndFilterActivity.class.getSimpleName();

    Context context;

    private CategoryTag categoryTag;
    PullListGridHolder views;

    SerialList serialList;

    ProductAdapter productAdapter;

    /**
     * Starts with no rank; onCreate sets "rank". Its rank becomes the "sort" parameter, and for
     * "price" its enabled flag picks ascending order.
     */
    RankSetting sortOption = new RankSetting();

    /**
     * Drives the filter arrow icon; onActivityResult sets it back to false when the filter screen
     * returns.
     */
    boolean filterOpened = false;

    /**
     * One list held by both this activity and the adapter. Page 1 clears it and later pages append
     * to it.
     */
    List products = new ArrayList();

    ViewType viewType = ViewType.LAYER;

    /**
     * currentPage is the 1-based page of the next or last request; totalPages stays 0 until a
     * response header supplies it, and while it is 0 the page indicator is hidden.
     */
    int currentPage = 1, totalPages = 0;

    

    /**
     * Turns an item position into the page it falls on, at ten products per page, rounding up.
     * List mode, position 23: 23 % 10 is 3, so 23 / 10 + 1 = 3. Layer mode, row 7 holds products
     * up to 14: 14 % 10 is 4, so 14 / 10 + 1 = 2. Position 0 gives page 0 in either mode.
     */
    void updatePageNo(int lastVisibleItem) {
        Logger.info(TAG, "updatePageNo :: lastVisibleItem = " + lastVisibleItem);
        if (totalPages > 0) {
            views.emptyContainer.setVisibility(View.VISIBLE);
            int pageNumber = 1;
            
            if (productAdapter.viewType == ViewType.LIST) {
                pageNumber = (lastVisibleItem % 10 == 0) ? ((int)lastVisibleItem / 10) : ((int)(lastVisibleItem / 10) + 1);
            }
            else {
                // two products per row in layer mode
                pageNumber = (lastVisibleItem * 2 % 10 == 0) ? ((int)lastVisibleItem * 2 / 10) : ((int)(lastVisibleItem * 2 / 10) + 1);
            }
            
            views.emptyText.setText(String.format(getString(R.string.msg_products_page), pageNumber, totalPages));
            Logger.debug(TAG, "updatePageNo :: " + views.emptyText.getText());
        }
        else {
            views.emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only the two view-type actions change anything; any other action is ignored. After the
     * adapter switches mode, the page label is recomputed from the list's selected position.
     */
    void viewModelChanged(Intent intent) {
        // 接收商品显示模式的修改
        if (intent == null) {
            Logger.warn(TAG, "viewModelChanged :: intent is null");
        }
        else {
            String action = intent.getAction();
            if (StringUtils.isEmpty(action)) {
                Logger.warn(TAG, "viewModelChanged :: action is empty");
            }
            else if ("ACTION_PRODUCTS_VIEW_TYPE_LIST".equals(action)) {
                productAdapter.viewType = ViewType.LIST;
                productAdapter.notifyDataSetChanged();
                // With nothing selected this is -1 (AdapterView.INVALID_POSITION); in
                // updatePageNo, -1 / 10 and -2 / 10 are both 0 in Java, so the label reads page 1
                // in either mode.
                int currentSelectedItem = ((ListView) views.pullListView.getRefreshableView()).getSelectedItemPosition();
                updatePageNo(currentSelectedItem);
            }
            else if ("ACTION_PRODUCTS_VIEW_TYPE_LAYER".equals(action)) {
                productAdapter.viewType = ViewType.LAYER;
                productAdapter.notifyDataSetChanged();
                int currentSelectedItem = ((ListView) views.pullListView.getRefreshableView()).getSelectedItemPosition();
                updatePageNo(currentSelectedItem);
            }
        }
    }

    /**
     * Prepares the footer's icon and text before the list is merged; they are seen only if the
     * list ends up empty. NO_NETWORK gets the network message, and every other result, success
     * included, gets the server message and hides the page indicator.
     */
    private void updateUI(ProductsResponse response) {
        Logger.info(TAG, "updateUI :: page = " + currentPage);
        if (response != null && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
            views.footerIcon.setImageResource(R.drawable.icon_net_error);
            views.footerText.setText(R.string.msg_no_network);
        }
        else {
            views.footerIcon.setImageResource(R.drawable.icon_server_error);
            views.footerText.setText(R.string.msg_server_error);
            views.emptyContainer.setVisibility(View.GONE);
        }

        // get total pages
        Map <String, String> headers = response.getHeaders();
        if (headers != null) {
            for (Map.Entry <String, String> header : headers.entrySet()) {

                // The header name is matched without regard to case by lowercasing it before the
                // comparison.
                if ("x-total-pages".equals(header.getKey().toLowerCase())) {

                    try {
                        // A value that is not a number throws NumberFormatException, which is
                        // caught, so totalPages keeps its earlier value.
                        totalPages = Integer.valueOf(header.getValue());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Clamp the page to the server's count. While totalPages is still 0, currentPage is left as
        // it is.
        if (totalPages > 0 && currentPage > totalPages) {
            currentPage = totalPages;
        }

        List newProducts = response.getProducts();
        Logger.debug(TAG, "updateUI :: newProducts = " + newProducts);
        // Page 1 replaces the contents and later pages append. Example: page 1 brings 10 items,
        // giving 10; page 2 brings 10 more, giving 20.
        if (currentPage == 1) {

            if (products != null) {
                products.clear();
            }
        }

        if (newProducts != null && newProducts.size() > 0) {
            products.addAll(newProducts);
        }
        else {
            Logger.debug(TAG, "updateUI :: newProducts is empty");
        }

        // The adapter is given the same list object it already holds, followed by a redraw.
        productAdapter.setProducts(products);
        productAdapter.notifyDataSetChanged();

        // Ends the pull-to-refresh indicator whichever direction started the load.
        views.pullListView.onRefreshComplete();

        // An empty list after the merge swaps the list view for the footer with the message
        // prepared above; fetchProductList swaps them back.
        if (products == null || products.size() == 0) {
            views.footerContainer.setVisibility(View.VISIBLE);
            views.pullListView.setVisibility(View.GONE);
        }
        // A failed load-more is asked for again by the next pull-up.
        if (response.getResultType() != VoListener.ResultType.SUCCESS && currentPage > 1) {
            // Example: if page 3 fails, currentPage goes back to 2, the last page that loaded.
            currentPage--;
        }
    }

    /**
     * Highlights the header item that matches the rank. For "price" it also shows the arrow,
     * ascending when enabled, which matches the "asc" order sent by fetchProductList. Whatever the
     * rank, paging restarts at 1 and a new fetch starts, so the list is replaced rather than
     * extended.
     */
    void applySort(RankSetting option) {
        if (option.getRank() == "rank") {
            resetSortColors();
            views.firstItemText.setTextColor(context.getResources().getColor(R.color.header_text_selected));
        }
        else if (option.getRank() == "volume") {
            resetSortColors();
            views.secondItemText.setTextColor(context.getResources().getColor(R.color.header_text_selected));
        }
        else if (option.getRank() == "price") {
            resetSortColors();
            views.thirdItemText.setTextColor(context.getResources().getColor(R.color.header_text_selected));
            views.thirdItemIcon.setImageResource(option.isEnabled() ? R.drawable.arrow_asc : R.drawable.arrow_desc);
        }
        else if (option.getRank() == "newly") {
            resetSortColors();
            views.fourthItemText.setTextColor(context.getResources().getColor(R.color.header_text_selected));
        }

        currentPage = 1;

        fetchProductList();
    }

    /**
     * The adapter shares the products list. Each listener gets this activity so that it can call
     * back into it.
     */
    private void setupListView() {

        // setup list
        productAdapter = new ProductAdapter(context, products, viewType);
        ((ListView)views.pullListView.getRefreshableView()).setAdapter(productAdapter);
        ((ListView)views.pullListView.getRefreshableView()).setOnScrollListener(new ProductsWithCategoryAndFilterScrollListener(this));
        views.pullListView.setOnRefreshListener(new ProductsRefreshListener(this));
        ((ListView)views.pullListView.getRefreshableView()).setOnItemClickListener(new ProductItemClickListener(this));
    }

    /**
     * Hides the action container and shows the top bar and back button. Tapping the title opens
     * the filter menu, and the right icon toggles the view type.
     */
    private void setupHeader() {
        views.actionContainer.setVisibility(View.GONE);
        views.topBar.setVisibility(View.VISIBLE);
        views.backButton.setVisibility(View.VISIBLE);
        views.backButton.setOnClickListener(new BackClickListener(this));

        if (categoryTag != null) {
            views.titleText.setText(categoryTag.getTitle());
        }

        views.titleText.setOnClickListener(new FilterMenuClickListener(this));

        views.rightIcon.setOnClickListener(new ViewTypeToggleListener(this));

        setupFilterListeners();
    }

    private void setupFilterListeners() {
        views.firstItemContainer.setOnClickListener(new RankSortClickListener(this));
        views.secondItemContainer.setOnClickListener(new VolumeSortClickListener(this));
        views.thirdItemContainer.setOnClickListener(new PriceSortClickListener(this));
        views.fourthItemContainer.setOnClickListener(new NewlySortClickListener(this));
    }

    /**
     * Returns all four sort labels to the normal color and clears the price arrow, so that after
     * applySort only one option stands out.
     */
    private void resetSortColors() {
        views.firstItemText.setTextColor(context.getResources().getColor(R.color.header_text_normal));
        views.secondItemText.setTextColor(context.getResources().getColor(R.color.header_text_normal));
        views.thirdItemText.setTextColor(context.getResources().getColor(R.color.header_text_normal));
        views.fourthItemText.setTextColor(context.getResources().getColor(R.color.header_text_normal));

        views.thirdItemIcon.setImageResource(R.drawable.arrow_none);
    }

    final void saveViewType() {
        // Stores the name of this activity's viewType field, not the adapter's, under a fixed
        // cache key.
        FreshCache.saveCache(this, "6_products_view_type", viewType.name);
    }

    /**
     * Shows progress and the list, then requests the current page at ten per page, which is the
     * page size updatePageNo assumes. The saved register date, sort, price order and category name
     * are added when present. The reply arrives in onRequestFinished.
     */
    final void fetchProductList() {
        Logger.info(TAG, "apiGetCategoryList :: ");

        views.progressBar.setVisibility(View.VISIBLE);

        views.footerContainer.setVisibility(View.GONE);
        views.pullListView.setVisibility(View.VISIBLE);

        ProductsRequest request = new ProductsRequest();
        request.setTag(TAG);
        request.getParams().put("page", currentPage);
        request.getParams().put("per_page", 10);

        String registereDate = PreferenceUtils.getString(context, "device_register_date");
        if (!StringUtils.isEmpty(registereDate)) {
            request.getParams().put("register_date", registereDate);
        }

        if (sortOption != null) {
            // 设置排序项目
            request.getParams().put("sort", sortOption.getRank());
            // Only the price sort sends an order: enabled gives "asc", and disabled gives "desc".
            if ("price" == sortOption.getRank()) {
                if (!sortOption.isEnabled()) {
                    request.getParams().put("order", "desc");
                }
                else {
                    request.getParams().put("order", "asc");
                }
            }
        }

        if (categoryTag != null) {
            request.getParams().put("tag", categoryTag.getName());
        }

        request.setCacheable(true);

        RequestSender.send(context, request, this);
    }

    private void updateTitle() {
        // Assumes categoryTag is set; onActivityResult calls it only after a non-null category has
        // been stored.
        views.titleText.setText(categoryTag.getTitle());
    }

    /**
     * Sizes grid cells for two per row. Example: a 1080 px wide screen with 8 px spacing gives 540
     * - 16 = 524 px.
     */
    private void updateItemWidth() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int spaceBetweenItem = (int)context.getResources().getDimension(R.dimen.spaceBetweenItem);
        int numInLine = 2;
        int width = (metrics.widthPixels / numInLine) - (spaceBetweenItem * numInLine);
        productAdapter.itemWidth = width;
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        // The spinner is hidden for any reply, but only a ProductsResponse updates the list.
        views.progressBar.setVisibility(View.GONE);

        if (response != null && response instanceof ProductsResponse) {
            updateUI((ProductsResponse)response);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {

            if (data != null) {
                CategoryTag category = (CategoryTag)data.getSerializableExtra("tag");

                Logger.info(TAG, "onActivityResult :: tag = " + category);
                if (category != null) {
                    categoryTag = category;
                    currentPage = 1;
                    fetchProductList();
                    updateTitle();
                }
            }

            // update filter icon
            filterOpened = false;
            views.leftIcon.setImageResource(filterOpened ? R.drawable.arrow_up : R.drawable.arrow_down);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // views must exist first, and context must be set before setupListView builds the adapter
        // and applySort reads colors.
        views = new PullListGridHolder(this);
        context = this;

        categoryTag = (CategoryTag)getIntent().getSerializableExtra("tag");
        serialList = (SerialList)getIntent().getSerializableExtra("listobject");

        setupHeader();
        setupListView();

        // Selects the default sort; applySort then triggers the first page-1 fetch.
        sortOption.setRank("rank");
        applySort(sortOption);
    }

    @Override
    protected void onPause() {

        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        
        // The adapter created in onCreate already exists here, so the grid width is set before the
        // list is shown.
        updateItemWidth();
        
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }


}
