/*
 * Pairs a row's check box with its label text, both found inside the given item view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class CheckableItemHolder {

	public CheckBox checkBox;
	public TextView titleText;

	/**
	 * Both ids must exist in itemView's layout, or the matching field stays null.
	 */
	public CheckableItemHolder(View itemView) {
		checkBox = (CheckBox) itemView.findViewById(R.id.list_selectionitem_checkbox);
		titleText = (TextView) itemView.findViewById(R.id.list_checkitem_text);
	}
}
