package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for common list row items
 */
public class PriceRowHolder {
    public RelativeLayout row;
    public TextView label;

    public ImageView icon;
    public TextView levelText;
    public TextView subtitle;
    public TextView caption;

    /**
     * All five dividers are plain View lookups, so the layout may use any widget type for them.
     */
    public View divider1, divider2, divider3, divider4;
    public ImageView badge;
    public View bottomDivider;

    /**
     * The IDs here form one consecutive run that no other holder in this package reads. Casts must
     * match the layout. Missing IDs leave their fields null.
     */
    public PriceRowHolder(View convertView) {
        row = (RelativeLayout) convertView.findViewById(2131493626);
        label = (TextView) convertView.findViewById(2131493627);

        icon = (ImageView) convertView.findViewById(2131493628);
        levelText = (TextView) convertView.findViewById(2131493629);
        subtitle = (TextView) convertView.findViewById(2131493630);
        caption = (TextView) convertView.findViewById(2131493631);

        divider1 = convertView.findViewById(2131493632);
        divider2 = convertView.findViewById(2131493633);
        divider3 = convertView.findViewById(2131493634);
        divider4 = convertView.findViewById(2131493635);

        badge = (ImageView) convertView.findViewById(2131493636);
        bottomDivider = convertView.findViewById(2131493637);
    }
}
