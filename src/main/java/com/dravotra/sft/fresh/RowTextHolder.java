/*
 * Holds a message row's container and text, found by id, and the container id is the one
 * ProgressItemHolder reads.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RowTextHolder {
	public RelativeLayout container;
	public TextView text;
	
	public RowTextHolder(View view){
		container = (RelativeLayout) view.findViewById(R.id.loading_container);
		text = (TextView) view.findViewById(R.id.message_text);
	}
}
