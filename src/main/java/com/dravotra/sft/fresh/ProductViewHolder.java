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
    /**
     * Fields are public and filled once in the constructor, so binding code reads them directly
     * instead of searching the view tree again.
     */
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
     * Each cast must match the widget type in the inflated layout, or construction throws
     * ClassCastException. An ID that is not in the layout leaves its field null.
     */
    public ProductViewHolder(View convertView) {
        container = (RelativeLayout) convertView.findViewById(2131493602);
        title = (TextView) convertView.findViewById(2131493603);
        row1 = (RelativeLayout) convertView.findViewById(2131493604);
        row2 = (RelativeLayout) convertView.findViewById(2131493605);
        thumbnail = (ImageView) convertView.findViewById(2131493606);
        info_title = (TextView) convertView.findViewById(2131493607);
        tagIcon = (ImageView) convertView.findViewById(2131493608);
        tagTitle = (TextView) convertView.findViewById(2131493609);
        statusIcon = (ImageView) convertView.findViewById(2131493610);
        info_status = (TextView) convertView.findViewById(2131493611);
        purchased_quantity = (TextView) convertView.findViewById(2131493612);
        label = (TextView) convertView.findViewById(2131493613);
        arrow = (ImageView) convertView.findViewById(2131493614);
        actions = (LinearLayout) convertView.findViewById(2131493615);
        left_button = (TextView) convertView.findViewById(2131493616);
        // The lookups from row through bottomDivider use the same IDs and types as CartRowHolder.
        // Changing one holder's layout IDs affects both.
        row = (RelativeLayout) convertView.findViewById(2131493617);
        buttonRow = (RelativeLayout) convertView.findViewById(2131493618);
        rowTitle = (TextView) convertView.findViewById(2131493619);
        rowSubtitle = (TextView) convertView.findViewById(2131493620);
        // divider and bottomDivider are kept as plain View, so any widget type works there.
        // divider's ID lies outside the run the other fields use.
        divider = convertView.findViewById(2131493535);
        priceRow = (RelativeLayout) convertView.findViewById(2131493621);
        price = (TextView) convertView.findViewById(2131493622);
        stockRow = (RelativeLayout) convertView.findViewById(2131493623);
        stock = (TextView) convertView.findViewById(2131493624);
        bottomDivider = convertView.findViewById(2131493625);
    }
}
