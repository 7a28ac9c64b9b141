/*
 * Backs a product list with a sort header at row 0, followed by products shown one per row or two
 * per row depending on viewType. getView recycles a row only when its tag holder matches the
 * needed kind, and otherwise inflates a new one; it then fills the row through bindListItem or
 * bindGridItem. The header binds four sort listeners that change the shared sortOption, call
 * highlightSortOption and notify sortListener. Product cells get listeners that open the detail
 * screen. products and sortOption must be non-null before rows are bound.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.EmptyViewHolder;
import com.dravotra.sft.fresh.ItemInfoHolder;
import com.dravotra.sft.fresh.MarqueeSectionViewHolder;
import com.dravotra.sft.fresh.PromotionViewHolder;
import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.callback.ConversationCallback;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.RankSetting;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter4 extends BaseAdapter {
	private static final String TAG = ProductListAdapter4.class.getSimpleName();
	/**
	 * Set true once bindGridItem sizes an icon, and reset to false whenever a new two-column row
	 * is inflated; getView passes its negation to bindGridItem as firstLayout.
	 */
	private boolean gridLayoutApplied = false;
	/**
	 * Side length in pixels of each grid icon; while it stays at the -1 default, bindGridItem
	 * leaves the inflated icon size unchanged.
	 */
	public int gridItemWidth = -1;
	/**
	 * The constructor casts its context to Activity, so a context that is not an activity throws
	 * ClassCastException; the product click listeners read this field to start the detail screen.
	 */
	Activity activity = null;
	public ProductsWithCateActivity.ViewType viewType = ProductsWithCateActivity.ViewType.LIST;
	private List products = new ArrayList();

	public ProductListAdapter4(Context context, ProductsWithCateActivity.ViewType viewType) {
		this.activity = (Activity) context;
		this.viewType = viewType;
	}

	/**
	 * Creates new listeners for the four header rows each time row 0 is bound; each listener holds
	 * this adapter and the header holder it recolours.
	 */
	private void bindSortHeaders(final ItemInfoHolder holder) {
		holder.row1.setOnClickListener(new RankSortClickListener(this, holder));

		holder.row2.setOnClickListener(new VolumeSortClickListener(this, holder));

		holder.row3.setOnClickListener(new PriceSortClickListener(this, holder));

		holder.row4.setOnClickListener(new NewlySortClickListener(this, holder));
	}

	/**
	 * Fills one grid cell from a product: the icon, title, retail and market prices, volume text,
	 * and label icons.
	 */
	private void bindGridItem(MarqueeSectionViewHolder holder, Product product, boolean layoutApplied) {
		if (gridItemWidth > 0) {
			// Width and height are both gridItemWidth, so the icon is square, for example 300 x
			// 300 when the width is 300.
			holder.iconImage.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(gridItemWidth, gridItemWidth));
			holder.iconImage.invalidate();
			gridLayoutApplied = true;
			Logger.debug(TAG, "processGridItem:" + layoutApplied);
		}
		ImageDisplayUtils.display(holder.iconImage, product.getImg_grid_url(), DisplayOptionsFactory.memoryCacheOptions(R.drawable.fresh_loading_product_list_item));
		holder.titleMarquee.setText(product.getTitle());

		// first text
		holder.firstText.setText("\uFFE5" + product.getRetail_price());

		// second text
		float marketPrice = product.getMarket_price();
		holder.secondText.setVisibility(marketPrice > 0 ? View.VISIBLE : View.GONE);
		holder.secondText.setText("\uFFE5" + product.getMarket_price());
		// setFlags replaces the paint's flags with strike-through plus anti-aliasing rather than
		// adding to the existing flags.
		holder.secondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// third text
		holder.thirdText.setText(String.format(activity.getResources().getString(R.string.product_volume), product.getVolume()));
		// price view
		holder.secondText.setVisibility(View.GONE);
		// icon
		holder.rightIcon.setVisibility(View.GONE);
		// Both icons and the label start hidden, so a recycled cell drops the labels of an earlier
		// product; INVISIBLE keeps the label's space, whereas bindListItem uses GONE.
		holder.labelText.setVisibility(View.INVISIBLE);
		holder.leftIcon.setVisibility(View.GONE);
		if (product.getLabels() != null && product.getLabels().length > 0) {
			boolean discount = false;
			boolean recommend = false;
			// all other normal label
			String label = null;

			// A label containing the discount string shows the right icon, one containing the
			// recommend string shows the left icon, and any other label is shown as text; with
			// several plain labels the last one wins, so {"A", "B"} shows B.
			for (String str : product.getLabels()) {
				if (str.contains(activity.getString(R.string.label_price_discount))) {
					discount = true;
				} else if (str.contains(activity.getString(R.string.label_price_recommend))) {
					recommend = true;
				} else {
					label = str;
				}
			}
			holder.rightIcon.setVisibility(discount ? View.VISIBLE : View.GONE);
			holder.leftIcon.setVisibility(recommend ? View.VISIBLE : View.GONE);
			holder.labelText.setVisibility(label != null ? View.VISIBLE : View.INVISIBLE);
			holder.labelText.setText(label != null ? label : "");
		}

		// Out of stock forces the left icon visible after the label pass, even when no recommend
		// label was found.
		if (product.isOut_of_stock()) {
			holder.leftIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills a one-per-row cell the same way as bindGridItem, but leaves the icon size alone and
	 * uses the volume-left format string.
	 */
	private void bindListItem(final Product product, PromotionViewHolder holder) {
		ImageDisplayUtils.display(holder.iconImage, product.getImg_grid_url(), DisplayOptionsFactory.memoryCacheOptions(R.drawable.fresh_loading_product_list_item));

		holder.titleText.setText(product.getTitle());

		// first text
		holder.firstText.setText("\uFFE5" + product.getRetail_price());

		// second text
		float marketPrice = product.getMarket_price();
		holder.secondText.setVisibility(marketPrice > 0 && marketPrice > product.getRetail_price() ? View.VISIBLE : View.GONE);
		holder.secondText.setText("\uFFE5" + product.getMarket_price());
		holder.secondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// third text
		holder.thirdText.setText(String.format(activity.getResources().getString(R.string.product_volume_left), product.getVolume()));
		// price view
		holder.secondText.setVisibility(View.GONE);
		// icon
		holder.rightIcon.setVisibility(View.GONE);
		holder.labelText.setVisibility(View.GONE);
		holder.leftIcon.setVisibility(View.GONE);
		if (product.getLabels() != null && product.getLabels().length > 0) {
			boolean discount = false;
			boolean recommend = false;
			// all other normal labels
			String label = null;

			for (String str : product.getLabels()) {
				if (str.contains(activity.getString(R.string.label_price_discount))) {
					discount = true;
				} else if (str.contains(activity.getString(R.string.label_price_recommend))) {
					recommend = true;
				} else {
					label = str;
				}
			}
			holder.rightIcon.setVisibility(discount ? View.VISIBLE : View.GONE);
			holder.leftIcon.setVisibility(recommend ? View.VISIBLE : View.GONE);
			holder.labelText.setVisibility(label != null ? View.VISIBLE : View.GONE);
			holder.labelText.setText(label != null ? label : "");
		}

		if (product.isOut_of_stock()) {
			holder.leftIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only inside one of the four branches are the headers reset to the sub colour and the price
	 * icon to both directions, and the active header set to the main colour. The rank is compared
	 * by reference with the same literals the sort listeners pass to setRank, and for price
	 * isEnabled chooses the ascending icon over the descending one. Any other rank leaves the
	 * colours untouched.
	 */
	void highlightSortOption(RankSetting sortOption, ItemInfoHolder holder) {
		if (sortOption.getRank() == "rank") {
			resetSortColors(holder);
			holder.row1Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_main));
		} else if (sortOption.getRank() == "volume") {
			resetSortColors(holder);
			holder.row2Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_main));
		} else if (sortOption.getRank() == "price") {
			resetSortColors(holder);
			holder.row3Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_main));
			holder.row3Icon.setImageResource(sortOption.isEnabled() ? R.drawable.fresh_ico_product_price_ascending_selected : R.drawable.fresh_ico_product_price_decending_selected);
		} else if (sortOption.getRank() == "newly") {
			resetSortColors(holder);
			holder.row4Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_main));
		}
	}

	private void resetSortColors(ItemInfoHolder holder) {
		holder.row1Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_sub));
		holder.row2Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_sub));
		holder.row3Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_sub));
		holder.row4Text.setTextColor(activity.getResources().getColor(R.color.fresh_txt_sub));
		holder.row3Icon.setImageResource(R.drawable.fresh_ico_product_price_both);
	}

	/**
	 * Receives the shared sortOption after each header tap; while it is null, a tap only updates
	 * the header.
	 */
	ConversationCallback sortListener;

	public void setSortListener(ConversationCallback sortListener) {
		this.sortListener = sortListener;
	}

	/**
	 * Shared with the four sort listeners, which change it in place; highlightSortOption reads it
	 * while binding row 0, so it must be set before the header is drawn.
	 */
	RankSetting sortOption;

	public void setSortOption(RankSetting sortOption) {
		this.sortOption = sortOption;
	}

	/**
	 * Swaps the list reference without calling notifyDataSetChanged.
	 */
	public void setProducts(List products) {
		this.products = products;
	}

	@Override
	public int getCount() {
		int count = 0;
		// One row per product plus the header; a null list gives 0.
		if (viewType == ProductsWithCateActivity.ViewType.LIST) {
			count = products != null ? products.size() + 1 : 0;
		} else {
			// two products per row, plus the sort header row
			if (products != null) {
				// Products are paired two per row, rounded up, plus the header: 4 products give 2
				// + 1 = 3 rows, and 5 give 2 + 2 = 4, with the last row holding one product.
				count = products.size() % 2 == 0 ? products.size() / 2 + 1 : products.size() / 2 + 2;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
		// The log line reads products.size(), so products must be non-null whenever a row is
		// bound.
		Logger.info(TAG, "getView :: position = " + position + " gridItemWidth  = " + gridItemWidth + " producnt size" + products.size());
		android.view.View view = convertView;
		if (position == 0) {
			// sort header row
			ItemInfoHolder holder = null;
			// A recycled view is reused only when its tag is the header holder type; any other
			// recycled row is replaced by a newly inflated header.
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ItemInfoHolder)) {
				holder = (ItemInfoHolder) convertView.getTag();
			} else {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.fresh_row_item_info, null);
				holder = new ItemInfoHolder(view);
				view.setTag(holder);
			}
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
			// An 8 dp top margin converted with the system display metrics, for example 16 pixels
			// at density 2.
			rlp.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics()), 0, 0);
			holder.container.setLayoutParams(rlp);

			bindSortHeaders(holder);
			highlightSortOption(sortOption, holder);
		} else {
			if (viewType == ProductsWithCateActivity.ViewType.LIST) {
				// Row 1 shows the product at index 0, because row 0 is the header.
				final Product product = (Product) products.get(position - 1);
				PromotionViewHolder holder = null;
				if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof EmptyViewHolder)) {
					holder = (PromotionViewHolder) convertView.getTag();
				} else {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.fresh_item_products_listitem, null);
					holder = new PromotionViewHolder(view);
					view.setTag(holder);
				}
				bindListItem(product, holder);
			}
			if (viewType == ProductsWithCateActivity.ViewType.LAYER) {
				LayerViewHolder sectionViewHolder = null;
				// A recycled view is reused only when its tag is a LayerViewHolder. Otherwise the
				// row is built anew: both tab containers are emptied, and each one gets a single
				// inflated grid cell wrapped in its own holder.
				if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof LayerViewHolder)) {
					sectionViewHolder = (LayerViewHolder) convertView.getTag();
				} else {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.fresh_row_item_product_layer, null);
					sectionViewHolder = new LayerViewHolder(this, view);
					sectionViewHolder.secondTab.removeAllViews();
					sectionViewHolder.thirdTab.removeAllViews();
					// set grid structure
					// left
					android.view.View leftGrid = inflater.inflate(R.layout.fresh_row_item_product_grid, null);
					// right
					android.view.View rightGrid = inflater.inflate(R.layout.fresh_row_item_product_grid, null);

					sectionViewHolder.leftGrid = new MarqueeSectionViewHolder(leftGrid);
					sectionViewHolder.rightGrid = new MarqueeSectionViewHolder(rightGrid);

					sectionViewHolder.secondTab.addView(leftGrid);
					sectionViewHolder.thirdTab.addView(rightGrid);

					view.setTag(sectionViewHolder);

					gridLayoutApplied = false;
				}

				// left column
				sectionViewHolder.thirdTab.setVisibility(View.INVISIBLE);
				boolean firstLayout = !gridLayoutApplied;
				// Row p holds products 2(p - 1) and 2(p - 1) + 1, so row 3 takes indices 4 and 5.
				// The right column, hidden just above, reappears only if its index exists, so with
				// 5 products row 3 shows index 4 alone.
				Product leftUnit = (Product) products.get((position - 1) * 2);
				bindGridItem(sectionViewHolder.leftGrid, leftUnit, firstLayout);
				sectionViewHolder.leftGrid.layoutOne.setOnClickListener(new LeftProductClickListener(this, leftUnit));
				// right column
				Product rightUnit = null;
				if ((position - 1) * 2 + 1 < products.size()) {
					rightUnit = (Product) products.get((position - 1) * 2 + 1);
					sectionViewHolder.thirdTab.setVisibility(View.VISIBLE);
					bindGridItem(sectionViewHolder.rightGrid, rightUnit, firstLayout);

				}
				Logger.info(TAG, "getView :: rightProduct = " + rightUnit);
				// A row without a second product gets EmptyProductClickListener, which replaces
				// any product listener a recycled right cell still carries.
				if (rightUnit != null) {
					sectionViewHolder.rightGrid.layoutOne.setOnClickListener(new RightProductClickListener(this, rightUnit));
				} else {
					sectionViewHolder.rightGrid.layoutOne.setOnClickListener(new EmptyProductClickListener(this));
				}

			}
		}

		// A view type other than LIST or LAYER skips both branches and returns convertView
		// unchanged.
		return view;
	}

}
