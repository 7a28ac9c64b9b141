/*
 * Holds the single TextView found under R.id.textView, looked up once at construction.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class SingleTextViewHolder {
	public SingleTextViewHolder(View view) {
		this.label = (TextView) view.findViewById(R.id.textView);
	}

	public TextView label;
}
