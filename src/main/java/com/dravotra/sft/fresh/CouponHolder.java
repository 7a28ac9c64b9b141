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
     * Several IDs are shared with ProductViewHolder under other names, with matching types: icon
     * is its thumbnail, row its row1, title its info_title, arrow its tagIcon and left_button its
     * label.
     */
    public CouponHolder(View v) {

        icon = (ImageView) v.findViewById(2131493606);
        row = (RelativeLayout) v.findViewById(2131493604);

        title = (TextView) v.findViewById(2131493607);
        arrow = (ImageView) v.findViewById(2131493608);
        // This ID and those from tagIcon through shippingIcon are also read by
        // ProductDetailHolder, with the same widget types.
        actions = (LinearLayout) v.findViewById(2131493654);
        left_button = (TextView) v.findViewById(2131493613);

        tagIcon = (ImageView) v.findViewById(2131493656);
        imageRow = (ImageView) v.findViewById(2131493657);

        row2 = (RelativeLayout) v.findViewById(2131493658);
        info_title = (TextView) v.findViewById(2131493659);

        divider = v.findViewById(2131493660);

        label = (TextView) v.findViewById(2131493661);
        badge = (ImageView) v.findViewById(2131493655);

        // action_lay and action_bt reuse ProductViewHolder's actions and left_button IDs.
        action_lay = (LinearLayout) v.findViewById(2131493615);
        action_bt = (TextView) v.findViewById(2131493616);

        priceRow = (RelativeLayout) v.findViewById(2131493662);
        priceIcon = (ImageView) v.findViewById(2131493663);

        price = (TextView) v.findViewById(2131493664);
        stock = (TextView) v.findViewById(2131493665);

        shippingRow = (RelativeLayout) v.findViewById(2131493666);
        shippingIcon = (ImageView) v.findViewById(2131493667);
    }

}
