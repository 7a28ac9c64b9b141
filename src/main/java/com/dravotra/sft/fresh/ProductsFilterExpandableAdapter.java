/*
 * Expandable list adapter for the product filter screen, reading its rows from the static category
 * object on ProductsFilterActivity. Group 0 lists categories and group 1 lists brands. Each child
 * row is a checkbox that is ticked when its text equals the matching static filter selection, so
 * the child click listener only changes those fields and calls notifyDataSetChanged. Group headers
 * swap two icons by expansion state, and all rows are recycled through holders stored in each
 * view's tag.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductsFilterActivity.category;
import static com.dravotra.sft.fresh.ProductsFilterActivity.filterBrand;
import static com.dravotra.sft.fresh.ProductsFilterActivity.filterCategory;
import static com.dravotra.sft.fresh.ProductsFilterActivity.filterPrice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

class ProductsFilterExpandableAdapter extends BaseExpandableListAdapter {

	final ProductsFilterActivity activity;
	
	

	public ProductsFilterExpandableAdapter(ProductsFilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Groups 0, 1 and 2 map to categories, brands and prices; any other group yields an empty
		// string.
		return groupPosition == 0 ? category.getCategorys()[childPosition] : groupPosition == 1 ? category
				.getBrands()[childPosition] : groupPosition == 2 ? category.getPrices()[childPosition] : "";
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id combines both positions, e.g. group 1, child 5 gives 105.
		return groupPosition * 100 + childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final Context context = activity;
		CheckBoxItemHolder holder;
		// A row is inflated only when no recycled view is passed in; its holder is kept in the tag
		// so later calls reuse it.
		if (convertView == null) {
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.view_checkbox_item, null);
			holder = new CheckBoxItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CheckBoxItemHolder) convertView.getTag();
		}
		String child = (String) getChild(groupPosition, childPosition);
		holder.text.setText(child);
		// Every branch sets the checkbox, including unchecked, because a recycled row still
		// carries the previous row's state.
		if (groupPosition == 0 && filterCategory != null && filterCategory.equals(child)) {
			holder.checkBox.setChecked(true);
		} else if (groupPosition == 1 && filterBrand != null && filterBrand.equals(child)) {
			holder.checkBox.setChecked(true);
		} else if (groupPosition == 2 && filterPrice != null && filterPrice.equals(child)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// A null category or brand array counts as zero children, and the price group reports
		// exactly one.
		if (groupPosition == 0) {
			count = category.getCategorys() == null ? 0 : category.getCategorys().length;
		} else if (groupPosition == 1) {
			count = category.getBrands() == null ? 0 : category.getBrands().length;
		} else if (groupPosition == 2) {
			count = 1;
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition == 0 ? activity.getString(R.string.product_category) : groupPosition == 1 ? activity
				.getString(R.string.product_brand) : groupPosition == 2 ? activity.getString(R.string.product_price)
				: "";
	}

	@Override
	public int getGroupCount() {
		// Two groups are reported, so the list shows the category and brand groups.
		return 2;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextWithIconsViewHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.view_expand_answer_item, null);
			holder = new TextWithIconsViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TextWithIconsViewHolder) convertView.getTag();
		}
		holder.titleText.setText((String) getGroup(groupPosition));
		// The left icon shows while collapsed and the right icon while expanded.
		holder.leftIcon.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
		holder.rightIcon.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
