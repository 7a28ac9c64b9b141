/*
 * Shows a list of strings as checkable rows, with at most one row checked at a time. getView sets
 * each row's checkbox from selectedPosition and attaches a SingleChoiceClickListener that carries
 * that row's position. A click writes the position back into this adapter and makes the list
 * rebind every row, which clears the earlier check.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.CheckableItemHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.utils.Logger;

public class SingleChoiceAdapter extends BaseAdapter {
	
	private static final String TAG = SingleChoiceAdapter.class.getSimpleName();
	
	private Context context;
	
	private String[] items;
	
	/**
	 * Index of the checked row, where -1 means no row is checked; it is package-private so that
	 * SingleChoiceClickListener can write it.
	 */
	int selectedPosition = -1;

	public SingleChoiceAdapter(Context mContext, String[] items) {
		this.context = mContext;
		this.items = items;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
		
	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info(TAG, "getView :: postion = " + position + " convertView = " + convertView + " parent = " + parent);
		CheckableItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_single_choice, null);
			holder = new CheckableItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CheckableItemHolder)convertView.getTag();
		}
		
		// The state is set both ways on every bind because a recycled row may still show the check
		// from another position.
		if(selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
		// A new listener on each bind ties the click to this position, not to the one the recycled
		// view showed before.
		holder.checkBox.setOnClickListener(new SingleChoiceClickListener(this, position));
		holder.titleText.setText(getItem(position).toString());
		
		return convertView;
	}
	
}
