/*
 * Supplies home menu cells to an AdapterView. Each cell shows an optional label and an optional
 * icon loaded from the menu's image URL, and taps on the icon go to a HomeMenuClickListener. The
 * icons are sized square from the screen width read at construction, so three fit across with the
 * mall spacing between them. setMenus swaps the list and notifies observers, and a null list gives
 * zero cells.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.IconLabelHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.HomeMenu;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
	
	Context context;
	Activity activity;
	private List menus = new ArrayList();
	private int screenWidth;
	
	static final String logTag = HomeMenuAdapter.class.getSimpleName();

	public HomeMenuAdapter(Context context, List menus) {
		this.context = context;
		this.menus = menus;
		// The context must be an Activity, or this cast throws; the click listener starts its
		// screens from this activity's parent.
		activity = (Activity)context;
		
		DisplayMetrics dm = new DisplayMetrics();      
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int width = dm.widthPixels;
		screenWidth = width;
	}

	public void setMenus(List menus) {
		this.menus = menus;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menus == null ? 0 : menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		IconLabelHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fresh_item_mall_menu_item, null);
			holder = new IconLabelHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IconLabelHolder)convertView.getTag();
		}
		
		HomeMenu menu = (HomeMenu) getItem(position);
		
		// A null or empty title hides the label with GONE, so it takes no space rather than
		// showing blank text.
		if(!TextUtils.isEmpty(menu.getTitle())) {
			holder.label.setVisibility(View.VISIBLE);
			holder.label.setText(menu.getTitle());
		} else {
			holder.label.setVisibility(View.GONE);
		}
		
		// With no image URL the icon is left untouched, so a recycled cell keeps the previous
		// menu's picture.
		if(!TextUtils.isEmpty(menu.getImage())) {
			ImageDisplayUtils.display(holder.icon, menu.getImage(), 
					DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
		}
		// The listener is rebuilt on every bind, so it always matches the menu now shown in this
		// cell.
		holder.icon.setOnClickListener(new HomeMenuClickListener(this, menu));
		
		// Three square icons per row, separated by two paddings
		if(screenWidth > 0) {
			float padding = context.getResources().getDimension(R.dimen.fresh_mall_spacing);
			// Three icons share the width left after two spacings. A 1080-pixel screen with
			// 12-pixel spacing gives (1080 - 24) / 3 = 352 pixels per side, truncated to an int.
			int calWidth = (int) ((float)(screenWidth - 2*padding)/3);
			// These must be RelativeLayout params from the inflated layout; only the width and
			// height are replaced.
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
			rlp.width = calWidth;
			rlp.height = calWidth;
			holder.icon.setLayoutParams(rlp);
			holder.icon.invalidate();
		}
		
		return convertView;
	}
}
