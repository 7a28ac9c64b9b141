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
     * Fields are not assigned in ID order: statusIcon's ID falls between amount's and arrow's.
     * Every cast must match the inflated layout.
     */
    public OrderItemHolder(View convertView) {
        avatar = (ImageView) convertView.findViewById(2131493640);
        nickname = (TextView) convertView.findViewById(2131493641);
        // levelIcon and levelText reuse the IDs of ProductViewHolder's tagIcon and tagTitle. The
        // layout must have an ImageView and a TextView under them.
        levelIcon = (ImageView) convertView.findViewById(2131493608);
        levelText = (TextView) convertView.findViewById(2131493609);
        orderNo = (TextView) convertView.findViewById(2131493642);
        status = (TextView) convertView.findViewById(2131493643);
        amount = (TextView) convertView.findViewById(2131493644);
        arrow = (ImageView) convertView.findViewById(2131493646);
        actions = (LinearLayout) convertView.findViewById(2131493647);
        buttonLeft = (TextView) convertView.findViewById(2131493648);
        buttonRight = (TextView) convertView.findViewById(2131493649);
        statusIcon = (ImageView) convertView.findViewById(2131493645);
        // Same divider ID as DividerHolder.
        divider = convertView.findViewById(2131493639);
    }
}
