/*
 * Caches thirty-two child views of one detail row so binding code can reach them through public
 * fields instead of repeating findViewById on every bind. The constructor assigns them in one
 * pass, in declaration order. Most of the upper ids are shared with CouponHolder, and several text
 * ids in the lower groups are shared with CartRowHolder and ProductViewHolder.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for detail rows.
 */
public class ProductDetailHolder {

    public RelativeLayout row;
    public TextView title;
    public ImageView icon;
    public TextView subtitle;
    public LinearLayout actions;
    public TextView left_button;

    public ImageView badge;
    public ImageView statusIcon;


    public RelativeLayout row2;
    public TextView caption;

    public View divider;

    public TextView label;
    public ImageView rightIcon;
    public LinearLayout actionRow;
    public TextView actionText;

    public RelativeLayout myPointRow;
    public ImageView iconRight;
    public TextView text1;
    public TextView text2;

    public LinearLayout linearLayout;
    public RelativeLayout sub_row1;
    public ImageView imageLeft;
    public TextView text3;
    public TextView text4;

    public RelativeLayout sub_row2;
    public ImageView imageLeft2;
    public TextView textContent;

    public RelativeLayout sub_row3;
    public ImageView imageLeft3;
    public TextView text5;

    public RelativeLayout sub_row4;
    public ImageView imageLeft4;

    /**
     * v is the inflated row. A lookup whose id the layout lacks leaves the field null. A view of a
     * different class than the cast makes this constructor throw ClassCastException, so layout
     * edits must keep each id on the class declared here.
     */
    public ProductDetailHolder(View v) {

        // Every id from here down to text2 is also read by CouponHolder with the same class, so a
        // class change in the shared layout must be mirrored there.
        row = (RelativeLayout) v.findViewById(R.id.topics_item_layout);
        title = (TextView) v.findViewById(R.id.topics_item_nickname);
        icon = (ImageView) v.findViewById(R.id.img_user_level);
        subtitle = (TextView) v.findViewById(R.id.img_user_level_text);
        actions = (LinearLayout) v.findViewById(R.id.topics_status_area);
        left_button = (TextView) v.findViewById(R.id.topics_item_province);
        badge = (ImageView) v.findViewById(R.id.topics_item_top);
        statusIcon = (ImageView) v.findViewById(R.id.topics_item_ischecking);

        row2 = (RelativeLayout) v.findViewById(R.id.topics_item_delete_area);
        caption = (TextView) v.findViewById(R.id.topics_item_delete_btn_delete);

        divider = v.findViewById(R.id.topics_item_delete_divider_line);

        label = (TextView) v.findViewById(R.id.topics_item_delete_btn_cancle);
        rightIcon = (ImageView) v.findViewById(R.id.topics_item_delete);
        actionRow = (LinearLayout) v.findViewById(R.id.topics_item_content_area);

        actionText = (TextView) v.findViewById(R.id.topics_item_body);

        myPointRow = (RelativeLayout) v.findViewById(R.id.topics_item_img_area);
        iconRight = (ImageView) v.findViewById(R.id.topics_item_img);

        text1 = (TextView) v.findViewById(R.id.topics_item_img_btn_more);
        text2 = (TextView) v.findViewById(R.id.topics_item_reply_body);

        // Each lower group pairs a container with one ImageView and one or two TextViews. Those
        // TextView ids are also cast to TextView by CartRowHolder and ProductViewHolder.
        linearLayout = (LinearLayout) v.findViewById(R.id.topics_item_bottom_layout);
        sub_row1 = (RelativeLayout) v.findViewById(R.id.topics_item_likes_layout);
        imageLeft = (ImageView) v.findViewById(R.id.topic_icon_up);
        text3 = (TextView) v.findViewById(R.id.topics_item_likes);
        text4 = (TextView) v.findViewById(R.id.topics_item_likes_add);

        sub_row2 = (RelativeLayout) v.findViewById(R.id.topics_item_share_layour);
        imageLeft2 = (ImageView) v.findViewById(R.id.topic_icon_share);
        textContent = (TextView) v.findViewById(R.id.topics_item_share);

        sub_row3 = (RelativeLayout) v.findViewById(R.id.topics_item_replies_layout);
        imageLeft3 = (ImageView) v.findViewById(R.id.topic_icon_reply);
        text5 = (TextView) v.findViewById(R.id.topics_item_replies);

        // These two ids match CouponHolder's shippingRow and shippingIcon.
        sub_row4 = (RelativeLayout) v.findViewById(R.id.adv_layoyt);
        imageLeft4 = (ImageView) v.findViewById(R.id.adv_banner);
    }
}
