/*
 * Shows Product items as icon-and-label cells in product_grid_text. The grid image URL loads into
 * the icon with memory-cache options, and the label shows the retail price after ￥. Cells are
 * recycled through an IconTextViewHolder kept in the view tag.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.IconTextViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter2 extends BaseAdapter {

	private List items = new ArrayList();

	private Context context;

	/**
	 * Takes only a context; items start as an empty list, so the count is 0 until setItems is
	 * called.
	 */
	public ProductGridAdapter2(Context context) {
		this.context = context;
	}

	/**
	 * Swaps the list without notifying observers, so callers must call notifyDataSetChanged to
	 * redraw.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 for every position, so ids carry no identity; BaseAdapter's default
		// hasStableIds is false.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextViewHolder holder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.product_grid_text, null);
			holder = new IconTextViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IconTextViewHolder) convertView.getTag();
		}

		Product item = (Product) getItem(position);
		
		
		ImageDisplayUtils.display(holder.iconImage, item.getImg_grid_url(), DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image));
		holder.labelText.setText("￥"+ item.getRetail_price());

		return convertView;
	}

}
