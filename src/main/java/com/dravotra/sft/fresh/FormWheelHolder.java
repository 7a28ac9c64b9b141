/*
 * Inflates the form layout into the given activity and keeps typed references to its views. These
 * are a title bar, text fields for name, phone, address and zip, an area control, and three wheel
 * pickers. Calling the constructor replaces the activity's whole content view, so one activity
 * should build one holder at a time. After that, code reads the public fields instead of looking
 * views up again.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.sft.view.widget.wheel.WheelView;

public class FormWheelHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public ScrollView scrollView;
	public EditText nameEdit;
	public EditText phoneEdit;
	public EditText addressEdit;
	public EditText zipEdit;
	/**
	 * A plain View, so no cast applies and any widget type in the layout fits.
	 */
	public View areaButton;
	public LinearLayout fieldsLayout;
	public View dividerView;
	public TextView sectionTitle;
	public LinearLayout wheelLayout;
	/**
	 * The year, month and day wheels sit inside wheelLayout; this holder only finds them and sets
	 * no adapters or ranges on them.
	 */
	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	
	public FormWheelHolder(Activity activity){
		// Must run before the lookups below, which search the view tree this call installs; a cast
		// throws ClassCastException if the layout uses another widget class for an id.
		activity.setContentView(R.layout.activity_form_wheel);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.scrollView = (ScrollView) activity.findViewById(R.id.form_wheel_scroll_view);
		this.nameEdit = (EditText) activity.findViewById(R.id.name_edit);
		this.phoneEdit = (EditText) activity.findViewById(R.id.phone_edit);
		this.addressEdit = (EditText) activity.findViewById(R.id.address_edit);
		this.zipEdit = (EditText) activity.findViewById(R.id.zip_edit);
		this.areaButton = activity.findViewById(R.id.area_button);
		this.fieldsLayout = (LinearLayout) activity.findViewById(R.id.form_fields_layout);
		this.dividerView = activity.findViewById(R.id.form_wheel_divider);
		this.sectionTitle = (TextView) activity.findViewById(R.id.form_wheel_section_title);
		this.wheelLayout = (LinearLayout) activity.findViewById(R.id.wheel_layout);
		this.yearWheel = (WheelView) activity.findViewById(R.id.year_wheel);
		this.monthWheel = (WheelView) activity.findViewById(R.id.month_wheel);
		this.dayWheel = (WheelView) activity.findViewById(R.id.day_wheel);
	}
}
