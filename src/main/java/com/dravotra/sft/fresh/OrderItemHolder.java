/*
 * Caches thirteen child views of one inflated row, looked up once in the constructor. Binding code
 * can then set text, images and visibility through the public fields without searching the view
 * tree again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder for order item views.
 */
public class OrderItemHolder {
    public ImageView avatar;
    public TextView nickname;
    public ImageView levelIcon;
    public TextView levelText;
    public TextView orderNo;
    public TextView status;
    public TextView amount;
    public ImageView arrow;
    public LinearLayout actions;
    public TextView buttonLeft;
    public TextView buttonRight;
    public ImageView statusIcon;
    public View divider;

    /**
     * A view whose class differs from its cast makes this constructor throw ClassCastException,
     * and an id absent from the layout leaves that field null.
     */
    public OrderItemHolder(View convertView) {
        avatar = (ImageView) convertView.findViewById(R.id.topic_detail_group_item_avatar);
        nickname = (TextView) convertView.findViewById(R.id.topic_detail_group_item_nickname);
        // These two ids are also read by ProductViewHolder and ProductDetailHolder, which cast
        // them to the same classes.
        levelIcon = (ImageView) convertView.findViewById(R.id.img_user_level);
        levelText = (TextView) convertView.findViewById(R.id.img_user_level_text);
        orderNo = (TextView) convertView.findViewById(R.id.topic_detail_group_floor_num);
        status = (TextView) convertView.findViewById(R.id.topic_detail_group_item_date);
        amount = (TextView) convertView.findViewById(R.id.topic_detail_group_item_body);
        arrow = (ImageView) convertView.findViewById(R.id.topic_detail_operate);
        actions = (LinearLayout) convertView.findViewById(R.id.topic_detail_reply_and_report_area);
        buttonLeft = (TextView) convertView.findViewById(R.id.topic_detail_btn_reply);
        buttonRight = (TextView) convertView.findViewById(R.id.topic_detail_btn_report);
        statusIcon = (ImageView) convertView.findViewById(R.id.topics_detail_group_item_replies);
        // Same id as DividerHolder's divider.
        divider = convertView.findViewById(R.id.topics_detail_group_item_line);
    }
}
