/*
 * Supplies one pager page per banner. Each page reuses the recycled view it is given; without one,
 * it inflates the banner item layout and stores an ImageTextRowHolder in the view's tag. It then
 * fills the title and image and attaches a BannerClickListener bound to that banner. setBanners
 * replaces the list and asks the pager base class to refresh, and a null list counts as empty.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotra.sft.fresh.ImageTextRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Banner;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclingPagerAdapter {
	
	Context context;
	List banners = new ArrayList();
	
	static final String logTag = BannerAdapter.class.getSimpleName();

	public BannerAdapter(Context context, List banners) {
		this.context = context;
		this.banners = banners;
	}
	
	@Override
	public View getPageView(int position, View convertView, ViewGroup container) {
		Logger.info(logTag, "getView :: position = " + position
				+	" convertView = " + convertView
				+	" container = " + container);
		
		ImageTextRowHolder holder = null;
		// The holder lives in the view's tag, so a recycled view must come from this same inflate
		// branch for the cast below to succeed.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fresh_item_mall_banner_item, container, false);
			holder = new ImageTextRowHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextRowHolder)convertView.getTag();
		}
		
		// A null entry skips all binding, so the recycled view keeps the previous banner's text,
		// image and click listener.
		Banner banner = (Banner) banners.get(position);
		if (banner != null) {
			Logger.debug(logTag, "getView :: position = " + position + ", banner = " + banner);
			// An empty title or URL clears the recycled view's old text or shows the default image.
			if(!StringUtils.isEmpty((CharSequence) banner.getTitle())) {
				holder.text.setText(banner.getTitle());
			} else {
				holder.text.setText("");
			}
			if(!StringUtils.isEmpty((CharSequence) banner.getImgUrl())) {
				ImageDisplayUtils.display(holder.image, banner.getImgUrl(), 
						DisplayOptionsFactory.defaultOptions(R.drawable.default_image_480x315));
			} else {
				holder.image.setImageResource(R.drawable.default_image_480x315);
			}
			// A new listener is made on every bind, so a recycled view always navigates for the
			// banner now at this position.
			holder.container.setOnClickListener(new BannerClickListener(this, banner));
		}
		
		return convertView;
	}

	public void setBanners(List banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list reports zero pages, so getPageView is not reached with a null list.
		return banners != null ? banners.size() : 0;
	}
}
