/*
 * Caches the child views of one inflated item layout in public fields, so callers reach them
 * without repeating findViewById searches. The constructor performs all seventeen lookups once,
 * against the view it is given, and nothing else runs afterwards. Each result is cast to the
 * field's declared type, so an id that resolves to a view of another class throws
 * ClassCastException during construction. An id missing from the tree leaves that field null.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ArticleViewHolder {
	/**
	 * The view passed in must be the inflated item, or an ancestor of it, because each lookup
	 * searches only its subtree.
	 */
	public ArticleViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.layout);
		this.infoLayout = (LinearLayout) view.findViewById(R.id.layoutContent);
		this.avatarImage = (ImageView) view.findViewById(R.id.imgCover);
		this.headerLayout = (RelativeLayout) view.findViewById(R.id.topLayout);
		// nameText is read from the id imgNew and arrowIcon from imgTextTime, so when editing the
		// layout, match views by id rather than by field name.
		this.nameText = (TextView) view.findViewById(R.id.imgNew);
		this.titleMarquee = (MarqueeTextView) view.findViewById(R.id.textTitle);
		this.arrowIcon = (ImageView) view.findViewById(R.id.imgTextTime);
		this.subtitleText = (TextView) view.findViewById(R.id.textTime);
		this.footerLayout = (RelativeLayout) view.findViewById(R.id.layoutRepost);
		this.iconImage = (ImageView) view.findViewById(R.id.imgLike);
		this.leftText = (TextView) view.findViewById(R.id.btnLike);
		this.rightText = (TextView) view.findViewById(R.id.btnLikeNum);
		this.bottomLayout = (RelativeLayout) view.findViewById(R.id.layoutScanNum);
		this.bottomIcon = (ImageView) view.findViewById(R.id.imgScanNum);
		this.bottomText = (TextView) view.findViewById(R.id.btnLabelScanNum);
		this.bottomSubtext = (TextView) view.findViewById(R.id.btnScanNum);
		this.closeIcon = (ImageView) view.findViewById(R.id.layoutBg);
	}

	public RelativeLayout bottomLayout;
	public ImageView iconImage;
	public TextView bottomSubtext;
	public ImageView closeIcon;
	public TextView bottomText;
	public ImageView bottomIcon;
	public ImageView arrowIcon;
	public ImageView avatarImage;
	public RelativeLayout headerLayout;
	public TextView leftText;
	public LinearLayout infoLayout;
	public RelativeLayout footerLayout;
	public TextView nameText;
	public TextView rightText;
	public RelativeLayout rootLayout;
	public TextView subtitleText;
	public MarqueeTextView titleMarquee;
}
