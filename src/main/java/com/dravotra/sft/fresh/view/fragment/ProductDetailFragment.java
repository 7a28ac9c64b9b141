/*
 * Shows one product's detail page: the gallery with dots and optional video, title, prices,
 * labels, the selected SKU, the favourite toggle and recommended products. onCreateView draws
 * whatever product it already has. requestProductData then shows a cached copy if one exists and
 * sends a cacheable ProductRequest. onRequestFinished replaces the product with the server copy
 * and redraws. The hosting ProductDetailActivity's product and buy/cart buttons are kept in sync
 * from here. Listener classes in this package read and write the package-private fields views,
 * product, images and context.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.ProductDetailViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.ProductRequest;
import com.dravotra.sft.fresh.http.ProductResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Image;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.dravotra.sft.fresh.view.adapter.ProductGridAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailFragment extends Fragment implements VoListener {
	
	/**
	 * Shared with the package's listener classes for their log output.
	 */
	static final String LOG_TAG = ProductDetailFragment.class.getSimpleName();
	/**
	 * Restored from saved state in onCreate. It is replaced wholesale by the cached copy or the
	 * server copy.
	 */
	public Product product;
	/**
	 * The hosting activity, captured in onCreate. It is used for cache lookups, requests and
	 * analytics.
	 */
	Context context;
	/**
	 * Created in onCreateView. Every refresh method uses it, so none of them may run before the
	 * view exists.
	 */
	ProductDetailViewHolder views;
	private ProductGridAdapter2 adapter;
	/**
	 * Rebuilt by refreshPhotos. Its indexes match the banner pages and the indicator dots.
	 */
	List<Image> images = new ArrayList<Image>();
	/**
	 * 加载是否成功
	 */
	private boolean productLoaded = false;
	/**
	 * True when a label contains the label_special text. It keeps the action buttons disabled
	 * through later refreshSelectSku calls.
	 */
	private boolean specialLabel = false;
	/**
	 * The receiver is registered in onAttach and unregistered in onDetach.
	 */
	private IntentFilter skuFilter=new IntentFilter("action_sku_select");
	private SkuSelectReceiver skuReceiver=new SkuSelectReceiver(this);
	
	@Override
    public void onAttach(Activity activity) {
	    Logger.debug(LOG_TAG, "onAttach:");
	    super.onAttach(activity);
	    // A failed registration is printed and ignored, so no SKU updates would then arrive.
	    try{
	    	getActivity().registerReceiver(skuReceiver, skuFilter);
	    }catch (Exception e) {
	    	e.printStackTrace();
		}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.info(LOG_TAG,"onCreate :: savedInstanceState = "+savedInstanceState);
		super.onCreate(savedInstanceState);
		// Brings back the product stored by onSaveInstanceState.
		if (savedInstanceState != null && savedInstanceState.getSerializable("product") != null)
			product = (Product) savedInstanceState.getSerializable("product");
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		Logger.info(LOG_TAG,"onCreateView :: savedInstanceState = "+savedInstanceState);
		View view =inflater.inflate(R.layout.fragment_detail_product, parent,false);
		views = new ProductDetailViewHolder(view);
		// Casts the host to ProductDetailActivity; any other host activity throws
		// ClassCastException here.
		views.bannerLayout.setmViewPager(((ProductDetailActivity)getActivity()).binding.viewPager);
		views.bannerLayout.setOnScrollDownListenner(new ProductScrollListener(this));
		// The current product is drawn before the request, so the page has content while loading.
		refreshProductInfo();
		requestProductData();
		return view;
	}
	
	/**
	 * 请求单个产品的具体信息
	 */
	private void requestProductData() {
		if (product != null) {
			Product favProduct = FreshCache.getCachedProduct(getActivity(), product.getId());
			// The progress bar is shown only when there is no cached copy to draw immediately.
			views.progressBar.setVisibility(favProduct != null ? View.GONE : View.VISIBLE);
			Logger.debug(LOG_TAG, "apiGetProductData :: favorite product = "+favProduct);
			if (favProduct != null) {
				// A cached copy counts as loaded, so prices and rating become visible.
				productLoaded = true;
				product = favProduct;
				/* if this product has multiple sku, clear the selected sku */
				if (product.getProps() != null && product.getProps().size()>1){
					product.setSku(null);
				}
				refreshProductInfo();
				Logger.info(LOG_TAG, "product.json"+product.json);
				sendProductBroadcast(product);
				ProductDetailActivity activity = (ProductDetailActivity) getActivity();
				// The activity's product takes the props and uses the first prop as its SKU. The
				// detail link and json are copied next.
				if (product.getProps() != null && product.getProps().size()>0) {
					activity.getProduct().setProps(product.getProps());
					activity.getProduct().setSku((ProductProp) product.getProps().get(0));
				} 
				activity.getProduct().setDetail_link(product.getDetail_link());
				activity.getProduct().json = product.json;
			}

			// The request is sent even after a cached copy was shown; the response then overwrites
			// it.
			ProductRequest productRequest = new ProductRequest();
			productRequest.setProductId(product != null ? product.getId() + "" : 0 + "");
			productRequest.setCacheable(true);
			RequestSender.send(context, productRequest, this);
		}
	}
	
	
	/**
	 * Redraws every product view from product. The order matters: photos come before the indicator
	 * because the dots are counted from images. Labels come before refreshSelectSku so
	 * specialLabel is already set when the SKU decides the buttons.
	 */
	private void refreshProductInfo(){
		if (product != null){
			refreshPhotos();
			refreshPageIndicator();
			if (!StringUtils.isEmpty(product.getTitle())) {
				views.titleMarquee.setText(product.getTitle() + "");
			} else {
				views.titleMarquee.setText("");
			}
			views.reviewText.setText("￥" + product.getRetail_price());
			views.salesText.setText("￥" + product.getMarket_price());
			// The struck-through market price shows only above retail. For example, market 12.0
			// and retail 9.9 shows "￥12.0" crossed out.
			views.salesText.setVisibility(product.getMarket_price() > product.getRetail_price()? View.VISIBLE : View.GONE);
			views.salesText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			views.promoIcon.setVisibility(View.GONE);
			views.stockText.setVisibility(View.GONE);
			// Before loading, the price, rating and market texts are INVISIBLE but keep their
			// space. After loading, salesText is visible unless the market price is 0, which
			// overrides the comparison above.
			if (productLoaded) {
				Logger.info(LOG_TAG, "refreshProuctInfo :: set visible");
				views.reviewText.setVisibility(View.VISIBLE);
				views.ratingText.setVisibility(View.VISIBLE);
				if(product.getMarket_price() == 0){
					views.salesText.setVisibility(View.INVISIBLE);
				}else{
					views.salesText.setVisibility(View.VISIBLE);
				}
			} else {
				Logger.info(LOG_TAG, " refreshProuctInfo :: set invisible");
				views.reviewText.setVisibility(View.INVISIBLE);
				views.ratingText.setVisibility(View.INVISIBLE);
				views.salesText.setVisibility(View.INVISIBLE);
			}
			// Buttons are first reset to enabled; the calls below may disable them again.
			updateActionButtons(false);
			specialLabel = false;

			// Each label is substring-matched against label_promo, then label_special. Any other
			// label becomes the stock text, and when there are several, the last one wins.
			if (product.getLabels() != null && product.getLabels().length > 0) {

				boolean isPromo=false;
				boolean isSpecial=false;
				String labelStr=null;
				for (String label : product.getLabels()) {
					if (label.contains(getActivity().getString(R.string.label_promo))) {
						isPromo = true;
					}else if(label.contains(getActivity().getString(R.string.label_special))){
						isSpecial=true;
					}else{
						labelStr = label;
					}
				}
				views.promoIcon.setVisibility(isPromo ? View.VISIBLE : View.GONE);
				specialLabel = isSpecial;
				updateActionButtons(isSpecial);
				views.stockText.setVisibility(labelStr == null ? View.GONE : View.VISIBLE);
				views.stockText.setText(labelStr == null ? "" : labelStr);
			}
			
			// The final state combines both causes. For example, a non-special product that is out
			// of stock still ends up disabled.
			updateActionButtons(specialLabel || product.isOut_of_stock());

			refreshSelectSku();
			Logger.debug(LOG_TAG, "refreshProductInfo :: After refreshSelectSku");

			// Reads the same key that FavoriteClickListener writes. The click listener is
			// recreated on every refresh.
			Product favoriteProduct = (Product) FreshCache.getFreshObjectByKey(context,
					"20_FAVORITE_PRODUCT_" + product.getId(), Product.class);
			views.tagIcon.setImageResource(favoriteProduct != null ? R.drawable.ic_add_favorite_selected : R.drawable.ic_add_favorite_normal);
			views.tagText.setText(favoriteProduct == null ? R.string.fav_unfav : R.string.fav_faved);
			views.tagLayout.setOnClickListener(new FavoriteClickListener(this));
			/* Show recommend products */
			refreshRecommendProducts();
		}

	}
	
	/**
	 * Sends the product as a Serializable extra with action action_detail_tab_detail. Any
	 * exception, such as getActivity() returning null, is printed and swallowed.
	 */
	private void sendProductBroadcast(Product product){
		Logger.info(LOG_TAG,"sendBroadCast :: product = "+product);
		try {
			Intent intent = new Intent();
			intent.setAction("action_detail_tab_detail");
			intent.putExtra("product", product);
			getActivity().sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Refresh recommend products
	 */
	private void refreshRecommendProducts() {
		// Hides the footer for a null or empty list; otherwise a fresh adapter is built on every
		// refresh.
		Logger.info(LOG_TAG, "updateRecommendProducts :: recommendList = "+product.getRecommendProductList());
		if (isListEmpty(product.getRecommendProductList())) {
			views.footerLayout.setVisibility(View.GONE);
		} else {
			views.footerLayout.setVisibility(View.VISIBLE);
			adapter = new ProductGridAdapter2(context);
			views.gridView.setAdapter(adapter);
			adapter.setItems(product.getRecommendProductList());
			adapter.notifyDataSetChanged();
			views.gridView.setOnItemClickListener(new RecommendItemClickListener(this));
		}
	}
	
	private boolean isListEmpty(List list) {
		// Empty means null or no elements.
		return (list == null || list.size() < 1);
	}
	
	/**
	 * 更新产品图片。它同样处理单个产品图片和视频
	 */
	private void refreshPhotos() {
		if (product != null) {
			Logger.debug(LOG_TAG, "Product photos => " + images);
			// Cleared first so that repeated refreshes don't append pages. With no photos, the
			// grid image is used, so images always holds at least one entry.
			images.clear();
			if (product.getPhotos() != null && product.getPhotos().length > 0) {
				for (String p : product.getPhotos()) {
					images.add(new Image(p));
				}
			} else {
				images.add(new Image(product.getImg_grid_url()));
			}
			initPlayButton();
			if (images != null && images.size() > 0) {
				// Only page 0 is loaded here. Other pages load in GalleryPageChangeListener when
				// they are selected.
				views.bannerLayout.setPageCountForProDetail(images.size(),0);
				ImageDisplayUtils.display(views.bannerLayout.getPageView(0), images.get(0).getUrl(), DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
			}
		}
	}
	
	/**
	 * 初始化播放按钮，是否有视频，是否是WIFI网络
	 */
	private void initPlayButton() {
		Logger.info(LOG_TAG,"initPlayBtn :: product = "+product);
		if (product.getVideo() == null|| StringUtils.isEmpty(product.getVideo())) {
			views.bannerLayout.setCanPlay(false);
		} else {
			// Play is allowed only with a non-empty video URL and a Wi-Fi connection. The play
			// listener is attached only in that case.
			if (DeviceUtils.isWifiConnected(context)) {
				views.bannerLayout.setCanPlay(true);
				views.bannerLayout.setOnPlayBtnPressedListener(new VideoPlayListener(this));
			} else {
				views.bannerLayout.setCanPlay(false);
			}
		}
	}
	
	/**
	 * 刷新页面指示器的数量和状态
	 */
	private void refreshPageIndicator(){
		// Old dots are removed so the count matches images, and the row is hidden for a single
		// image. Dot 0 starts selected to match the banner's first page.
		views.priceLayout.removeAllViews();
		views.priceLayout.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
		for (int i = 0; i < images.size(); i++) {
			ImageView item = new ImageView(getActivity());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					(int)getResources().getDimension(R.dimen.expandpage_dot_size), 
					(int)getResources().getDimension(R.dimen.expandpage_dot_size));
			layoutParams.leftMargin = (int)getResources().getDimension(R.dimen.expandpage_dot_margin);
			item.setLayoutParams(layoutParams);
			item.setScaleType(ImageView.ScaleType.FIT_XY);
			item.setImageResource(i == 0 ? R.drawable.dot_select : R.drawable.dot_unselect);
			views.priceLayout.addView(item);
		}
		views.bannerLayout.setOnPageChangedListener(new GalleryPageChangeListener(this));
	}
	
	/**
	 * 刷新显示sku属性标签名称和价格
	 */
	final void refreshSelectSku(){
		Logger.info(LOG_TAG,"refreshSelectSku ::");
		// With props present, a missing SKU falls back to the first prop and is stored back on
		// product. The SKU's prices then overwrite those set by refreshProductInfo. This is also
		// called by SkuSelectReceiver after a SKU is picked.
		if (product != null && product.getProps() != null
				&& product.getProps().size() > 0) {
			Logger.info(LOG_TAG,"===props:" + product.getProps());
			Logger.info(LOG_TAG,"===sku:" + product.getSku());
			views.shippingMarquee.setTextColor(getResources().getColor(R.color.topic_text_color));
			ProductProp select = product.getSku();
			if(select == null){
				select = (ProductProp) product.getProps().get(0);
			}
			product.setSku(select);
			views.shippingMarquee.setText(getString(R.string.info_attr_title) + "：" + select.getValue());
			views.reviewText.setText("￥" + select.getRetail_price());
			views.salesText.setText("￥" + select.getMarket_price());
			views.salesText.setVisibility(select.getMarket_price() > select.getRetail_price()? View.VISIBLE : View.GONE);
			views.salesText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
			
			// Disabled if the product is special, the product is out of stock, or the chosen SKU
			// is out of stock.
			updateActionButtons(specialLabel || product.isOut_of_stock() || select.isOut_of_stock());
			// a sku priced at 0 can't go on to the next step
			if (product.getSku() != null && (int)(product.getSku().getRetail_price()) == 0){
				((ProductDetailActivity)getActivity()).binding.tabTwoLayout.setEnabled(false);
			}
		}
		// The listener is set even without props; SelectSkuClickListener then only shows a toast.
		views.shippingLayout.setOnClickListener(new SelectSkuClickListener(this));
	}
	
	@SuppressLint("NewApi")
	private void updateActionButtons(boolean isSpecial) {
		ProductDetailActivity activity = (ProductDetailActivity) getActivity();
		if (isSpecial) {
			views.priceIcon.setVisibility(View.VISIBLE);
			activity.setBuyAndCartEnabled(product, false);
			views.divider.setVisibility(View.VISIBLE);
			views.scrollView.setEnabled(false);
			views.tagLayout.setEnabled(false);
			views.shippingLayout.setEnabled(product.isOut_of_stock() ? false : true);
		} else {
			views.priceIcon.setVisibility(View.GONE);
			activity.setBuyAndCartEnabled(product, true);
			views.divider.setVisibility(View.GONE);
			// setAlpha exists only from API 11.
			if (Build.VERSION.SDK_INT >= 11)
				views.scrollView.setAlpha(1);
			views.scrollView.setEnabled(true);
			views.tagLayout.setEnabled(true);
			views.shippingLayout.setEnabled(true);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onPageStart(ProductDetailFragment.class.getSimpleName());
		// Resizes the gallery on every resume.
		adjustGalleryLayout();
	}
	

	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPageEnd(ProductDetailFragment.class.getSimpleName());
	}
	
	private void adjustGalleryLayout() {
		// get screen info
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		float width = dm.widthPixels;
		// Makes the banner square, with its height equal to the screen width.
		views.bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(width)));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(width));
		views.bannerLayout.setLayoutParams(layoutParams);
		views.bannerLayout.invalidate();
		layoutParams = (RelativeLayout.LayoutParams)views.couponIcon.getLayoutParams();
		// The coupon icon height scales with the screen width: a width of 1080 gives 1080 * 90 /
		// 720 = 135 px.
		layoutParams.height = (int)(width * 90 / 720);
		views.couponIcon.setLayoutParams(layoutParams);
		views.couponIcon.invalidate();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under "product" and read back in onCreate.
		if (product != null)
			outState.putSerializable("product", product);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onDetach() {
	    Logger.debug(LOG_TAG, "onDetach:");
	    super.onDetach();
	    try{
	    	// Matches the registration in onAttach. A failure is printed and ignored.
	    	getActivity().unregisterReceiver(skuReceiver);
	    }catch (Exception e) {
	    	e.printStackTrace();
		}
	    
	}
	
	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(LOG_TAG, "onResponse :: response = "+response);
		// Marked loaded before the attachment check, so a later refresh shows prices even if this
		// response is dropped.
		productLoaded = true;
		// The response is applied only while attached, because the views and the activity are
		// needed.
		if (this.isAdded()) {
			views.progressBar.setVisibility(View.GONE);
			if (response != null && response instanceof ProductResponse) {
				// A 304 status is treated as success, like a fresh result.
				if (response.getResultType() == VoListener.ResultType.SUCCESS || response.getStatusCode() == 304) {
					Product newProduct = ((ProductResponse) response).getProduct();
					Logger.info(LOG_TAG, "The response newProduct => "+newProduct);
					if (newProduct != null) {
						ProductDetailActivity activity = (ProductDetailActivity) getActivity();
						activity.setProduct(newProduct);
						activity.getProduct().setDetail_link(newProduct.getDetail_link());
						product = newProduct;
						// Clearing the SKU lets refreshSelectSku pick the first prop of the new
						// data.
						product.setSku(null);
						refreshProductInfo();
						sendProductBroadcast(newProduct);
					}
				} else {
					// On failure, a toast shows the string resource named by the result type.
					Toast.makeText(getActivity(),ResourceHelper.getInstance(context).getStringId(response.getResultType().resName), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	void openProductDetail(Product product) {
		// Sends an analytics event, then opens a new ProductDetailActivity for the recommended
		// product. A null product does nothing.
		if (product != null) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("product_id", product.getId() + "");
			AnalyticsHolder.getService().trackEventWithParams(context, "from_productdetail_recommend_to_productdetail", params);
			Intent i = new Intent(context, ProductDetailActivity.class);
			i.putExtra("product", product);
			ActivityNavigator.startActivity(context, i);
		}
	}
}
