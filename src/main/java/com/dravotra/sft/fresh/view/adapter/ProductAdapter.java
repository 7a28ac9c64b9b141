/*
 * Feeds a product list in one of two layouts chosen by viewType. LIST gives one promotion row per
 * product; any other type gives rows of two grid cells, and getView binds rows only for LIST and
 * LAYER. A grid row keeps a ProductRowHolder with one section holder per cell and binds both cells
 * through bindGridItem. It attaches FirstProductClickListener, SecondProductClickListener or
 * EmptyClickListener, which read context from this adapter. gridSizeApplied carries resize state
 * from one getView call to the next.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.ProductsWithCateActivity.ViewType;
import com.dravotra.sft.fresh.EmptyViewHolder;
import com.dravotra.sft.fresh.MarqueeSectionViewHolder;
import com.dravotra.sft.fresh.PromotionViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

	private static final String TAG = ProductAdapter.class.getSimpleName();
	Context context;
	/**
	 * Decides both the row count and the layout; assigning it directly does not redraw.
	 */
	public ViewType viewType = ViewType.LIST;
	/**
	 * Side length in pixels of square grid images; a value of zero or less turns resizing off.
	 */
	public int itemWidth = -1;
	/**
	 * Cleared whenever a grid row is inflated and set when bindGridItem resizes an image; while it
	 * is true, recycled rows skip resizing.
	 */
	private boolean gridSizeApplied = false;

	private List products;

	public ProductAdapter(Context context, List products, ViewType viewType) {
		this.context = context;
		this.products = products;
		this.viewType = viewType;
	}

	/**
	 * Replaces the list without notifying, so the list view is not told to redraw here.
	 */
	public void setProducts(List items) {
		products = items;
	}

	/**
	 * Makes the image an itemWidth square only when asked to and when the width is known, then
	 * loads the image and fills the title, prices and sales volume. The struck-through market
	 * price shows whenever it is above zero. A label containing the free-gift text shows the right
	 * icon, and one containing the free-shipping text shows the left icon. Any other label becomes
	 * the tag text, and a later such label replaces an earlier one. The tag is INVISIBLE rather
	 * than GONE when absent, so its space is kept. An out-of-stock product always shows the left
	 * icon.
	 */
	private void bindGridItem(MarqueeSectionViewHolder holder, Product product, boolean needResize) {
		if (itemWidth > 0 && needResize) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
			holder.iconImage.setLayoutParams(layoutParams);
			holder.iconImage.invalidate();
			gridSizeApplied = true;
			Logger.debug(TAG, "processGridItem:" + needResize);
		}
		ImageDisplayUtils.display(holder.iconImage , product.getImg_grid_url(),
				DisplayOptionsFactory.memoryCacheOptions(R.drawable.products_grid_default));

		holder.titleMarquee.setText(product.getTitle());
		holder.firstText.setText("￥" + product.getRetail_price());
		holder.secondText.setVisibility(product.getMarket_price() > 0 ? View.VISIBLE : View.GONE);
		holder.secondText.setText("￥" + product.getMarket_price());
		// The paint flags are set, not added, so these two replace any other flag on that paint.
		holder.secondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		holder.thirdText.setText(String.format(context.getResources().getString(R.string.sales_volume),
				product.getVolume()));
		holder.secondText.setVisibility(product.getMarket_price() > 0 ? View.VISIBLE : View.GONE);
		holder.rightIcon.setVisibility(View.GONE);
		holder.labelText.setVisibility(View.INVISIBLE);
		holder.leftIcon.setVisibility(View.GONE);

		// The icons and tag were reset just above, so a recycled cell never keeps the labels of an
		// earlier product.
		if (product.getLabels() != null && product.getLabels().length > 0) {
			boolean hasFreeGiftIcon = false;
			boolean hasFreeShippingIcon = false;
			String tag = null;
			String[] tags = product.getLabels();
			for (String one : tags) {
				if (one.contains(context.getString(R.string.product_tag_free_gift))) {
					hasFreeGiftIcon = true;

				} else if (one.contains(context.getString(R.string.product_tag_free_shipping))) {
					hasFreeShippingIcon = true;
				} else {
					tag = one;
				}
			}

			holder.rightIcon.setVisibility(hasFreeGiftIcon ? View.VISIBLE : View.GONE);
			holder.leftIcon.setVisibility(hasFreeShippingIcon ? View.VISIBLE : View.GONE);
			holder.labelText.setVisibility(tag != null ? View.VISIBLE : View.INVISIBLE);
			holder.labelText.setText(tag == null ? "" : tag);
		}

		if (product.isOut_of_stock()) {
			holder.leftIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does the same binding as a grid cell, with two differences. The market price shows only when
	 * it is above the retail price; for example, retail 10 and market 8 hide it. A missing tag is
	 * GONE, so it takes no space. No resizing happens here.
	 */
	private void bindListItem(Product product, PromotionViewHolder holder) {
		ImageDisplayUtils.display(holder.iconImage, product.getImg_grid_url(),
				DisplayOptionsFactory.memoryCacheOptions(R.drawable.products_grid_default));
		holder.titleText.setText(product.getTitle());
		holder.firstText.setText("￥" + product.getRetail_price());
		boolean isMarketVisible = product.getMarket_price() > 0 && product.getMarket_price() > product.getRetail_price();
		holder.secondText.setVisibility(isMarketVisible ? View.VISIBLE : View.GONE);
		holder.secondText.setText("￥" + product.getMarket_price());
		holder.secondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		holder.thirdText.setText(String.format(context.getResources().getString(R.string.sales_volume_only),
				product.getVolume()));
		holder.secondText.setVisibility(isMarketVisible ? View.VISIBLE : View.GONE);
		holder.rightIcon.setVisibility(View.GONE);
		holder.labelText.setVisibility(View.GONE);
		holder.leftIcon.setVisibility(View.GONE);

		if (product.getLabels() != null && product.getLabels().length > 0) {
			boolean hasFreeGiftIcon = false;
			boolean hasFreeShippingIcon = false;
			String tag = null;
			String[] tags = product.getLabels();
			for (String one : tags) {
				if (one.contains(context.getString(R.string.product_tag_free_gift))) {
					hasFreeGiftIcon = true;

				} else if (one.contains(context.getString(R.string.product_tag_free_shipping))) {
					hasFreeShippingIcon = true;
				} else {
					tag = one;
				}
			}

			holder.rightIcon.setVisibility(hasFreeGiftIcon ? View.VISIBLE : View.GONE);
			holder.leftIcon.setVisibility(hasFreeShippingIcon ? View.VISIBLE : View.GONE);
			holder.labelText.setVisibility(tag != null ? View.VISIBLE : View.GONE);
			holder.labelText.setText(tag == null ? "" : tag);
		}

		if (product.isOut_of_stock()) {
			holder.leftIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getCount() {
		// For grid layouts the count is rows of two, rounded up: 5 products give 2 plus 1, so 3
		// rows, and 4 give 2.
		if (viewType == ViewType.LIST) {
			return products == null ? 0 : products.size();
		} else {
			if (products != null) {
				return (products.size() % 2 == 0) ? (products.size() / 2) : (products.size() / 2 + 1);
			}
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionViewHolder holder = null;
		ProductRowHolder rowHolder = null;
		Product product = null;

		if (viewType == ViewType.LIST) {
			product = (Product) products.get(position);
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof EmptyViewHolder)) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.list_item_promotion, null);
				holder = new PromotionViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (PromotionViewHolder) convertView.getTag();
			}
			bindListItem(product, holder);
		}

		if (viewType == ViewType.LAYER) {
			// A new row is built when there is no recycled view or its tag is not a
			// ProductRowHolder. The two cell layouts are inflated separately and placed into the
			// emptied second and third tabs.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ProductRowHolder)) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.list_item_product_row, null);
				rowHolder = new ProductRowHolder(this, convertView);
				rowHolder.secondTab.removeAllViews();
				rowHolder.thirdTab.removeAllViews();
				View itemContainerView = vi.inflate(R.layout.list_item_marquee_section, null);
				View itemContainerView2 = vi.inflate(R.layout.list_item_marquee_section, null);
				rowHolder.leftItem = new MarqueeSectionViewHolder(itemContainerView);
				rowHolder.rightItem = new MarqueeSectionViewHolder(itemContainerView2);
				rowHolder.secondTab.addView(itemContainerView);
				rowHolder.thirdTab.addView(itemContainerView2);
				convertView.setTag(rowHolder);
				/**
				 * reset resize flag here, since we have a new view created
				 */
				gridSizeApplied = false;
			} else {
				rowHolder = (ProductRowHolder) convertView.getTag();
			}
			// The right cell starts hidden and is shown only when a second product exists, so a
			// recycled row never shows a stale right product.
			rowHolder.thirdTab.setVisibility(View.INVISIBLE);
			// Read once per row so both cells get the same resize decision, even though
			// bindGridItem may set the flag while binding the left cell.
			boolean needResize = !gridSizeApplied;
			// Row n shows products 2n and 2n+1. For 5 products, row 2 shows index 4 and leaves the
			// right cell empty, because index 5 is not below the size.
			product = (Product) products.get(position * 2);
			bindGridItem(rowHolder.leftItem, product, needResize);
			rowHolder.leftItem.layoutOne.setOnClickListener(new FirstProductClickListener(this, product));
			Product anotherProduct = null;
			if (position * 2 + 1 < products.size()) {
				anotherProduct = (Product) products.get(position * 2 + 1);
				rowHolder.thirdTab.setVisibility(View.VISIBLE);
				bindGridItem(rowHolder.rightItem, anotherProduct, needResize);
			}

			// The right cell always gets a new listener, so a recycled row cannot open the product
			// it showed before.
			if (anotherProduct != null){
				rowHolder.rightItem.layoutOne.setOnClickListener(new SecondProductClickListener(this, anotherProduct));
			}else{
				rowHolder.rightItem.layoutOne.setOnClickListener(new EmptyClickListener(this));
			}
		}

		return convertView;
	}

}
