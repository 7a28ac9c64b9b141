/*
 * Caches twenty-one child views of one inflated list row, each found once by id in the
 * constructor. Binding code can then reach them through the public fields without repeating
 * findViewById each time the row is reused.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for list rows.
 */
public class CouponHolder {

    public ImageView icon;
    public RelativeLayout row;
    public TextView title;
    public ImageView arrow;
    public LinearLayout actions;
    public TextView left_button;

    public ImageView tagIcon;
    public ImageView imageRow;

    public RelativeLayout row2;
    public TextView info_title;
    public View divider;
    public TextView label;
    public ImageView badge;

    public LinearLayout action_lay;
    public TextView action_bt;

    public RelativeLayout priceRow;
    public ImageView priceIcon;
    public TextView price;
    public TextView stock;

    public RelativeLayout shippingRow;
    public ImageView shippingIcon;

    /**
     * Each cast requires the view with that id to be of the declared class, or this constructor
     * throws ClassCastException. An id the layout lacks leaves its field null, and touching that
     * field later throws NullPointerException.
     */
    public CouponHolder(View v) {

        icon = (ImageView) v.findViewById(R.id.topics_item_avatar);
        // Every lookup from here to the end matches a field of ProductDetailHolder with the same
        // id and class, so a change to one of these views' class in the layout must be carried
        // into both holders.
        row = (RelativeLayout) v.findViewById(R.id.topics_item_layout);

        title = (TextView) v.findViewById(R.id.topics_item_nickname);
        arrow = (ImageView) v.findViewById(R.id.img_user_level);
        actions = (LinearLayout) v.findViewById(R.id.topics_status_area);
        left_button = (TextView) v.findViewById(R.id.topics_item_province);

        tagIcon = (ImageView) v.findViewById(R.id.topics_item_top);
        imageRow = (ImageView) v.findViewById(R.id.topics_item_ischecking);

        row2 = (RelativeLayout) v.findViewById(R.id.topics_item_delete_area);
        info_title = (TextView) v.findViewById(R.id.topics_item_delete_btn_delete);

        divider = v.findViewById(R.id.topics_item_delete_divider_line);

        label = (TextView) v.findViewById(R.id.topics_item_delete_btn_cancle);
        badge = (ImageView) v.findViewById(R.id.topics_item_delete);

        action_lay = (LinearLayout) v.findViewById(R.id.topics_item_content_area);
        action_bt = (TextView) v.findViewById(R.id.topics_item_body);

        priceRow = (RelativeLayout) v.findViewById(R.id.topics_item_img_area);
        priceIcon = (ImageView) v.findViewById(R.id.topics_item_img);

        price = (TextView) v.findViewById(R.id.topics_item_img_btn_more);
        stock = (TextView) v.findViewById(R.id.topics_item_reply_body);

        shippingRow = (RelativeLayout) v.findViewById(R.id.adv_layoyt);
        shippingIcon = (ImageView) v.findViewById(R.id.adv_banner);
    }

}
