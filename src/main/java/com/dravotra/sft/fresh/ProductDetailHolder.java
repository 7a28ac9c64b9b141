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
     * The first block reuses CouponHolder's IDs under different names, with the same casts. For
     * example, icon here is CouponHolder's arrow and badge is its tagIcon.
     */
    public ProductDetailHolder(View v) {

        row = (RelativeLayout) v.findViewById(2131493604);
        title = (TextView) v.findViewById(2131493607);
        icon = (ImageView) v.findViewById(2131493608);
        // subtitle reads the ID that ProductViewHolder calls tagTitle and OrderItemHolder calls
        // levelText.
        subtitle = (TextView) v.findViewById(2131493609);
        actions = (LinearLayout) v.findViewById(2131493654);
        left_button = (TextView) v.findViewById(2131493613);
        badge = (ImageView) v.findViewById(2131493656);
        statusIcon = (ImageView) v.findViewById(2131493657);

        row2 = (RelativeLayout) v.findViewById(2131493658);
        caption = (TextView) v.findViewById(2131493659);

        divider = v.findViewById(2131493660);

        label = (TextView) v.findViewById(2131493661);
        rightIcon = (ImageView) v.findViewById(2131493655);
        actionRow = (LinearLayout) v.findViewById(2131493615);

        actionText = (TextView) v.findViewById(2131493616);

        myPointRow = (RelativeLayout) v.findViewById(2131493662);
        iconRight = (ImageView) v.findViewById(2131493663);

        text1 = (TextView) v.findViewById(2131493664);
        text2 = (TextView) v.findViewById(2131493665);

        // This ID is cast to LinearLayout here, but ProductViewHolder and CartRowHolder cast it to
        // RelativeLayout. A layout can satisfy only one of them; the other throws
        // ClassCastException on construction.
        linearLayout = (LinearLayout) v.findViewById(2131493617);
        sub_row1 = (RelativeLayout) v.findViewById(2131493618);
        imageLeft = (ImageView) v.findViewById(2131493668);
        text3 = (TextView) v.findViewById(2131493619);
        text4 = (TextView) v.findViewById(2131493620);

        sub_row2 = (RelativeLayout) v.findViewById(2131493669);
        imageLeft2 = (ImageView) v.findViewById(2131493670);
        // textContent reads the ID that ProductViewHolder and CartRowHolder use for price. text3,
        // text4 and text5 likewise reuse their title, subtitle and stock IDs.
        textContent = (TextView) v.findViewById(2131493622);

        sub_row3 = (RelativeLayout) v.findViewById(2131493623);
        imageLeft3 = (ImageView) v.findViewById(2131493671);
        text5 = (TextView) v.findViewById(2131493624);

        // sub_row4 and imageLeft4 reuse CouponHolder's shippingRow and shippingIcon IDs.
        sub_row4 = (RelativeLayout) v.findViewById(2131493666);
        imageLeft4 = (ImageView) v.findViewById(2131493667);
    }
}
