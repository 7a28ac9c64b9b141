/*
 * Caches a row's text view and its divider line, found once by id so binding code can reuse them.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class DividerHolder {
    public TextView text;
    public View divider;
    public DividerHolder(View v){
        text = (TextView) v.findViewById(R.id.topic_detail_group_item_collapse);
        divider = v.findViewById(R.id.topics_detail_group_item_line);
    }
}
