/*
 * Sets the fresh_activity_buy_coins layout as the activity's content and keeps references to its
 * views. These are the shared title bar controls, the empty-state text, an info block (an icon, a
 * title label and four value texts) and a list view. The activity reads and fills these public
 * fields directly, so this constructor must run first. A missing id leaves its field null.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ProductInfoViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleView;
	public ImageView shareIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;

	public TextView emptyText;

	public RelativeLayout infoLayout;
	public ImageView infoIcon;
	public TextView titleLabel;
	public TextView valueOne;
	public TextView valueTwo;
	public TextView valueThree;
	public TextView valueFour;

	public ListView listView;

	public ProductInfoViewHolder(Activity activity) {
		// Needed before the lookups, which search only the content set here; it also replaces any
		// content the activity had.
		activity.setContentView(R.layout.fresh_activity_buy_coins);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back_btn);
		this.titleView = (MarqueeTextView) activity
				.findViewById(R.id.title_lable);
		this.shareIcon = (ImageView) activity
				.findViewById(R.id.btn_title_share);
		this.menuButton = (ImageButton) activity.findViewById(R.id.menu_btn);
		this.menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);

		this.infoLayout = (RelativeLayout) activity.findViewById(R.id.info_layout);
		this.infoIcon = (ImageView) activity.findViewById(R.id.info_icon);
		// title_label is a different id from title_lable, the id the title bar view is read from
		// above.
		this.titleLabel = (TextView) activity.findViewById(R.id.title_label);
		this.valueOne = (TextView) activity.findViewById(R.id.value_one);
		
		this.valueTwo = (TextView) activity.findViewById(R.id.value_two);
		this.valueThree = (TextView) activity.findViewById(R.id.value_three);
		this.valueFour = (TextView) activity.findViewById(R.id.value_four);

		this.listView = (ListView) activity.findViewById(R.id.info_list);
	}
}
