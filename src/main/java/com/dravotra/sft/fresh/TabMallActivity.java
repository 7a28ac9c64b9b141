/*
 * Builds the home tab. onCreate reads the screen width once, then fills a banner pager, a menu
 * grid, a section list, a category grid and a promotion grid with placeholder data, and sizes each
 * view from that width. It then sends one cacheable home request. The reply reaches
 * onRequestFinished, which passes the lists to applyHomeData; that method replaces the adapter
 * contents, resizes the views and chooses between the scroll view and the empty container. The
 * banner auto-scroll runnable is posted on resume, posted again after new banners arrive and
 * removed on pause. Requests tagged with TAG are cancelled in onStop and sent again on restart if
 * one was still pending.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.http.HomeRequest;
import com.dravotra.sft.fresh.http.HomeResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.model.HomeMenu;
import com.dravotra.sft.fresh.model.HomeSection;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.ChannelUtils;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.BannerAdapter;
import com.dravotra.sft.fresh.view.adapter.BrandAdapter;
import com.dravotra.sft.fresh.view.adapter.CategoryAdapter;
import com.dravotra.sft.fresh.view.adapter.HomeMenuAdapter;
import com.dravotra.sft.fresh.view.adapter.HomeSectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity shows the home page.
 * 
 */
public class TabMallActivity extends BaseFragmentActivity implements VoListener {

	private static final String TAG = TabMallActivity.class.getSimpleName();
	Context context;
	PagerGridHolder binding;
	private BannerAdapter bannerAdapter;
	private HomeMenuAdapter menuAdapter;
	/**
	 * Set just before the home request is sent and cleared when any response arrives, so onRestart
	 * can tell whether a request cancelled by onStop never finished.
	 */
	private boolean requestPending = false;
	private HomeSectionAdapter sectionAdapter;
	private CategoryAdapter categoryAdapter;
	private BrandAdapter promotionAdapter;
	/**
	 * Handed to BannerAdapter at setup while still empty; a successful reply replaces it and
	 * passes the new list to the adapter.
	 */
	List banners = new ArrayList();
	int currentBanner = 0;
	/**
	 * One Handler and one task instance, so that removeCallbacks in onPause and applyHomeData
	 * finds and drops the exact runnable that postDelayed queued.
	 */
	final Handler handler = new Handler();
	final Runnable autoScrollTask = new MallBannerTask(this);
	/**
	 * Display width in pixels, read in onCreate before any setup method runs; every adjust method
	 * scales from it, so it must be set first.
	 */
	private int screenWidth;
	/**
	 * Binds the banner list to the pager, then attaches the indicator and the page listener to the
	 * same pager; the indicator starts at page 0.
	 */
	private void setupBanner() {
		bannerAdapter = new BannerAdapter(context, banners);
		binding.viewPager.setAdapter(bannerAdapter);
		binding.pageIndicator.setViewPager(binding.viewPager, 0);
		binding.viewPager.setOnPageChangeListener(new MallPageChangeListener(this));
		adjustBannerHeight();
	}

	private void adjustBannerHeight() {
		// Height is 0.4375 of the width: a 1080 px wide screen gives (int) 472.5 = 472 px.
		int bannerHeight = (int) (screenWidth * 0.4375f);
		// The layout params are cast to RelativeLayout params, changed, and set back so the new
		// height takes effect.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
		layoutParams.height = bannerHeight;
		binding.viewPager.setLayoutParams(layoutParams);
	}

	private List menus = new ArrayList();

	/**
	 * Adds three entries that all refer to one empty HomeMenu, so the grid has cells to lay out
	 * before the server reply; a successful reply swaps in the real list.
	 */
	private void setupMenu() {
		HomeMenu menu = new HomeMenu();
		for (int i = 0; i < 3; i++) {
			menus.add(menu);
		}
		menuAdapter = new HomeMenuAdapter(context, menus);
		binding.firstGrid.setAdapter(menuAdapter);
		adjustMenuHeight();
	}

