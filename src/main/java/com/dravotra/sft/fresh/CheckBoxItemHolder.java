/*
 * Holds the label text and checkbox of one inflated item, looked up by id once when the holder is
 * built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class CheckBoxItemHolder {
	public TextView text;
	public CheckBox checkBox;
	
	public CheckBoxItemHolder(View view){
		text = (TextView) view.findViewById(R.id.text);
		checkBox = (CheckBox) view.findViewById(R.id.checkbox);
	}
}
