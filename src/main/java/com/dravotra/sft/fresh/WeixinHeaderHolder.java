/*
 * Looks up the header's four TextViews once, in the constructor. The cart list then reaches them
 * through public fields and never has to call findViewById on the row again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of the cart list's WeChat header: the message, the WeChat id and its two
 * buttons.
 */
public class WeixinHeaderHolder {
	public TextView contentText;
	public TextView idText;
	public TextView reloadButton;
	public TextView updateButton;

	public WeixinHeaderHolder(View view) {
		contentText = (TextView) view.findViewById(R.id.cart_item_weixin_content);
		idText = (TextView) view.findViewById(R.id.cart_item_weixin_id);
		reloadButton = (TextView) view.findViewById(R.id.cart_item_weixin_copy);
		updateButton = (TextView) view.findViewById(R.id.cart_item_weixin_label);
	}
}
