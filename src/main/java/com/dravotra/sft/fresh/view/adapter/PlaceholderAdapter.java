/*
 * Adapter that reports four rows and fills each with an unbound post cell, with no data items
 * behind them. getItem returns null and every id is 0, so the rows act only as layout.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageTextButtonHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TextPairHolder;

public class PlaceholderAdapter extends BaseAdapter {
	
	private Context context;

	public PlaceholderAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return 4;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextPairHolder holder;
		if (convertView != null
				&& convertView.getTag() != null
				&& convertView.getTag() instanceof ImageTextButtonHolder) {
				
			holder = (TextPairHolder) convertView.getTag();
			
		} else {
			// New cells are inflated from post_cell_1 and tagged with a TextPairHolder; the holder
			// gets no text before the view is returned.
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.post_cell_1, null);
					
			holder = new TextPairHolder(convertView);
					
			convertView.setTag(holder);
		}
		
		
		return convertView;
	}
}
