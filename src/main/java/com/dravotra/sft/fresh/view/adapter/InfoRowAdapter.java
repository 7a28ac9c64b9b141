/*
 * Lists rows given as string arrays in the info_row layout. It fills three subtitles from indexes
 * 1, 2 and 3 of each array and chooses the leading icon by position. Views are recycled through a
 * TripleRowViewHolder kept in the view tag.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TripleRowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InfoRowAdapter extends BaseAdapter {

	private List rows = new ArrayList();
	private Context context;

	public InfoRowAdapter(Context context, List rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows != null ? rows.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TripleRowViewHolder trvh = null;

		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			convertView = layoutInflater.inflate(R.layout.info_row, null);
			trvh = new TripleRowViewHolder(convertView);

			convertView.setTag(trvh);
		} else {
			trvh = (TripleRowViewHolder) convertView.getTag();
		}

		// Each row must be a String[] of at least four entries, or the reads below throw; index 0
		// is never read.
		String[] item = (String[]) rows.get(position);

		// Only positions 0 and 1 set an icon; any later row keeps the icon its layout or recycled
		// view already had, e.g. position 2 reusing position 0's view shows ic_location.
		if(position == 0){
			trvh.firstIcon.setImageResource(R.drawable.ic_location);
		}
		else if(position == 1){
			trvh.firstIcon.setImageResource(R.drawable.ic_contact);
		}
		trvh.firstSubtitle.setText(item[1]);
		trvh.secondSubtitle.setText(item[2]);
		trvh.thirdSubtitle.setText(item[3]);

		return convertView;
	}

}
