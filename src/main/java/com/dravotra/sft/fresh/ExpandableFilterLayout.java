/*
 * Binds the filter screen: inflates expandable_filter_layout as the activity's content, then looks
 * up an expandable list plus a low/high pair of EditTexts with labels, leaving adapters, input
 * parsing and listeners to the caller.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ExpandableFilterLayout {

	public RelativeLayout root;
	public ExpandableListView expandableList;
	public LinearLayout filterLayout;
	public TextView filterTitle;
	public EditText minField;
	public TextView minLabel;
	public EditText maxField;
	public TextView maxLabel;
	public TextView submitText;

	public ExpandableFilterLayout(Activity activity) {
		activity.setContentView(R.layout.expandable_filter_layout);

		// root comes from layout_filter_price and submitText from tv_filter_clear; the ids, not
		// the field names, decide which views these are.
		root = (RelativeLayout) activity.findViewById(R.id.layout_filter_price);
		expandableList = (ExpandableListView) activity.findViewById(R.id.elv_filter);
		filterLayout = (LinearLayout) activity.findViewById(R.id.layout_inner);
		filterTitle = (TextView) activity.findViewById(R.id.tv_filter_title);
		minField = (EditText) activity.findViewById(R.id.edt_price_low);
		minLabel = (TextView) activity.findViewById(R.id.tv_price_low);
		maxField = (EditText) activity.findViewById(R.id.edt_price_high);
		maxLabel = (TextView) activity.findViewById(R.id.tv_price_high);
		submitText = (TextView) activity.findViewById(R.id.tv_filter_clear);
	}
}
