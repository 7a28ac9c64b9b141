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
     * The first ten lookups repeat ProductViewHolder's row through bottomDivider with the same IDs
     * and widget types. Any change there must be mirrored here for layouts that both holders read.
     */
    public CartRowHolder(View convertView) {
        row = (RelativeLayout) convertView.findViewById(2131493617);
        buttonRow = (RelativeLayout) convertView.findViewById(2131493618);
        title = (TextView) convertView.findViewById(2131493619);
        subtitle = (TextView) convertView.findViewById(2131493620);
        divider = convertView.findViewById(2131493535);

        priceRow = (RelativeLayout) convertView.findViewById(2131493621);
        price = (TextView) convertView.findViewById(2131493622);
        stockRow = (RelativeLayout) convertView.findViewById(2131493623);
        stock = (TextView) convertView.findViewById(2131493624);
        bottomDivider = convertView.findViewById(2131493625);

        // Only the tag views below have IDs that are not shared with another holder.
        tags = (LinearLayout) convertView.findViewById(2131493650);
        tagIcon = (ImageView) convertView.findViewById(2131493651);
        tagText = (TextView) convertView.findViewById(2131493652);
    }
}
