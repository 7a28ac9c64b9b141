/*
 * Shows favourite products read from FreshCache under the "20_FAVORITE_PRODUCT_" prefix, 20 per
 * query, as either a list or a grid. Both adapters wrap the same products list. Which view is
 * visible comes from the host FavoriteActivity's viewType when the view is created. A
 * ViewTypeReceiver for two view-type broadcast actions is registered on attach and unregistered on
 * detach. onResume resets to page 1 and reloads; taps on list rows and on the grid's footer panel
 * go to FavoriteItemClickListener and LoadMoreClickListener, which receive this fragment.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotra.sft.fresh.FavoriteActivity;
import com.dravotra.sft.fresh.GridListHolder;
import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.FooterView;
import com.dravotra.sft.fresh.view.adapter.ProductGridAdapter;
import com.dravotra.sft.fresh.view.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteProductsFragment extends Fragment{
	private static final String TAG = FavoriteProductsFragment.class.getSimpleName();
	
	/**
	 * A ProductListAdapter that backs listView, while layerAdapter, a ProductGridAdapter, backs
	 * gridView; both wrap products, so one addAll feeds both.
	 */
	private ProductListAdapter gridAdapter;
	private ProductGridAdapter layerAdapter;
	
	private Context context;
	
	GridListHolder binding;
	
	/**
	 * Starts with the LIST action; onAttach adds the LAYER action before registering.
	 */
	private IntentFilter filter = new IntentFilter("ACTION_PRODUCTS_VIEW_TYPE_LIST");
	
	private ViewTypeReceiver receiver = new ViewTypeReceiver(FavoriteProductsFragment.this);
	
	private final int pageSize = 20;
	
	List<Product> products = new ArrayList<Product>();
	
	FooterView gridFooter = new FooterView();
	FooterView layerFooter = new FooterView();
	
	/**
	 * Package-private and 1-based; set back to 1 in onCreateView and onResume, and loadProducts
	 * reads it without changing it.
	 */
	int page = 1;
	
	private void updateItemWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Two columns share the width left after the margin. The difference is truncated to int
		// before the integer halving, so a 1080 px screen with a 24 px margin gives (1080 - 24) /
		// 2 = 528.
		int itemWidth = (int) (dm.widthPixels - getResources().getDimension(R.dimen.product_grid_item_margin)) / 2;
		layerAdapter.imageSize = itemWidth;
	}	
	
	/**
	 * Same paging as the favourite articles: offset (page - 1) * 20, and page 1 clears first. Both
	 * footers always change together, stopping for a full page of 20 and hiding for a short or
	 * empty one.
	 */
	final void loadProducts() {
		List<Product> objects = FreshCache.queryFreshObjects(getActivity(),
		"20_FAVORITE_PRODUCT_", Product.class, (page - 1) * pageSize,
		pageSize);
		if (this.page == 1) {
			products.clear();
		}
		if (objects != null && objects.size() > 0) {
			products.addAll(objects);
			if (objects.size() == pageSize) {
				gridFooter.stopLoading();
				layerFooter.stopLoading();
			} else {
				gridFooter.setFooterGone();
				layerFooter.setFooterGone();
			}
		} else {
			gridFooter.setFooterGone();
			layerFooter.setFooterGone();
		}
		layerAdapter.notifyDataSetChanged();
		// The list adapter is invalidated rather than just notified of a change.
		gridAdapter.notifyDataSetInvalidated();
		
		if (products.size() == 0) {
			binding.emptyText.setText(R.string.loading_faile_pull_refresh);
			binding.emptyPanel.setVisibility(View.VISIBLE);
		} else {
			binding.emptyPanel.setVisibility(View.GONE);
		}
		
		// The empty-panel click listener is attached again on every load.
		binding.emptyPanel.setOnClickListener(new OpenProductsClickListener(FavoriteProductsFragment.this));	
	}
	
	@Override
	public View getView() {
		return super.getView();
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onAttach(Activity activity) {
		// Any exception from adding the action or registering the receiver is caught and ignored,
		// and super.onAttach still runs.
		try {
			filter.addAction("ACTION_PRODUCTS_VIEW_TYPE_LAYER");
			getActivity().registerReceiver(receiver, filter);
		} catch (Exception e) {
		}
		super.onAttach(activity);
		 
	}
	
	@Override
	public void onDetach() {
		try {
			// Exceptions are ignored here too, for example the one unregisterReceiver throws for a
			// receiver that is not registered.
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		super.onDetach();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.msg_favorite_products, null);
		binding = new GridListHolder(view);
		page = 1;
		products.clear();
		gridAdapter = new ProductListAdapter(getActivity(), products);
		layerAdapter = new ProductGridAdapter(getActivity(), products);
		
		// 列表底部的查看商品游标
		binding.listView.addFooterView(gridFooter.instance(getActivity()));
		gridFooter.startLoading();
		
		// 网格底部的查看商品游标
		binding.gridPanel.removeAllViews();
		binding.gridPanel.addView(layerFooter.instance(getActivity()));
		layerFooter.startLoading();
		
		
		binding.listView.setAdapter(gridAdapter);
		binding.gridView.setAdapter(layerAdapter);
		
		// The host must be a FavoriteActivity. LAYER shows gridView and footerPanel, while LIST
		// shows listView; each check is against one value.
		FavoriteActivity activity = (FavoriteActivity) getActivity();
		binding.gridView.setVisibility(activity.viewType == ViewType.LAYER ? View.VISIBLE : View.GONE);
		binding.footerPanel.setVisibility(activity.viewType == ViewType.LAYER ? View.VISIBLE : View.GONE);
		binding.listView.setVisibility(activity.viewType == ViewType.LIST ? View.VISIBLE : View.GONE);
		
		gridAdapter.notifyDataSetChanged();
		layerAdapter.notifyDataSetChanged();
		
		binding.listView.setOnItemClickListener(new FavoriteItemClickListener(FavoriteProductsFragment.this));
		binding.gridPanel.setOnClickListener(new LoadMoreClickListener(FavoriteProductsFragment.this));
		binding.headerPanel.setVisibility(View.GONE);
		return view;		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPageEnd(FavoriteProductsFragment.class.getSimpleName());;
	}
	
	@Override
	public void onResume() {
		// updateItemWidth needs layerAdapter, so this depends on onCreateView having run first,
		// which the fragment lifecycle provides.
		super.onResume();
		AnalyticsHolder.getService().onPageStart(FavoriteProductsFragment.class.getSimpleName());;
		page = 1;
		loadProducts();
		updateItemWidth();
		gridAdapter.notifyDataSetChanged();
		layerAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
