/*
 * Sets a layout of three text views as the activity's content and keeps them in firstLabel,
 * secondLabel and thirdLabel, matched to the first, second and third text view ids.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.TextView;

public class ThreeTextHolder {
	public TextView firstLabel;
	public TextView secondLabel;
	public TextView thirdLabel;
	
	public ThreeTextHolder(Activity activity){
		activity.setContentView(R.layout.activity_three_text);
		this.firstLabel = (TextView) activity.findViewById(R.id.first_text_view);
		this.secondLabel = (TextView) activity.findViewById(R.id.second_text_view);
		this.thirdLabel = (TextView) activity.findViewById(R.id.third_text_view);
	}
}
