/*
 * Renders ShoppingList entries as cards in shoppinglist_item. Each card shows a title, a top
 * marker, up to three preview images, the owner's nickname and level badge, and a shortened view
 * count. Views are recycled through an ImageGridViewHolder kept in each view's tag. Every bind
 * sets each part's visibility both ways rather than relying on layout defaults.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageGridViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.ShoppingList;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends BaseAdapter {

	private static final String logTag = ShoppingListAdapter.class.getSimpleName();

	private Context context;
	private List items = new ArrayList();
	
	private LayoutInflater inflater;

	public ShoppingListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		ImageGridViewHolder gvh = null;

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.shoppinglist_item, parent, false);
			gvh = new ImageGridViewHolder(convertView);
			convertView.setTag(gvh);
		} else {
			gvh = (ImageGridViewHolder) convertView.getTag();
		}

		ShoppingList shoppingList = (ShoppingList) this.getItem(position);

		Logger.debug(logTag, "getView :: shoppingList = " + shoppingList);

		gvh.titleText.setText(shoppingList.getTitle());
		
		// The marker shows only for lists where isTop is true.
		gvh.icon.setVisibility(shoppingList.isTop() ? View.VISIBLE : View.GONE);

		// Must be a non-null list; its entries are cast to String and used as image URLs.
		List previewImages = shoppingList.getPreview_images();
		
		int count = previewImages.size();
		
		Logger.debug(logTag, "getView :: count = " + count);
		
		// Counts above three are clamped, so 5 images show the first three, and a count of 0 falls
		// to default and hides all slots; unused slots are INVISIBLE, keeping the used images in
		// place.
		switch (Math.min(count, 3)) {
		//only left image
		case 1:
			gvh.leftImage.setVisibility(View.VISIBLE);
			gvh.centerImage.setVisibility(View.INVISIBLE);
			gvh.rightImage.setVisibility(View.INVISIBLE);
			ImageDisplayUtils.display(gvh.leftImage, (String) previewImages.get(0), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			break;
		//only left and center image
		case 2:
			gvh.leftImage.setVisibility(View.VISIBLE);
			gvh.centerImage.setVisibility(View.VISIBLE);
			gvh.rightImage.setVisibility(View.INVISIBLE);
			ImageDisplayUtils.display(gvh.leftImage, (String) previewImages.get(0), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			ImageDisplayUtils.display(gvh.centerImage, (String) previewImages.get(1), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			break;
		//all (left, center, right) image
		case 3:
			gvh.leftImage.setVisibility(View.VISIBLE);
			gvh.centerImage.setVisibility(View.VISIBLE);
			gvh.rightImage.setVisibility(View.VISIBLE);
			ImageDisplayUtils.display(gvh.leftImage, (String) previewImages.get(0), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			ImageDisplayUtils.display(gvh.centerImage, (String) previewImages.get(1), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			ImageDisplayUtils.display(gvh.rightImage, (String) previewImages.get(2), DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image));
			break;
		default:
			gvh.leftImage.setVisibility(View.INVISIBLE);
			gvh.centerImage.setVisibility(View.INVISIBLE);
			gvh.rightImage.setVisibility(View.INVISIBLE);
			break;
		}
		
		Member member = shoppingList.getMember();
		
		String nick = null;
		// A missing member or empty nickname falls back to fresh_anonymous.
		if(member != null && ! StringUtils.isEmpty(member.getNickname())){
			nick = member.getNickname();
		}
		else {
			nick = context.getString(R.string.fresh_anonymous);
		}
		
		gvh.labelText.setText(nick);

		// With no member the badge is hidden and also reset to the VIP default icon.
		if(member == null){
			gvh.badgeImage.setVisibility(View.GONE);
			gvh.badgeImage.setImageResource(R.drawable.icon_vip_default);
		}
		else {
			gvh.badgeImage.setVisibility(View.VISIBLE);
			// Levels up to 20 are looked up by drawable name, e.g. level 7 asks for
			// fresh_ic_level_7; the + 0 leaves the level unchanged, and higher levels use
			// icon_vip_default.
			if(member.getLevel() <= 20){
				int id = ResourceHelper.getInstance(context).getDrawableId("fresh_ic_level_" + (member.getLevel() + 0));
				
				gvh.badgeImage.setImageResource(id);
			}
			else {
				gvh.badgeImage.setImageResource(R.drawable.icon_vip_default);
			}
		}
		
		
		// Counts from 1000 up are replaced by fixed strings: 999 shows 999, 1500 and 9999 show
		// 1k+, and 10000 or more shows 1w+.
		long views = shoppingList.getView_count();
		String text = "" + views;
		
		if(views >= 10000){
			text = "1w+";
		}
		else if(views >= 1000){
			text = "1k+";
		}
		gvh.subtitleText.setText(text);
		return convertView;
	}

}