	private void adjustMenuHeight() {
		// Each cell is a third of the width left after two grid margins, and the grid is one cell
		// tall: 1080 px with a 15 px margin gives (1080 - 30) / 3 = 350 px.
		int menuThumbWidth = (int) ((screenWidth - 2 * getResources().getDimension(R.dimen.grid_margin)) / 3.0f);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.firstGrid.getLayoutParams();
		layoutParams.height = menuThumbWidth;
		binding.firstGrid.setLayoutParams(layoutParams);
	}

	private List sections = new ArrayList();

	/**
	 * Adds three references to one default section as placeholders until the reply replaces the
	 * list.
	 */
	private void setupSections() {
		HomeSection section = new HomeSection();
		section.initDefaultHomeSection();
		for (int i = 0; i < 3; i++) {
			sections.add(section);
		}
		sectionAdapter = new HomeSectionAdapter(context, sections);
		binding.listView.setAdapter(sectionAdapter);
		adjustSectionsHeight();
	}

	private void adjustSectionsHeight() {
		// An empty list gives nothing to size, so the previous height is kept.
		if (sections == null || sections.size() == 0) {
			return;
		}
		// Each section is taken as the full width plus the divider, text margins, small text, two
		// grid margins and 2 px, multiplied by the count: 1080 px with 100 px of extras and 3
		// sections gives (1080 + 100 + 2) * 3 = 3546 px.
		int height = (int) ((screenWidth + getResources().getDimension(R.dimen.item_divider_height_small)
				+ getResources().getDimension(R.dimen.text_margin_normal)
				+ getResources().getDimension(R.dimen.text_small) + getResources()
					.getDimension(R.dimen.text_margin_large)
				+ 2 * getResources().getDimension(
				R.dimen.grid_margin) + 2) * sections.size());
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.listView.getLayoutParams();
		layoutParams.height = height;
		binding.listView.setLayoutParams(layoutParams);
	}

	private List categories = new ArrayList();

	/**
	 * Six references to one empty Category act as placeholders, which sizes the grid to three rows
	 * at first.
	 */
	private void setupCategories() {
		Category category = new Category();
		for (int i = 0; i < 6; i++) {
			categories.add(category);
		}
		categoryAdapter = new CategoryAdapter(context, categories);
		binding.secondGrid.setAdapter(categoryAdapter);
		adjustCategoryHeight();
	}

	private void adjustCategoryHeight() {
		if (categories == null || categories.size() == 0) {
			return;
		}
		// Two items per row, rounding up, so 7 categories give 4 rows.
		int rows = (categories.size() + 1) / 2;
		// Each cell is half the width, and 140/360 of that tall: 1080 px gives 540 * 140 / 360 =
		// 210 px per row, so 6 categories make 3 rows and 630 px.
		int itemWidth = screenWidth / 2;
		int itemHeight = itemWidth * 140 / 360;
		int height = itemHeight * rows;
		Logger.debug(TAG, "resetCategoryHeight :: height => "
				+ height + " = " + itemHeight + "*" + rows);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.secondGrid.getLayoutParams();
		layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = height;
		binding.secondGrid.setLayoutParams(layoutParams);
	}

	private List promotions = new ArrayList();

	/**
	 * Starts with an empty brand list; the grid only gets data from a successful reply.
	 */
	private void setupPromotions() {
		promotionAdapter = new BrandAdapter(context, promotions);
		binding.thirdGrid.setAdapter(promotionAdapter);
		adjustPromotionHeight();
	}

	private void adjustPromotionHeight() {
		// The grid is one row tall, at 115/720 of the width: 720 px gives 115 px and 1080 px gives
		// (int) 172.5 = 172 px.
		int itemHeight = screenWidth * 115 / 720;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thirdGrid.getLayoutParams();
		layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = itemHeight;
		binding.thirdGrid.setLayoutParams(layoutParams);
	}

