/*
 * Caches twelve child views of one nested row: a content area, several text views, an icon, a
 * badge, four divider views and a bottom line. Each is looked up once when the holder is built.
 */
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
     * The four dividers are stored as plain View, so any view class works for them, unlike the
     * cast fields, which throw ClassCastException on a class mismatch.
     */
    public View divider1, divider2, divider3, divider4;
    public ImageView badge;
    public View bottomDivider;

    /**
     * convertView must be the inflated row. Lookups that find nothing leave their field null.
     */
    public PriceRowHolder(View convertView) {
        row = (RelativeLayout) convertView.findViewById(R.id.topic_detail_child_content_area);
        label = (TextView) convertView.findViewById(R.id.topic_detail_child_nickname);

        icon = (ImageView) convertView.findViewById(R.id.topic_detail_child_level);
        levelText = (TextView) convertView.findViewById(R.id.topic_detail_child_level_text);
        subtitle = (TextView) convertView.findViewById(R.id.topic_detail_child_report);
        caption = (TextView) convertView.findViewById(R.id.topic_detail_child_body);

        divider1 = convertView.findViewById(R.id.topic_detail_child_top_line);
        divider2 = convertView.findViewById(R.id.topic_detail_child_bottom_line);
        divider3 = convertView.findViewById(R.id.topic_detail_child_left_line);
        divider4 = convertView.findViewById(R.id.topic_detail_child_right_line);

        badge = (ImageView) convertView.findViewById(R.id.topic_detail_child_arrow_top);
        bottomDivider = convertView.findViewById(R.id.topic_detail_child_item_line);
    }
}
