/*
 * Collects the twenty-nine views of a product detail screen in one holder, each found once against
 * the view given to the constructor. The views span a scroll container, an image gallery area with
 * page points and a mask, the description and favourite controls, price labels, a SKU row, divider
 * lines, a recommendation grid, and a progress bar. Callers read and assign the public fields
 * directly. Each typed lookup must match its declared class, including the custom BannerLayout and
 * MarqueeTextView, or construction throws ClassCastException.
 */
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

public class ProductDetailViewHolder {
	public ProductDetailViewHolder(View view) {
		this.scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		this.headerLayout = (RelativeLayout) view.findViewById(R.id.content_images_layout);
		// content_gallery must inflate as com.dravotra.view.BannerLayout.
		this.bannerLayout = (BannerLayout) view.findViewById(R.id.content_gallery);
		this.infoLayout = (RelativeLayout) view.findViewById(R.id.layoutContentDesc);
		// titleMarquee reads content_desc, and tagLayout, tagIcon and tagText read layoutFavorite,
		// btnFavorite and textFavorite.
		this.titleMarquee = (MarqueeTextView) view.findViewById(R.id.content_desc);
		this.tagLayout = (LinearLayout) view.findViewById(R.id.layoutFavorite);
		this.tagIcon = (ImageView) view.findViewById(R.id.btnFavorite);
		this.tagText = (TextView) view.findViewById(R.id.textFavorite);
		// priceLayout holds galleryPagePoint and priceIcon holds imgProductSaleOut, so these
		// fields follow the ids rather than their names.
		this.priceLayout = (LinearLayout) view.findViewById(R.id.galleryPagePoint);
		this.priceIcon = (ImageView) view.findViewById(R.id.imgProductSaleOut);
		// divider (maskView), promoDivider (line1) and footerDivider (line2) are untyped Views, so
		// those ids accept any class.
		this.divider = view.findViewById(R.id.maskView);
		this.sellerLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
		this.sellerIcon = (ImageView) view.findViewById(R.id.content_watermark);
		// ratingLayout is the LinearLayout under content_price, and the three text views after it
		// read the price label, coupon and original-price ids.
		this.ratingLayout = (LinearLayout) view.findViewById(R.id.content_price);
		this.ratingText = (TextView) view.findViewById(R.id.content_price_label);
		this.reviewText = (TextView) view.findViewById(R.id.content_price_coupon);
		this.salesText = (TextView) view.findViewById(R.id.content_price_orginal);
		this.stockText = (TextView) view.findViewById(R.id.textLabels);
		this.shippingLayout = (RelativeLayout) view.findViewById(R.id.content_sku_layout);
		this.shippingMarquee = (MarqueeTextView) view.findViewById(R.id.sku_label);
		this.shippingIcon = (ImageView) view.findViewById(R.id.sku_more);
		this.promoIcon = (ImageView) view.findViewById(R.id.imgIconNew);
		this.promoDivider = view.findViewById(R.id.line1);
		// couponIcon is cast from safe_layout, so that id must resolve to an ImageView.
		this.couponIcon = (ImageView) view.findViewById(R.id.safe_layout);
		this.footerDivider = view.findViewById(R.id.line2);
		this.footerLayout = (RelativeLayout) view.findViewById(R.id.product_recommend_area);
		this.footerText = (TextView) view.findViewById(R.id.product_recommend_lable);
		// The grid is only located here, and no adapter is attached in this class.
		this.gridView = (GridView) view.findViewById(R.id.product_recommend_grid);
		this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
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
