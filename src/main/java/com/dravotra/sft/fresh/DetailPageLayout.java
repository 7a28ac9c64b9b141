/*
 * Binds the detail page: the constructor makes content_layout the activity's content view and then
 * looks up its child views into public fields, which the owning activity reads and writes
 * directly. Text, visibility and listeners are all set by the caller after construction. The
 * object holds no state beyond these references, so it has to be created before any field is used,
 * and creating it again re-inflates the layout and yields fresh views.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.FreshNoScrollListView;
import com.dravotra.sft.fresh.view.MarqueeTextView;

public class DetailPageLayout {

	/**
	 * The title bar ids here (title_bar, back_button, title_text, title_icon, menu_button,
	 * menu_icon, title_label) are also looked up by ListFooterLayout, ListLoadingLayout,
	 * PullDownLayout and ExtendedListLayout, so renaming one of them in resources touches each of
	 * those classes.
	 */
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	public TextView titleLabel;
	public ScrollView scrollView;
	public LinearLayout contentLayout;
	public TextView contentTitle;
	public TextView contentSubtitle;
	public RelativeLayout headerLayout;
	public LinearLayout infoLayout;
	public ImageView infoIcon;
	public RelativeLayout priceLayout;
	public MarqueeTextView priceText;
	public TextView priceLabel;
	public TextView priceValue;
	public ImageView priceIcon;
	public RelativeLayout actionLayout;
	public LinearLayout actionContainer;
	public RelativeLayout optionLayout;
	public TextView optionTitle;
	public TextView optionValue;
	public CheckBox optionCheckBox;
	public View divider;
	public RelativeLayout footerLayout;
	public TextView footerTitle;
	public TextView footerLabel;
	public TextView footerValue;
	public CheckBox footerCheckBox;
	public RelativeLayout bottomLayout;
	public LinearLayout bottomContainer;
	public RelativeLayout bottomBar;
	public MarqueeTextView bottomText;
	public ImageView bottomIcon;
	public LinearLayout listContainer;
	public FreshNoScrollListView itemList;
	public LinearLayout emptyLayout;
	public TextView emptyTitle;
	public TextView emptyLabel;
	public EditText inputField;
	public RelativeLayout inputLayout;
	public TextView inputHint;
	public TextView inputLabel;
	public TextView inputValue;
	public TextView inputUnit;
	public TextView inputNote;
	public TextView inputError;
	public View inputDivider;
	public RelativeLayout overlayLayout;
	public Button submitButton;

	/**
	 * findViewById searches the content just set, so a field stays null with no error here if its
	 * id is missing from content_layout, while an id whose view has a different type throws
	 * ClassCastException during construction.
	 */
	public DetailPageLayout(Activity activity) {
		// Has to run first: the lookups below search this layout, and any earlier content view of
		// the activity is discarded.
		activity.setContentView(R.layout.content_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		titleLabel = (TextView) activity.findViewById(R.id.title_label);
		// Some field names differ from their ids (scrollView from base_scrollview_content,
		// priceLayout from price_content_layout); when editing the XML, follow the id, not the
		// field name.
		scrollView = (ScrollView) activity
				.findViewById(R.id.base_scrollview_content);
		contentLayout = (LinearLayout) activity
				.findViewById(R.id.content_layout);
		contentTitle = (TextView) activity.findViewById(R.id.content_title);
		contentSubtitle = (TextView) activity
				.findViewById(R.id.content_subtitle);
		headerLayout = (RelativeLayout) activity
				.findViewById(R.id.header_layout);
		infoLayout = (LinearLayout) activity.findViewById(R.id.info_layout);
		infoIcon = (ImageView) activity.findViewById(R.id.info_icon);
		priceLayout = (RelativeLayout) activity
				.findViewById(R.id.price_content_layout);
		priceText = (MarqueeTextView) activity.findViewById(R.id.price_text);
		priceLabel = (TextView) activity.findViewById(R.id.price_label);
		priceValue = (TextView) activity.findViewById(R.id.price_value);
		priceIcon = (ImageView) activity.findViewById(R.id.price_icon);
		actionLayout = (RelativeLayout) activity
				.findViewById(R.id.action_layout);
		actionContainer = (LinearLayout) activity
				.findViewById(R.id.action_content_layout);
		optionLayout = (RelativeLayout) activity
				.findViewById(R.id.option_layout);
		optionTitle = (TextView) activity.findViewById(R.id.option_title);
		optionValue = (TextView) activity.findViewById(R.id.option_value);
		optionCheckBox = (CheckBox) activity.findViewById(R.id.option_checkbox);
		// Plain View cast, so any widget type with this id is accepted.
		divider = (View) activity.findViewById(R.id.divider_line);
		footerLayout = (RelativeLayout) activity
				.findViewById(R.id.footer_content_layout);
		footerTitle = (TextView) activity.findViewById(R.id.footer_title);
		footerLabel = (TextView) activity.findViewById(R.id.footer_label);
		footerValue = (TextView) activity.findViewById(R.id.footer_value);
		footerCheckBox = (CheckBox) activity.findViewById(R.id.footer_checkbox);
		bottomLayout = (RelativeLayout) activity
				.findViewById(R.id.bottom_layout);
		bottomContainer = (LinearLayout) activity
				.findViewById(R.id.bottom_content_layout);
		bottomBar = (RelativeLayout) activity.findViewById(R.id.bottom_bar);
		bottomText = (MarqueeTextView) activity
				.findViewById(R.id.bottom_bar_text);
		bottomIcon = (ImageView) activity.findViewById(R.id.bottom_bar_icon);
		listContainer = (LinearLayout) activity
				.findViewById(R.id.listview_container);
		// Cast to the project's own FreshNoScrollListView; a view of another class with this id
		// fails the cast.
		itemList = (FreshNoScrollListView) activity.findViewById(R.id.item_list);
		emptyLayout = (LinearLayout) activity.findViewById(R.id.empty_layout);
		emptyTitle = (TextView) activity.findViewById(R.id.empty_title);
		emptyLabel = (TextView) activity.findViewById(R.id.empty_label);
		// inputField is the one EditText looked up; the other input_* views are bound as
		// TextViews, so reading what the user typed goes through inputField.
		inputField = (EditText) activity.findViewById(R.id.input_field);
		inputLayout = (RelativeLayout) activity
				.findViewById(R.id.input_content_layout);
		inputHint = (TextView) activity.findViewById(R.id.input_hint);
		inputLabel = (TextView) activity.findViewById(R.id.input_label);
		inputValue = (TextView) activity.findViewById(R.id.input_value);
		inputUnit = (TextView) activity.findViewById(R.id.input_unit);
		inputNote = (TextView) activity.findViewById(R.id.input_note);
		inputError = (TextView) activity.findViewById(R.id.input_error);
		inputDivider = (View) activity.findViewById(R.id.input_divider);
		overlayLayout = (RelativeLayout) activity
				.findViewById(R.id.overlay_layout);
		// submitButton, like the other views, carries no listener until the activity sets one.
		submitButton = (Button) activity.findViewById(R.id.submit_button);
	}
}
