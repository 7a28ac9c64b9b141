/*
 * Caches the views of a checkable row: a container, a header, four texts, a checkbox and a panel
 * of five labels, all found by id once when the holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CheckableItemHolder2 {
	public RelativeLayout container, header;
	public TextView title, subtitle, price, count, label1, label2, label3, label4, label5;
	public LinearLayout extraPanel;
	public CheckBox checkBox;
	
	public CheckableItemHolder2(View view){
		container = (RelativeLayout) view.findViewById(R.id.container);
		header = (RelativeLayout) view.findViewById(R.id.header);
		// Fields follow the ids in order, so title through count take text1 to text4, while the
		// checkbox id is check and extraPanel is a LinearLayout at panel1.
		title = (TextView) view.findViewById(R.id.text1);
		checkBox = (CheckBox) view.findViewById(R.id.check);
		subtitle = (TextView) view.findViewById(R.id.text2);
		price = (TextView) view.findViewById(R.id.text3);
		count = (TextView) view.findViewById(R.id.text4);
		extraPanel = (LinearLayout) view.findViewById(R.id.panel1);
		label1 = (TextView) view.findViewById(R.id.label1);
		label2 = (TextView) view.findViewById(R.id.label2);
		label3 = (TextView) view.findViewById(R.id.label3);
		label4 = (TextView) view.findViewById(R.id.label4);
		label5 = (TextView) view.findViewById(R.id.label5);
	}
}
