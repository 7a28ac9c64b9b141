/*
 * Sets the text-detail layout as content and keeps its root layout, a title, a divider, a body
 * layout with two text views, and a footer divider with footer text. It has no title bar, so none
 * of the shared title-bar fields exist here.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextDetailHolder {
	public RelativeLayout rootLayout;
	public TextView titleView;
	/**
	 * dividerView and footerDivider are plain Views, so no cast applies to them.
	 */
	public View dividerView;
	public LinearLayout bodyLayout;
	public TextView firstText;
	public TextView secondText;
	public View footerDivider;
	public TextView footerText;
	
	public TextDetailHolder(Activity activity){
		activity.setContentView(R.layout.activity_text_detail);
		this.rootLayout = (RelativeLayout) activity.findViewById(R.id.text_detail_root_layout);
		this.titleView = (TextView) activity.findViewById(R.id.text_detail_title_text);
		this.dividerView = activity.findViewById(R.id.text_detail_divider);
		this.bodyLayout = (LinearLayout) activity.findViewById(R.id.text_detail_body_layout);
		this.firstText = (TextView) activity.findViewById(R.id.text_detail_first_text);
		this.secondText = (TextView) activity.findViewById(R.id.text_detail_second_text);
		this.footerDivider = activity.findViewById(R.id.text_detail_footer_divider);
		this.footerText = (TextView) activity.findViewById(R.id.text_detail_footer_text);
	}
}