	/**
	 * Reuses the back button slot as a visible call button, with its own drawable and a click
	 * listener bound to this activity.
	 */
	private void setupTopBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setImageDrawable(getResources().getDrawable(R.drawable.top_bar_call_source));
		binding.backButton.setOnClickListener(new CallPhoneClickListener(
				this));
	}

	/**
	 * Shows the scroll view and hides the empty container before sending. The parameters are the
	 * API key from manifest meta-data, a filter when the channel is closed, the register date only
	 * when one is stored, and the version name. The request is cacheable and tagged with TAG so
	 * that onStop can cancel it.
	 */
	final void requestHomeData() {
		Logger.info(TAG, "apiGetHomeData :: ");
		binding.emptyContainer.setVisibility(View.GONE);
		binding.scrollView.setVisibility(View.VISIBLE);
		Map params = new HashMap<>();
		params.put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
		// 过滤健康类商品
		if (!ChannelUtils.isChannelOpen(context)) {
			params.put("filter", "healthy");
		}
		String device_register_date = PreferenceUtils.getString(context, "device_register_date");
		if (!StringUtils.isEmpty(device_register_date)) {
			params.put("register_date", device_register_date);
		}
		params.put("ver", DeviceUtils.getVersionName(context));
		HomeRequest request = new HomeRequest();
		request.setParams(params);
		request.setCacheable(true);
		request.setTag(TAG);
		// Only onRequestFinished clears this flag again.
		requestPending = true;
		RequestSender.send(context, request, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
		Logger.info(TAG, "onCreate :: savedInstanceState = "
				+ savedInstanceState);
		super.onCreate(savedInstanceState);
		context = this;
		binding = new PagerGridHolder(this);
		// The width must be known before the setup calls below, because each adjust method derives
		// its height from it.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		// Setup builds every adapter before requestHomeData, so the adapters exist by the time the
		// reply calls their setters.
		setupTopBar();
		setupBanner();
		setupMenu();
		setupSections();
		setupCategories();
		setupPromotions();
		binding.emptyContainer.setOnClickListener(new MallClickListener(
				this));
		requestHomeData();
		Logger.info(TAG, "onCreate :: viewpager = "
				+ binding.viewPager);
		Logger.info(TAG, "onCreate :: listview = "
				+ binding.listView);
	}

	@Override
	public void onPause() {
		Logger.info(TAG, "onPause ::");
		super.onPause();
		AnalyticsHolder.getService().onPageEnd(TabMallActivity.class.getSimpleName());
		// Stops banner paging while the activity is hidden; onResume posts the task again after
		// one second.
		handler.removeCallbacks(autoScrollTask);
	}

	@Override
	public void onResume() {
		Logger.info(TAG, "onResume ::");
		super.onResume();
		AnalyticsHolder.getService().onPageStart(TabMallActivity.class.getSimpleName());
		// Because onPause removes the task, repeated resumes do not stack copies of it.
		handler.postDelayed(autoScrollTask, 1000);
	}

	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy :: ");
		super.onDestroy();
	}

	@Override
	protected void finalize() throws Throwable {
		Logger.info(TAG, "finalize ::");
		super.finalize();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// send again the request that onStop cancelled before it finished
		if (requestPending) {
			requestHomeData();
		}
	}

	@Override
	public void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
		Logger.info(TAG, "onStop :: ");
		// Cancels every queued request tagged TAG; requestPending stays true for an unfinished
		// one, so onRestart sends it again.
		RequestQueueHolder.getRequestQueue().cancelAll(TAG);
		super.onStop();
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		// The pending flag and the progress bar are cleared for any response, including null or
		// one of another type.
		requestPending = false;
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		binding.scrollView.setVisibility(View.VISIBLE);
		binding.progressBar.setVisibility(View.GONE);
		if (response != null && response instanceof HomeResponse) {
			// On success the five lists from the reply replace the fields and are passed on. On
			// any other result a toast appears, and the empty container shows a refresh icon for
			// NO_NETWORK or a server-error icon otherwise.
			if (response.getResultType() == ResultType.SUCCESS) {
				HomeResponse homeResponse = (HomeResponse) response;
				banners = homeResponse.getBanners();
				menus = homeResponse.getMenus();
				sections = homeResponse.getSections();
				categories = homeResponse.getCategories();
				promotions = homeResponse.getBrands();
				applyHomeData(banners, menus, sections, categories,
						promotions);
			} else {
				Toast.makeText(context, R.string.network_error_tip_text,
						Toast.LENGTH_SHORT).show();
				if (response.getResultType() == ResultType.NO_NETWORK) {
					binding.emptyIcon.setImageResource(R.drawable.bt_refresh);
					binding.emptyText.setText(R.string.errtip_refresh);
				} else {
					binding.emptyIcon.setImageResource(R.drawable.err_http);
					binding.emptyText.setText(R.string.errtip_server_error);
				}
				// 请求失败时以空数据刷新界面
				applyHomeData(null, null, null, null, null);
			}
		}
	}

	/**
	 * Each non-empty list replaces its field and adapter data and resizes its view. Empty or null
	 * lists leave the banners, menus and sections as they were, but hide the category grid and the
	 * promotion grid with its divider. The empty container is shown only when all five arguments
	 * are null or empty. That check reads the arguments, not the fields, so a failed reply shows
	 * the container even while placeholder data is still bound.
	 */
	private void applyHomeData(List banners, List menus, List sections,
			List categories, List promotions) {
		if (banners != null && banners.size() > 0) {
			this.banners = banners;
			bannerAdapter.setBanners(banners);
			binding.pageIndicator.setVisibility(View.VISIBLE);
			adjustBannerHeight();
			// Drops any queued auto-scroll before posting, so a new banner list does not start a
			// second chain of the task.
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 1000);
		}
		if (menus != null && menus.size() > 0) {
			this.menus = menus;
			menuAdapter.setMenus(menus);
			adjustMenuHeight();
		}
		if (sections != null && sections.size() > 0) {
			this.sections = sections;
			sectionAdapter.setSections(sections);
			adjustSectionsHeight();
		}
		if (categories != null && categories.size() > 0) {
			binding.secondGrid.setVisibility(View.VISIBLE);
			this.categories = categories;
			categoryAdapter.setCategories(categories);
			// The product list's category popup offers these.
			FreshCache.saveFreshObjectList(context, "18_HOME_CATEGORYS", categories);
			adjustCategoryHeight();
		} else {
			binding.secondGrid.setVisibility(View.GONE);
		}
		if (promotions != null && promotions.size() > 0) {
			binding.thirdGrid.setVisibility(View.VISIBLE);
			binding.divider.setVisibility(View.VISIBLE);
			this.promotions = promotions;
			promotionAdapter.setBrands(promotions);
			adjustPromotionHeight();
		} else {
			binding.thirdGrid.setVisibility(View.GONE);
			binding.divider.setVisibility(View.GONE);
		}
		// A new Handler on the current looper runs ScrollResetTask 100 ms after the view changes
		// made here.
		new Handler().postDelayed(new ScrollResetTask(this), 100);
		if ((banners == null || banners.size() == 0)
				&& (menus == null || menus.size() == 0)
				&& (categories == null || categories.size() == 0)
				&& (sections == null || sections.size() == 0)
				&& (promotions == null || promotions.size() == 0)) {
			binding.emptyContainer.setVisibility(View.VISIBLE);
			binding.scrollView.setVisibility(View.GONE);
		} else {
			binding.emptyContainer.setVisibility(View.GONE);
			binding.scrollView.setVisibility(View.VISIBLE);
		}
	}
	
}
