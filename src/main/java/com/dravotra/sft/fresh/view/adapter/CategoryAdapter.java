/*
 * Feeds a list of categories to an AdapterView. Each row shows the category image in image1, with
 * its height scaled from half the screen width, and sends taps on image2 to a
 * CategoryClickListener. The screen width is read once in the constructor. setCategories swaps the
 * list and notifies observers, and a null list gives zero rows.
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

import com.dravotra.sft.fresh.ImagePairHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	
	Context context;
	Activity activity;
	private List categories;
	private int screenWidth;
	
	protected static final String logTag = CategoryAdapter.class.getSimpleName();

	public CategoryAdapter(Context context, List categories) {
		this.context = context;
		this.categories = categories;
		// The context must be an Activity, or this cast throws. The click listener starts its
		// activity from this activity's parent.
		activity = (Activity)context;
		
		DisplayMetrics dm = new DisplayMetrics();      
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int width = dm.widthPixels;
		screenWidth = width;
	}

	public void setCategories(List categories) {
		this.categories = categories;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImagePairHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fresh_item_mall_category_item, null);
			holder = new ImagePairHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImagePairHolder)convertView.getTag();
		}
		
		Category category = (Category) getItem(position);
		ImageDisplayUtils.display(
				holder.image1, category.getImage(), 
				DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
		
		// A listener is created per bind, so a recycled row opens the category now at this
		// position.
		holder.image2.setOnClickListener(new CategoryClickListener(this, category));
		
		// Two cells per row, each with a 360:140 ratio
		if(screenWidth > 0) {
			// Unlike BrandAdapter, this reuses the layout params of the inflated item. They must
			// be RelativeLayout params for the cast, and only the width and height change, so the
			// other layout rules stay.
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.image1.getLayoutParams();
			rlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Evaluated left to right in integer math: a 1080-pixel screen gives 540, then 540*140
			// = 75600, then /360 = 210 pixels.
			rlp.height = screenWidth/2*140/360;
			holder.image1.setLayoutParams(rlp);
			holder.image1.invalidate();
		}
		return convertView;
	}
}
