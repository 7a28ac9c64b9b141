/*
 * Lists products for a category, a search tag or an article, ten per request, in a pull-to-refresh
 * list that switches between LIST and LAYER display. onCreate chooses the category from the intent
 * and restores the cached display mode, then builds the list and calls loadProducts. Each answer
 * returns through onRequestFinished: product pages go to updateProductList, and tag lists decide
 * whether the filter header shows. currentPage and totalPages are shared by loadProducts,
 * onLoadMore, onItemClick and updateProductList, and totalPages comes from the x-total-pages
 * response header. Filter choices return through onActivityResult, which resets paging through
 * handleIntent.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.http.ProductsRequest;
import com.dravotra.sft.fresh.http.ProductsResponse;
import com.dravotra.sft.fresh.http.TagListRequest;
import com.dravotra.sft.fresh.http.TagListResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductCategory;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ProductAdapter;
import com.dravotra.view.OnPullDownListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Products list.
 */
public class ProductsWithCateActivity extends BaseFragmentActivity implements
        AdapterView.OnItemClickListener, OnPullDownListener, VoListener {

    static final String LOG_TAG = ProductsWithCateActivity.class.getSimpleName();

    public Category category;
    PullListLayoutHolder binding;
    Context context;
    /**
     * Ends up holding only the current category. In the home branch it is left as loaded when the
     * cache returns null.
     */
    private List categories;
    ProductCategory productCategory;
    ProductAdapter adapter;
    /**
     * Read from the same cache key as categories, but never cut down to one entry here.
     */
    List<Category> categoryList;

    /**
     * 全局View状态：LIST ~ 列表，LAYER ~ 分层
     */
    public ViewType viewType = ViewType.LAYER;

    /**
     * Pages accumulated so far. The adapter is handed this same list, which is cleared for page-1
     * results and on filter changes.
     */
    private List products = new ArrayList<>();
    /**
     * currentPage is the 1-based page last requested. totalPages is 0 until a response header sets
     * it, and while it is 0 load-more never fires.
     */
    int currentPage = 1, totalPages = 0;
    /**
     * Page number shown in the indicator, derived from a list position in updatePageNo.
     */
    private int currentPageNo = 1;
    public String categoryTag;
    public String brandTag;
    /**
     * Expected as "min-max", and either side may be empty; loadProducts splits it on "-".
     */
    public String priceRange;
    /**
     * Set when an article's link opens the list: the products of that article.
     */
    String articleId;

    /**
     * Passed to the scroll listener with ImageLoader. Both flags are saved and restored with the
     * same defaults.
     */
    protected boolean pauseOnScroll = false;
    protected boolean pauseOnFling = true;

    /**
     * 弹出排序列表
     */
    PopupWindow showSortPopup(final Context context) {
        // A 200 px wide popup dropped 100 px to the left of subtitleMarquee. The arrow turns up on
        // show, and the dismiss listener is attached afterwards.
        final PopupWindow categoryPopup = new PopupWindow(context);
        categoryPopup.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.abc_ab_share_pack_mtrl_alpha));

        ListView categoryListView = new ListView(this);
        ProductsWithCateCategoryAdapter categoryAdapter =
                new ProductsWithCateCategoryAdapter(this, this);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        categoryListView.setFadingEdgeLength(0);
        categoryListView.setDivider(null);
        categoryListView.setSelector(R.drawable.abc_ab_solid_light_material);

        categoryListView.setOnItemClickListener(
                new ProductsWithCateCategoryItemListener(this, categoryAdapter, categoryPopup));
        categoryPopup.setContentView(categoryListView);
        categoryPopup.setWidth(200);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);
        categoryPopup.setTouchable(true);

        // Show popup window.
        binding.rightIcon.setImageResource(R.drawable.arrow_up);
        categoryPopup.showAsDropDown(binding.subtitleMarquee, -100, 0);
        categoryPopup.setOnDismissListener(new ProductsWithCatePopupDismissListener(this));

        return categoryPopup;
    }

    /**
     * 更新页码
     */
    void updatePageNo(int position) {
        Logger.info(LOG_TAG, "updatePageNo :: lastVisibleItem = " + position);

      // The indicator appears only once the page count is known.
      if(totalPages > 0 ) {
          binding.emptyContainer.setVisibility(View.VISIBLE);

          // Ten products per page, matching per_page. In LIST, position p is on page ceil(p/10):
          // 23 gives 3 and 20 gives 2. LAYER counts each position as two products, so 7 becomes
          // 14, which gives page 2.
          if (adapter.viewType == ViewType.LIST) {
              if (position % 10 == 0) {
                  currentPageNo = position / 10;
              } else {
                  currentPageNo = position / 10 + 1;
              }
          } else {
              if ((position * 2) % 10 == 0) {
                  currentPageNo = (position * 2) / 10;
              } else {
                  currentPageNo = (position * 2) / 10 + 1;
              }
          }

          binding.emptyText.setText(String.format(getString(R.string.page_no), currentPageNo,
                  totalPages));
          Logger.debug(LOG_TAG, "updatePageNo :: " + binding.emptyText.getText());
      } else {
          binding.emptyContainer.setVisibility(View.GONE);
      }


    }

    void handleIntent(final Intent intent) {
        if (intent == null) {
            Logger.warn(LOG_TAG, "viewModelChanged :: intent is null");
            return;
        }

        final String action = intent.getAction();
        if (StringUtils.isEmpty(action)) {
            Logger.warn(LOG_TAG, "viewModelChanged :: action is empty");
            return;
        }

        // View style changed...
        if (ViewType.LIST.name.equals(action)) {
            // Only the adapter's mode changes here. The viewType field and the cached value are
            // left untouched.
            adapter.viewType =ViewType.LIST;
            adapter.notifyDataSetChanged();
            // When nothing is selected, ListView returns -1. The formula then gives page 1, since
            // -1 % 10 is -1 and -1 / 10 + 1 is 1.
            updatePageNo(((ListView) binding.pullListView.getRefreshableView()).getSelectedItemPosition());
        } else if (ViewType.LAYER.name.equals(action)) {
            adapter.viewType = ViewType.LAYER;
            adapter.notifyDataSetChanged();
            updatePageNo(((ListView) binding.pullListView.getRefreshableView()).getSelectedItemPosition());
        } else if ("ACTION_PRODUCTS_CATEGORY_CHANGED".equals(intent.getAction())) {
            // Clear old data and request for data again.
            products.clear();
            adapter.notifyDataSetChanged();
            // Paging restarts. With totalPages back at 0, the updatePageNo call that follows hides
            // the indicator until a new header sets the count.
            currentPage = 1;
            totalPages = 0;
            loadProducts();
            // 选择过滤条件后默认显示首页
            updatePageNo(((ListView) binding.pullListView.getRefreshableView()).getSelectedItemPosition());
        }
    }

    /**
     * 刷新页面.
     */
    private void updateProductList(final ProductsResponse response) {
        Logger.info(LOG_TAG, "updateUI :: page = " + currentPage);
        // Decides only the footer message: NO_NETWORK shows the network reminder and anything else
        // the reload reminder. The footer is made visible only when the list ends up empty.
        if ( response != null && response.getResultType() == ResultType.NO_NETWORK) {
            binding.footerIcon.setImageResource(R.drawable.notify_icon);
            binding.footerText.setText(R.string.network_reminder);
        } else {
            binding.footerIcon.setImageResource(R.drawable.arrow_reload);
            binding.footerText.setText(R.string.reload_reminder);
        }

        if (response.getHeaders() != null) {
            // Header names are compared in lower case, so "X-Total-Pages" matches. A non-numeric
            // value is caught and leaves totalPages as it was.
            for (Map.Entry<String, String> header : ((Map<String, String>) response.getHeaders()).entrySet()) {
                if ("x-total-pages".equals(header.getKey().toLowerCase())) {
                    try {
                        totalPages = Integer.valueOf(header.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Clamps to the last page. While totalPages is still 0 currentPage is left as it is.
        if (totalPages > 0 && currentPage > totalPages) {
            currentPage = totalPages;
        }

        final List newProducts = response.getProducts();
        Logger.debug(LOG_TAG, "updateUI :: newProducts = " + newProducts);

        // Clear products when reload data.
        if (currentPage == 1 && products != null) {
            products.clear();
        }

        if (newProducts != null && newProducts.size() > 0) {
            products.addAll(newProducts);
        } else {
            Logger.debug(LOG_TAG, "updateUI :: newProducts is empty");
        }

        adapter.setProducts(products);
        adapter.notifyDataSetChanged();

        // Reset pull refresh.
        binding.pullListView.onRefreshComplete();

        // Handle empty page.
        if (products == null || products.size() == 0) {
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.pullListView.setVisibility(View.GONE);
        }
        // A failed load-more is asked for again by the next pull-up.
        if (response.getResultType() != ResultType.SUCCESS && currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Hides the switch icon and the filter header. onCreate shows them again for entries from a
     * home category.
     */
    private void setupListeners() {
        // Back listener.
        binding.rightIcon.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new ProductsWithCateBackListener(this));

        // Back icon to change product form.
        binding.backIcon.setOnClickListener(new ProductsWithCateViewToggleListener(this));
    }

    private void initListView() {
        // The adapter starts in the viewType that restoreViewType set, so that call must come
        // first.
        adapter = new ProductAdapter(context, products, viewType);
        final ListView lv = (ListView) binding.pullListView.getRefreshableView();

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Pull to refresh.
        binding.pullListView.setOnRefreshListener(new ProductsWithCatePullRefreshListener(this));

        lv.setOnScrollListener(new ProductsWithCateScrollListener(this, ImageLoader.getInstance(),
                pauseOnScroll, pauseOnFling));
    }

    /**
     * Clears all three filters, then asks for the category's tag list under the category name, or
     * under its title when the action is ACTION_OPEN_PRODUCTS. The answer comes back as a
     * TagListResponse in onRequestFinished.
     */
    final void loadCategoryInfo() {
        categoryTag = null;
        brandTag = null;
        priceRange = null;

        // Kept hidden until the tag list shows there are prices to filter by.
        binding.headerContainer.setVisibility(View.GONE);

        if (category != null) {
            String api_tag = category.getName();
            if ("ACTION_OPEN_PRODUCTS".equals(getIntent().getAction())) {
                api_tag = category.getTitle();
            }

            final TagListRequest request = new TagListRequest();
            request.getParams().put("tag", api_tag);
            request.setTag(LOG_TAG);
            request.setCacheable(true);
            RequestSender.send(context, request, this);
        }
    }

    /**
     * 从Cache中恢复Products的显示方式
     */
    private void restoreViewType() {
        // A missing or unknown cached value keeps the field's default, LAYER.
        String viewTypeCache = FreshCache.getCache(this, "6_products_view_type", null);
        if (ViewType.LAYER.name.equals(viewTypeCache)) {
            viewType = ViewType.LAYER;
        } else if (ViewType.LIST.name.equals(viewTypeCache)) {
            viewType = ViewType.LIST;
        }
        // The icon shows the other mode: the list icon while in LAYER, and the layer icon while in
        // LIST.
        binding.backIcon.setImageResource(viewType == ViewType.LAYER ? R.drawable.icon_main_list :
                R.drawable.icon_main_layer);
    }

    /**
     * 保存Products的显示方式到Cache
     */
    final void saveViewType() {
        // Uses the same key that restoreViewType reads.
        FreshCache.saveCache(this, "6_products_view_type", viewType.name);
    }

    private void updateColumnWidth() {
        int mWidth = 0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;

        final int columnSpace = (int) context.getResources().getDimension(R.dimen.home_vertical_space);
        // Two columns per screen width, less two spaces. For example, a width of 1080 with a space
        // of 12 gives 540 - 24 = 516.
        final int itemWidth = mWidth / 2 - columnSpace * 2;
        adapter.itemWidth = itemWidth;
    }

    /**
     * 查询商品.
     */
    final void loadProducts() {
        Logger.info(LOG_TAG, "apiGetProductsData :: ");
        // The spinner shows only for a first page with nothing yet listed, and onRequestFinished
        // hides it on any response.
        if (currentPage == 1 && products.size() == 0) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Hide footer layout.
        binding.footerContainer.setVisibility(View.GONE);
        binding.pullListView.setVisibility(View.VISIBLE);

        /* To request api */
        ProductsRequest request = new ProductsRequest();
        request.getParams().put("page", currentPage);
        request.getParams().put("per_page", 10);

        // The stored register date is sent only when it is non-empty.
        final String registerDate = PreferenceUtils.getString(context, "device_register_date");
        if (!StringUtils.isEmpty(registerDate)) {
            request.getParams().put("register_date", registerDate);
        }

        // Category filter to request
        // category filter
        String cCategory = StringUtils.isEmpty(categoryTag) ? "" : categoryTag;
        if (!StringUtils.isEmpty(cCategory)) {
            request.getParams().put("tags[]", cCategory);
        }

        // brand filter
        String cBrand = StringUtils.isEmpty(brandTag) ? "" : brandTag;

        if (!StringUtils.isEmpty(cBrand)) {
            request.getParams().put("tags[]", cBrand);
        }
        // price filter
        String cPrice = StringUtils.isEmpty(priceRange) ? "" : priceRange;

        // min price
        String minPrice = StringUtils.isEmpty(cPrice) ? "" : cPrice.split("-")[0];
        if (!StringUtils.isEmpty(minPrice)) {
            request.getParams().put("min_price", minPrice);
        }

        // max price
        String maxPrice = StringUtils.isEmpty(cPrice) ? "" : cPrice.split("-").length > 1 ? cPrice
                .split("-")[1] : "";
        if (!StringUtils.isEmpty(maxPrice)) {
            request.getParams().put("max_price", maxPrice);
        }

        if (!StringUtils.isEmpty(articleId)) {
            request.getParams().put("article_id", articleId);
        }

        // The tag is the category name, or its title for ACTION_OPEN_PRODUCTS, and it is sent only
        // when the title is non-empty. The default category's name is sent as an empty tag, so the
        // default category from onCreate sends "".
        String tag = category.getName();
        if ("ACTION_OPEN_PRODUCTS".equals(((ProductsWithCateActivity) context)
                .getIntent().getAction())) {
            tag = category.getTitle();
        }

        if (category != null && !StringUtils.isEmpty(category.getTitle())) {

            request.getParams().put("tag", tag);
            if (getString(R.string.default_cat).equals(tag)) {
                request.getParams().put("tag", "");
            }
        } else {
            request.getParams().put("tag", "");
        }

        request.setCacheable(true);
        RequestSender.send(context, request, this);
    }

    @Override
    public void onRefresh() {
        // Only the page resets, and totalPages is kept. updateProductList clears the old items
        // when the page-1 result arrives.
        currentPage = 1;
        adapter.notifyDataSetChanged();
        loadProducts();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(LOG_TAG, "onResponse :: response = " + response);
        binding.progressBar.setVisibility(View.GONE);

        if (response != null && response instanceof ProductsResponse) {
            // 商品
            updateProductList((ProductsResponse) response);
        } else if (response != null && response instanceof TagListResponse) {
            // 标签
            productCategory = ((TagListResponse) response).getProductCategory();
            // The header shows when the tag list has at least one price. Otherwise it becomes
            // INVISIBLE, which keeps its space, unlike GONE.
            if (productCategory != null && productCategory.getPrices() != null
                    && productCategory.getPrices().length > 0) {
                binding.headerContainer.setVisibility(View.VISIBLE);
            } else {
                binding.headerContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        Logger.debug(LOG_TAG, "onMore :: Load more");

        // Fetches the next page only while more pages are known to exist.
        if (currentPage < totalPages) {
            currentPage++;
            loadProducts();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 with non-null data carries the three filter values, and resultCode is not
        // checked.
        if (requestCode == 4 && data != null) {
            categoryTag = data.getStringExtra("category");
            brandTag = data.getStringExtra("brand");
            priceRange = data.getStringExtra("price");
            // A new intent with this action goes through the same reset-and-reload path as
            // handleIntent.
            handleIntent(new Intent("ACTION_PRODUCTS_CATEGORY_CHANGED"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(LOG_TAG, "onCreate ::" + getIntent().getAction());

        super.onCreate(savedInstanceState);
        binding = new PullListLayoutHolder(this);
        context = this;

        categories = FreshCache.getFreshObjects(this, "18_HOME_CATEGORYS", Category.class);
        categoryList = FreshCache.getFreshObjects(this, "18_HOME_CATEGORYS", Category.class);
        category = (Category) getIntent().getSerializableExtra("category");
        // An article's link brings only "article_id": its products are listed under the default
        // category, which is sent as an empty tag.
        articleId = getIntent().getStringExtra("article_id");
        // Without a category, and outside a search, the name and title are both set to the default
        // category string. An article link therefore requests its products with an empty tag.
        if (category == null && !"ACTION_OPEN_PRODUCTS".equals(getIntent().getAction())) {
            category = new Category();
            category.setName(getString(R.string.default_cat));
            category.setTitle(category.getName());
        }

        // Title & Back
        setupListeners();

        // For a search, a category is built and titled with the "tag" extra or the search title,
        // and its id is the title's hashCode.
        if ("ACTION_OPEN_PRODUCTS".equals(getIntent().getAction())) {
            // Open product page when search in search view.
            // When search view show categories, clear categories data.
            Logger.info(LOG_TAG, "onCreate :: From product || Search || Cart Activity");
            categories = new ArrayList<>();
            category = new Category();
            String tag = getIntent().getStringExtra("tag");
            category.setTitle(StringUtils.isEmpty(tag) ? getString(R.string.search_title) : tag);
            category.setId("" + category.getTitle().hashCode());
            categories.add(category);
            binding.headerContainer.setVisibility(View.GONE);
        } else {
            Logger.info(LOG_TAG, "onCreate :: From home category");
            // Open normal product page.
            if (categories != null) {
                categories.clear();
                categories.add(category);
                // Add switch button.
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.titleMarquee.setOnClickListener(new ProductsWithCateRetryClickListener(this));
                // Switch listener.
                binding.rightIcon.setOnClickListener(new ProductsWithCateReloadClickListener(this));
            }
            // Shown here, but the request from loadCategoryInfo can hide it or make it INVISIBLE
            // again.
            binding.headerContainer.setVisibility(View.VISIBLE);
            binding.headerContainer.setOnClickListener(new ProductsWithCateFilterClickListener(this));

            //load category
            loadCategoryInfo();

        }
        // The title falls back to the category name when the title is empty.
        binding.titleMarquee.setText(!StringUtils.isEmpty(category.getTitle()) ? category.getTitle() :
                category.getName());

        // Must run before initListView, which reads viewType.
        restoreViewType();

        binding.emptyContainer.setVisibility(View.GONE);

        // Init list view.
        initListView();

        // Request products.
        loadProducts();

        // Footer refresh listener.
        binding.footerContainer.setOnClickListener(new ProductsWithCateResetListener(this));
    }

    @Override
    protected void onDestroy() {
        Logger.info(LOG_TAG, "onDestroy ::");

        super.onDestroy();

        com.umeng.a.b.c.b(this, DeviceUtils.getMetaData(this, "aihuo_api_key"), DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
        com.umeng.a.b.c.c(this, DeviceUtils.getMetaData(this, "aihuo_api_key"), DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a product, so position p opens products.get(p - 1). Only LIST mode
        // opens details. Every other click, including position 0 and positions past the products,
        // acts as load-more.
        if (position <= products.size() && position > 0 && adapter.viewType == ViewType.LIST) {
            // View product detail.
            Intent intent = new Intent(context, ProductDetailActivity.class);

            intent.putExtra("product", (Serializable) products.get(position - 1));
            ActivityNavigator.startActivityWithTransition(context, intent);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("product_id", "" + ((Product) products.get(position - 1)).getId());
            AnalyticsHolder.getService().trackEventWithParams(context, "from_productlist_to_productdetail", map);

        } else {
            Logger.debug(LOG_TAG, "onItemClick :: Load more");

            if (currentPage < totalPages) {
                currentPage++;
                loadProducts();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through ActivityNavigator and consumed, as in the detail screen.
            ActivityNavigator.finishActivity(this);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The defaults match the field initializers: no pause on scroll, pause on fling.
            pauseOnScroll = savedInstanceState.getBoolean("STATE_PAUSE_ON_SCROLL", false);
            pauseOnFling = savedInstanceState.getBoolean("STATE_PAUSE_ON_FLING", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Column width is recomputed on each resume, before the adapter redraws.
        updateColumnWidth();
        adapter.notifyDataSetChanged();
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_PAUSE_ON_SCROLL", pauseOnScroll);
        outState.putBoolean("STATE_PAUSE_ON_FLING", pauseOnFling);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        Logger.info(LOG_TAG, "onStop ::");

        super.onStop();
    }

    // View Type : List or Layer.
    public static enum ViewType {
        /**
         * Each enum's name string is compared with intent actions in handleIntent and stored as
         * the cached view mode.
         */
        LIST("ACTION_PRODUCTS_VIEW_TYPE_LIST"),
        LAYER("ACTION_PRODUCTS_VIEW_TYPE_LAYER");

        public final String name;

        private ViewType(final String name) {
            this.name = name;
        }
    }
}
