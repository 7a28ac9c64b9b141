/*
 * Inflates the cart layout into the given activity and looks up each widget once, keeping them in
 * public fields for the cart screen's code. Building it replaces the activity's content, so it
 * must happen before any field is read and only once per activity.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the views of the cart tab: the title bar with back and edit, the WeChat banner, the cart
 * list with its empty state, and the checkout bar.
 */
public class CartBinding {
	public ImageButton backButton;
	public TextView titleText;
	public TextView editButton;
	public View weixinBanner;
	public TextView weixinContentText;
	public TextView weixinIdText;
	public Button weixinButton;
	public ListView listView;
	public View emptyView;
	public Button shoppingButton;
	public Button favoritesButton;
	public View checkoutBar;
	public CheckBox selectAllCheckBox;
	public TextView totalPriceText;
	public Button checkoutButton;
	public Button deleteButton;

	public CartBinding(Activity activity) {
		// This must run first, because findViewById on the activity only sees the content view
		// that is already set.
		activity.setContentView(R.layout.fresh_activity_tab_cart);
		backButton = (ImageButton) activity.findViewById(R.id.cart_back);
		titleText = (TextView) activity.findViewById(R.id.cart_title);
		editButton = (TextView) activity.findViewById(R.id.cart_edit);
		// The banner, the empty view and the checkout bar are held as plain View, so any widget
		// type may stand under those ids, unlike the fields that are cast.
		weixinBanner = activity.findViewById(R.id.cart_weixin_banner);
		weixinContentText = (TextView) activity.findViewById(R.id.cart_weixin_content);
		weixinIdText = (TextView) activity.findViewById(R.id.cart_weixin_id);
		weixinButton = (Button) activity.findViewById(R.id.cart_weixin_copy);
		listView = (ListView) activity.findViewById(R.id.cart_list);
		// The empty view holds the shopping and favorites buttons that are looked up next.
		emptyView = activity.findViewById(R.id.cart_empty);
		shoppingButton = (Button) activity.findViewById(R.id.cart_go_shopping);
		favoritesButton = (Button) activity.findViewById(R.id.cart_favorites);
		checkoutBar = activity.findViewById(R.id.cart_checkout_bar);
		selectAllCheckBox = (CheckBox) activity.findViewById(R.id.cart_select_all);
		totalPriceText = (TextView) activity.findViewById(R.id.cart_total_price);
		checkoutButton = (Button) activity.findViewById(R.id.cart_checkout);
		deleteButton = (Button) activity.findViewById(R.id.cart_delete);
	}
}
