/*
 * Adapter for the category picker of the product list screen. It reads rows straight from the
 * activity's categoryList, so changes there appear on the next notifyDataSetChanged. Each row
 * shows a category title, and the row whose title equals the title bar text is highlighted.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.model.Category;

public class ProductsWithCateCategoryAdapter extends BaseAdapter {

	final ProductsWithCateActivity activity;
	Context context;

	public ProductsWithCateCategoryAdapter(ProductsWithCateActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem and getView are never asked for a position.
		return activity.categoryList != null ? activity.categoryList.size() : 0;
	}

	@Override
	public Object getItem(int postion) {
		return activity.categoryList.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowTextHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_text_row, null);
			holder = new RowTextHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RowTextHolder) convertView.getTag();
		}
		Category category = activity.categoryList.get(position);
		holder.text.setText(category.getTitle());
		// highlight the category currently shown in the title bar
		boolean selected = category.getTitle().equals(activity.binding.titleMarquee.getText().toString());
		// The selected row gets a translucent black background with orange text. The other branch
		// resets both colours because rows are recycled.
		if (selected) { 
			holder.text.setBackgroundColor(Color.argb(170, 0, 0, 0));
			holder.text.setTextColor(activity.getResources().getColor(R.color.bg_orange));
		} else {
			holder.text.setTextColor(Color.WHITE);
			holder.text.setBackgroundResource(R.drawable.rectangle);
		}
		return convertView;
	}
}
