/*
 * Caches twenty-five child views of one list row, each found once by id when the holder is
 * constructed. Binding code then reads and writes the public fields directly. The last ten fields
 * use exactly the ids and classes of CartRowHolder's first ten, and several of the first fifteen
 * overlap CouponHolder and ProductDetailHolder.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Simple ViewHolder that caches view lookups to avoid repeated findViewById calls.
 */
public class ProductViewHolder {
    public RelativeLayout container;
    public TextView title;
    public RelativeLayout row1;
    public RelativeLayout row2;
    public ImageView thumbnail;
    public TextView info_title;
    public ImageView tagIcon;
    public TextView tagTitle;
    public ImageView statusIcon;
    public TextView info_status;
    public TextView purchased_quantity;
    public TextView label;
    public ImageView arrow;
    public LinearLayout actions;
    public TextView left_button;
    public RelativeLayout row;
    public RelativeLayout buttonRow;
    public TextView rowTitle;
    public TextView rowSubtitle;
    public View divider;
    public RelativeLayout priceRow;
    public TextView price;
    public RelativeLayout stockRow;
    public TextView stock;
    public View bottomDivider;

    /**
     * convertView must be the inflated row. A missing id leaves its field null, and a view whose
     * class differs from the cast throws ClassCastException here, so both the layout and every
     * holder sharing an id must agree on its class.
     */
    public ProductViewHolder(View convertView) {
        container = (RelativeLayout) convertView.findViewById(R.id.topics_from_group_area);
        title = (TextView) convertView.findViewById(R.id.topics_group_name);
        // The ids for row1, thumbnail, info_title, tagIcon, tagTitle, label, actions and
        // left_button are also read by CouponHolder, ProductDetailHolder or OrderItemHolder with
        // the same classes.
        row1 = (RelativeLayout) convertView.findViewById(R.id.topics_item_layout);
        row2 = (RelativeLayout) convertView.findViewById(R.id.topics_top_area);
        thumbnail = (ImageView) convertView.findViewById(R.id.topics_item_avatar);
        info_title = (TextView) convertView.findViewById(R.id.topics_item_nickname);
        tagIcon = (ImageView) convertView.findViewById(R.id.img_user_level);
        tagTitle = (TextView) convertView.findViewById(R.id.img_user_level_text);
        statusIcon = (ImageView) convertView.findViewById(R.id.img_user_owner);
        info_status = (TextView) convertView.findViewById(R.id.topic_text_owner);
        purchased_quantity = (TextView) convertView.findViewById(R.id.topics_item_date);
        label = (TextView) convertView.findViewById(R.id.topics_item_province);
        arrow = (ImageView) convertView.findViewById(R.id.topic_btn_follow);
        actions = (LinearLayout) convertView.findViewById(R.id.topics_item_content_area);
        left_button = (TextView) convertView.findViewById(R.id.topics_item_body);
        // These ten lookups repeat CartRowHolder's row through bottomDivider with identical ids
        // and casts.
        row = (RelativeLayout) convertView.findViewById(R.id.topics_item_bottom_layout);
        buttonRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_likes_layout);
        rowTitle = (TextView) convertView.findViewById(R.id.topics_item_likes);
        rowSubtitle = (TextView) convertView.findViewById(R.id.topics_item_likes_add);
        divider = convertView.findViewById(R.id.bottom_divider_line);
        priceRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_share_layout);
        price = (TextView) convertView.findViewById(R.id.topics_item_share);
        stockRow = (RelativeLayout) convertView.findViewById(R.id.topics_item_replies_layout);
        stock = (TextView) convertView.findViewById(R.id.topics_item_replies);
        bottomDivider = convertView.findViewById(R.id.topics_item_line);
    }
}
