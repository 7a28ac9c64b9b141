/*
 * Binds the product detail page: inflates product_detail_layout as the activity's content, then
 * looks up title bar, scroll content, five labelled rows, action and bottom areas, two lists and
 * two extra panels into public fields. The owning activity fills and wires them; the class keeps
 * only references. Several fields are bound to ids whose names describe another role, and some ids
 * are the same as those DetailPageLayout and ListLoadingLayout use, which works because each
 * constructor searches only the layout it has just set.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.FreshNoScrollListView;
import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ProductDetailLayout {

	public RelativeLayout titleBar;
	public TextView titleLabel;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public TextView subtitleText;
	public ProgressBar loadingBar;
	public ScrollView scrollView;
	public LinearLayout headerLayout;
	public RelativeLayout infoLayout;
	public LinearLayout infoContainer;
	public LinearLayout detailContainer;
	public TextView detailTitle;
	public TextView detailLabel;
	public LinearLayout rowOne;
	public TextView rowOneTitle;
	public TextView rowOneValue;
	public LinearLayout rowTwo;
	public TextView rowTwoTitle;
	public TextView rowTwoValue;
	public LinearLayout rowThree;
	public TextView rowThreeTitle;
	public TextView rowThreeValue;
	public TextView rowThreeNote;
	public LinearLayout rowFour;
	public TextView rowFourTitle;
	public TextView rowFourValue;
	public LinearLayout rowFive;
	public TextView rowFiveTitle;
	public TextView rowFiveValue;
	public RelativeLayout actionLayout;
	public LinearLayout actionContainer;
	public LinearLayout footerContainer;
	public TextView footerTitle;
	public TextView footerValue;
	public Button actionButton;
	public RelativeLayout bottomLayout;
	public LinearLayout bottomContainer;
	public RelativeLayout listLayout;
	public FreshNoScrollListView itemList;
	public TextView listTitle;
	public RelativeLayout secondListLayout;
	public FreshNoScrollListView secondList;
	public LinearLayout listFooter;
	public TextView listFooterLabel;
	public TextView listFooterValue;
	public RelativeLayout overlayLayout;
	public LinearLayout overlayContainer;
	public ImageView overlayIcon;
	public MarqueeTextView overlayText;
	public TextView overlayTitle;
	public TextView overlayLabel;
	public RelativeLayout extraLayout;
	public LinearLayout extraContainer;
	public ImageView extraIcon;
	public MarqueeTextView extraText;
	public MarqueeTextView extraSubText;

	/**
	 * setContentView comes first so each findViewById searches product_detail_layout; a missing id
	 * leaves its field null with no error here, while a view of another type throws
	 * ClassCastException during construction.
	 */
	public ProductDetailLayout(Activity activity) {
		activity.setContentView(R.layout.product_detail_layout);

		// Fields are assigned in a different order from their declarations; titleLabel comes from
		// title_right_label and loadingBar from title_progress_bar, not the title_label id used by
		// the other title-bar classes.
		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		subtitleText = (TextView) activity.findViewById(R.id.subtitle_text);
		titleLabel = (TextView) activity.findViewById(R.id.title_right_label);
		loadingBar = (ProgressBar) activity.findViewById(R.id.title_progress_bar);
		scrollView = (ScrollView) activity
				.findViewById(R.id.base_scrollview_content);
		headerLayout = (LinearLayout) activity
				.findViewById(R.id.detail_header_layout);
		infoLayout = (RelativeLayout) activity.findViewById(R.id.detail_info_layout);
		infoContainer = (LinearLayout) activity
				.findViewById(R.id.info_content_layout);
		detailContainer = (LinearLayout) activity
				.findViewById(R.id.detail_content_layout);
		detailTitle = (TextView) activity.findViewById(R.id.detail_title);
		detailLabel = (TextView) activity.findViewById(R.id.detail_label);
		rowOne = (LinearLayout) activity.findViewById(R.id.content_row_1);
		rowOneTitle = (TextView) activity.findViewById(R.id.row_1_title);
		rowOneValue = (TextView) activity.findViewById(R.id.row_1_value);
		// rowTwo is the one row bound to a non-row id, option_layout, cast here to LinearLayout
		// while DetailPageLayout casts the same id to RelativeLayout in its own layout.
		rowTwo = (LinearLayout) activity.findViewById(R.id.option_layout);
		rowTwoTitle = (TextView) activity.findViewById(R.id.row_2_title);
		rowTwoValue = (TextView) activity.findViewById(R.id.row_2_value);
		rowThree = (LinearLayout) activity.findViewById(R.id.content_row_3);
		rowThreeTitle = (TextView) activity.findViewById(R.id.row_3_title);
		rowThreeValue = (TextView) activity.findViewById(R.id.row_3_value);
		rowThreeNote = (TextView) activity.findViewById(R.id.row_3_note);
		rowFour = (LinearLayout) activity.findViewById(R.id.content_row_4);
		rowFourTitle = (TextView) activity.findViewById(R.id.row_4_title);
		rowFourValue = (TextView) activity.findViewById(R.id.row_4_value);
		rowFive = (LinearLayout) activity.findViewById(R.id.content_row_5);
		rowFiveTitle = (TextView) activity.findViewById(R.id.row_5_title);
		rowFiveValue = (TextView) activity.findViewById(R.id.row_5_value);
		actionLayout = (RelativeLayout) activity
				.findViewById(R.id.detail_action_layout);
		actionContainer = (LinearLayout) activity
				.findViewById(R.id.detail_action_content_layout);
		footerContainer = (LinearLayout) activity
				.findViewById(R.id.detail_footer_layout);
		footerTitle = (TextView) activity.findViewById(R.id.detail_footer_title);
		footerValue = (TextView) activity.findViewById(R.id.detail_footer_value);
		// actionButton, bound to detail_action_button, is the one Button here and has no listener
		// until the caller sets one.
		actionButton = (Button) activity.findViewById(R.id.detail_action_button);
		bottomLayout = (RelativeLayout) activity
				.findViewById(R.id.detail_bottom_layout);
		bottomContainer = (LinearLayout) activity
				.findViewById(R.id.detail_bottom_content_layout);
		// Two lists: itemList from primary_list and secondList from item_list inside
		// listview_layout, both cast to FreshNoScrollListView; listTitle comes from
		// content_subtitle.
		listLayout = (RelativeLayout) activity
				.findViewById(R.id.primary_list_layout);
		itemList = (FreshNoScrollListView) activity.findViewById(R.id.primary_list);
		listTitle = (TextView) activity.findViewById(R.id.content_subtitle);
		secondListLayout = (RelativeLayout) activity
				.findViewById(R.id.listview_layout);
		secondList = (FreshNoScrollListView) activity.findViewById(R.id.item_list);
		listFooter = (LinearLayout) activity.findViewById(R.id.list_footer);
		listFooterLabel = (TextView) activity.findViewById(R.id.list_footer_label);
		// listFooterValue is a TextView bound to input_field, an id DetailPageLayout casts to
		// EditText; an EditText satisfies this cast because it extends TextView.
		listFooterValue = (TextView) activity.findViewById(R.id.input_field);
		// The overlay group reuses DetailPageLayout's header ids header_layout, info_layout,
		// info_icon, price_text and price_value, with overlay_title its one own id; the ids decide
		// which views these are.
		overlayLayout = (RelativeLayout) activity
				.findViewById(R.id.header_layout);
		overlayContainer = (LinearLayout) activity
				.findViewById(R.id.info_layout);
		overlayIcon = (ImageView) activity.findViewById(R.id.info_icon);
		overlayText = (MarqueeTextView) activity.findViewById(R.id.price_text);
		overlayTitle = (TextView) activity.findViewById(R.id.overlay_title);
		overlayLabel = (TextView) activity.findViewById(R.id.price_value);
		// The extra group is bound to the progress_* ids, so extraIcon, extraText and extraSubText
		// are the views with progress_icon, progress_text and progress_sub_text in
		// product_detail_layout.
		extraLayout = (RelativeLayout) activity
				.findViewById(R.id.progress_display_layout);
		extraContainer = (LinearLayout) activity
				.findViewById(R.id.progress_content_layout);
		extraIcon = (ImageView) activity.findViewById(R.id.progress_icon);
		extraText = (MarqueeTextView) activity.findViewById(R.id.progress_text);
		extraSubText = (MarqueeTextView) activity
				.findViewById(R.id.progress_sub_text);
	}
}
