/*
 * Lists rows of words, where each item is a String array and each word sits in its own clickable
 * TextView. Rows with fewer than three words use a two-line layout, and longer rows use a
 * three-line one. Both binders attach one shared WordClickListener, which sends the tapped word to
 * the StringCallback set through setOnWordSelectedListener. The listener reads the callback when
 * the click happens, so the callback can be set or replaced after rows are bound.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.ThreeTextViewHolder;
import com.dravotra.sft.fresh.TwoTextViewHolder;
import com.dravotra.sft.fresh.callback.StringCallback;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.List;

public class WordListAdapter extends BaseAdapter {

	private static final String TAG = WordListAdapter.class.getSimpleName();
	
	private List items;
	
	private Context context;
	
	/**
	 * One instance serves every cell, because it finds the callback through this adapter rather
	 * than holding its own copy.
	 */
	private View.OnClickListener clickListener = new WordClickListener(this);
	
	/**
	 * Package-private so that WordClickListener can read it; while it is null, taps do nothing.
	 */
	StringCallback listener;
	
	public WordListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	// Fills at most two words; the second line is hidden when there is only one word
	private void bindTwoLineViewHolder(final TwoTextViewHolder holder, String[] words) {
		// Counts words from 1 and ends one past the number seen; for example, {"a"} leaves it at 2
		// and {"a","b"} leaves it at 3.
		int position = 1;
		for (String item : words) {
			if(position == 1) {
				holder.titleText.setText(item);
				holder.titleText.setOnClickListener(clickListener);
			} else if(position < 3) {
				holder.subtitleText.setText(item);
				holder.subtitleText.setOnClickListener(clickListener);
			}
			position++;
		}
		
		// With an empty array the count stays 1, so neither text is set and the second line is
		// left visible.
		if(position == 2) {
			holder.subtitleText.setVisibility(View.GONE);
		} else {
			holder.subtitleText.setVisibility(View.VISIBLE);
		}
	}

	// Fills at most three words; any further words are ignored
	private void bindThreeLineViewHolder(final ThreeTextViewHolder holder, String[] words) {
		int position  = 1;
		for (String item : words) {
			if (position == 1) {
				holder.firstText.setText(item);
				holder.firstText.setOnClickListener(clickListener);
			} else if (position < 3) {
				holder.secondText.setText(item);
				holder.secondText.setOnClickListener(clickListener);
			} else if (position < 4) {
				holder.thirdText.setText(item);
				holder.thirdText.setOnClickListener(clickListener);
			}
			position++;
		}
	}

	public void setOnWordSelectedListener(StringCallback listener) {
		this.listener = listener;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Every item must be a String array, or this cast fails.
		String[] words = (String[]) getItem(position);
		
		Logger.info(TAG, "getView :: words = " + words);
		
		// Zero to two words go to the two-line layout, and three or more go to the three-line
		// layout.
		if (words.length < 3) {
			
			TwoTextViewHolder holder = null;
			// The holder-type check stops a recycled view of the other layout from being reused;
			// such a view is replaced with a newly inflated row.
			if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof TwoTextViewHolder) {
				holder = (TwoTextViewHolder) convertView.getTag();
			} else {
				convertView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_word_two_line, null);
				holder = new TwoTextViewHolder(convertView);
				convertView.setTag(holder);
			}
			
			bindTwoLineViewHolder(holder, words);
			
		} else {
			
			ThreeTextViewHolder holder = null;
			// Same guard as the two-line branch, for a recycled two-line row reaching a row with
			// three or more words.
			if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ThreeTextViewHolder) {
				holder = (ThreeTextViewHolder) convertView.getTag();
			} else {
				convertView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_word_three_line, null);
				holder = new ThreeTextViewHolder(convertView);
				convertView.setTag(holder);
			}
			
			bindThreeLineViewHolder(holder, words);
		}

		return convertView;
	}
}
