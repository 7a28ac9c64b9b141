package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.BannerLayout;

/**
 * stockText, priceIcon and promoIcon use the same ids as PromotionViewHolder's labelText, leftIcon
 * and rightIcon, and progressBar the same as WebViewHolder2's; the widget types must agree.
 */
public class ProductDetailViewHolder {
	/**
	 * Throws ClassCastException if any child has another type, such as a plain TextView under a
	 * MarqueeTextView id.
	 */
	public ProductDetailViewHolder(View view) {
		this.scrollView = (ScrollView) view.findViewById(2131492974);
		this.headerLayout = (RelativeLayout) view.findViewById(2131493544);
		this.bannerLayout = (BannerLayout) view.findViewById(2131493545);
		this.infoLayout = (RelativeLayout) view.findViewById(2131493550);
		this.titleMarquee = (MarqueeTextView) view.findViewById(2131493551);
		this.tagLayout = (LinearLayout) view.findViewById(2131493552);
		this.tagIcon = (ImageView) view.findViewById(2131493553);
		this.tagText = (TextView) view.findViewById(2131493554);
		this.priceLayout = (LinearLayout) view.findViewById(2131493555);
		this.priceIcon = (ImageView) view.findViewById(2131493392);
		// divider, promoDivider and footerDivider are kept as plain View, so any widget there is
		// accepted.
		this.divider = view.findViewById(2131493556);
		this.sellerLayout = (RelativeLayout) view.findViewById(2131493496);
		this.sellerIcon = (ImageView) view.findViewById(2131493557);
		this.ratingLayout = (LinearLayout) view.findViewById(2131493558);
		this.ratingText = (TextView) view.findViewById(2131493559);
		this.reviewText = (TextView) view.findViewById(2131493560);
		this.salesText = (TextView) view.findViewById(2131493561);
		this.stockText = (TextView) view.findViewById(2131493388);
		this.shippingLayout = (RelativeLayout) view.findViewById(2131493562);
		this.shippingMarquee = (MarqueeTextView) view.findViewById(2131493563);
		this.shippingIcon = (ImageView) view.findViewById(2131493564);
		this.promoIcon = (ImageView) view.findViewById(2131493393);
		this.promoDivider = view.findViewById(2131493565);
		this.couponIcon = (ImageView) view.findViewById(2131493566);
		this.footerDivider = view.findViewById(2131492979);
		this.footerLayout = (RelativeLayout) view.findViewById(2131493567);
		this.footerText = (TextView) view.findViewById(2131493568);
		this.gridView = (GridView) view.findViewById(2131493569);
		this.progressBar = (ProgressBar) view.findViewById(2131492899);
	}

	public BannerLayout bannerLayout;
	public ImageView couponIcon;
	public View divider;
	public View footerDivider;
	public RelativeLayout footerLayout;
	public TextView footerText;
	public GridView gridView;
	public RelativeLayout headerLayout;
	public RelativeLayout infoLayout;
	public ImageView priceIcon;
	public LinearLayout priceLayout;
	public ProgressBar progressBar;
	public ImageView promoIcon;
	public View promoDivider;
	public LinearLayout ratingLayout;
	public TextView ratingText;
	public TextView reviewText;
	public TextView salesText;
	public ScrollView scrollView;
	public RelativeLayout sellerLayout;
	public ImageView sellerIcon;
	public ImageView shippingIcon;
	public RelativeLayout shippingLayout;
	public MarqueeTextView shippingMarquee;
	public TextView stockText;
	public ImageView tagIcon;
	public LinearLayout tagLayout;
	public TextView tagText;
	public MarqueeTextView titleMarquee;
}
