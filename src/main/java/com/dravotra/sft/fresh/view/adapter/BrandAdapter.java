/*
 * Feeds a list of home brands to an AdapterView, one row per brand. Each row shows the brand image
 * in image1, sized to the full screen width, and sends taps on image2 to a BrandClickListener. The
 * screen width is read once in the constructor. setBrands swaps the list and notifies observers,
 * and a null list yields zero rows.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TwoImageHolder;
import com.dravotra.sft.fresh.model.HomeBrand;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter {
	
	Context context;
	Activity activity;
	private List brands = new ArrayList();
	private int screenWidth;
	
	private static final String logTag = BrandAdapter.class.getSimpleName();

	public BrandAdapter(Context context, List brands) {
		this.context = context;
		this.brands = brands;
		// The context must be an Activity, or this cast throws. The click listener later starts
		// its screen from this activity's parent.
		activity = (Activity)context;
		
		DisplayMetrics dm = new DisplayMetrics();      
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int width = dm.widthPixels;
		screenWidth = width;
	}

	public void setBrands(List brands) {
		this.brands = brands;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return brands != null ? brands.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		TwoImageHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fresh_item_mall_brand_item, null);
			holder = new TwoImageHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TwoImageHolder)convertView.getTag();
		}
		
		// getItem does not guard against a null list, but getCount then reports zero rows.
		HomeBrand brand = (HomeBrand) getItem(position);
		ImageDisplayUtils.display(
				holder.image1, brand.getImage(), 
				DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
		
		// The tap target is image2, not the displayed image1. A new listener per bind keeps
		// recycled rows pointing at the current brand.
		holder.image2.setOnClickListener(new BrandClickListener(this, brand));
		
		// Banner height keeps a 720:115 ratio to the screen width
		if(screenWidth > 0) {
			// The height keeps a 720:115 ratio to the width. A 1080-pixel screen gives 1080*115 =
			// 124200, then /720 = 172 pixels high. Multiplying before dividing keeps the integer
			// rounding to one step.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, screenWidth*115/720);
			holder.image1.setLayoutParams(rlp);
			holder.image1.invalidate();
		}
		
		return convertView;
	}
}
