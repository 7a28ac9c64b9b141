/*
 * Holds a loading row's container, message text and progress bar, found by id once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProgressItemHolder {
	public RelativeLayout container;
	public TextView text;
	public ProgressBar progressBar;
	
	public ProgressItemHolder(View view){
		// RowTextHolder also reads the loading_container id.
		container = (RelativeLayout) view.findViewById(R.id.loading_container);
		text = (TextView) view.findViewById(R.id.loading_text);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
	}
}
