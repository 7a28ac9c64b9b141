/*
 * Caches thirteen child views of one inflated row so a list adapter can reuse them instead of
 * searching the view tree every time the row is bound. The constructor does every lookup once, and
 * callers then read and update the public fields directly.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lightweight ViewHolder for item rows (keeps view lookups fast)
 */
public class CartRowHolder {
    public RelativeLayout row;
    public RelativeLayout buttonRow;
    public TextView title;
    public TextView subtitle;
    public View divider;
    public RelativeLayout priceRow;
    public TextView price;
    public RelativeLayout stockRow;
    public TextView stock;
    public View bottomDivider;
    public LinearLayout tags;
    public ImageView tagIcon;
    public TextView tagText;

    /**
     * convertView must be the inflated row. An id missing from its layout leaves the matching
     * field null, while a view of another class makes the cast throw ClassCastException.
     */
    public CartRowHolder(View convertView) {
        // From here through bottomDivider, the ids and casts are the same as ProductViewHolder's
        // row to bottomDivider fields, so a layout serving both must keep those ids on these view
        // classes.
        row = (RelativeLayout) convertView.findViewById(R.id.topics_item_bottom_layout);
        buttonRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_likes_layout);
        title = (TextView) convertView.findViewById(R.id.topics_item_likes);
        subtitle = (TextView) convertView.findViewById(R.id.topics_item_likes_add);
        divider = convertView.findViewById(R.id.bottom_divider_line);

        priceRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_share_layout);
        price = (TextView) convertView.findViewById(R.id.topics_item_share);
        stockRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_replies_layout);
        stock = (TextView) convertView.findViewById(R.id.topics_item_replies);
        bottomDivider = convertView.findViewById(R.id.topics_item_line);

        tags = (LinearLayout) convertView.findViewById(R.id.btn_change_replies_order);
        tagIcon = (ImageView) convertView.findViewById(R.id.img_change_replies_order);
        tagText = (TextView) convertView.findViewById(R.id.text_change_replies_order);
    }
}
