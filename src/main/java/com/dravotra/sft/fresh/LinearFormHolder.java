/*
 * Caches a form of five label and value rows held in LinearLayouts, plus a sixth value with no row
 * or label of its own.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinearFormHolder {
	public LinearLayout root, row1, row2, row3, row4, row5;
	public TextView label1, label2, label3, label4, label5, value1, value2, value3,
			value4, value5, value6;
	
	/**
	 * Row, label and value numbers pair by id, so row2 goes with label02 and value2, and value6 is
	 * read last with no panel06 or label06 id. root casts main_layout to LinearLayout, while
	 * CardHolder casts the same id to RelativeLayout, so each holder needs its own layout.
	 */
	public LinearFormHolder(View view){
		root = (LinearLayout) view.findViewById(R.id.main_layout);
        row1 = (LinearLayout) view.findViewById(R.id.panel01);
        label1 = (TextView) view.findViewById(R.id.label01);
        value1 = (TextView) view.findViewById(R.id.value1);
        row2 = (LinearLayout) view.findViewById(R.id.panel02);
        label2 = (TextView) view.findViewById(R.id.label02);
        value2 = (TextView) view.findViewById(R.id.value2);
        row3 = (LinearLayout) view.findViewById(R.id.panel03);
        label3 = (TextView) view.findViewById(R.id.label03);
        value3 = (TextView) view.findViewById(R.id.value3);
        row4 = (LinearLayout) view.findViewById(R.id.panel04);
        label4 = (TextView) view.findViewById(R.id.label04);
        value4 = (TextView) view.findViewById(R.id.value4);
        row5 = (LinearLayout) view.findViewById(R.id.panel05);
        label5 = (TextView) view.findViewById(R.id.label05);
        value5 = (TextView) view.findViewById(R.id.value5);
        value6 = (TextView) view.findViewById(R.id.value6);
	}
}
