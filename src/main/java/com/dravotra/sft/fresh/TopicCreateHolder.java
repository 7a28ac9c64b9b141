/*
 * Inflates the topic form into the given activity and finds its widgets, keeping them in public
 * fields that TopicCreateActivity reads and changes. TopicCreateActivity builds it at the start of
 * onCreate, before it reads any field.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

/**
 * Binds fresh_activity_topic_create: the title bar with its send button, the text, the picked
 * images, the location, the group and the grid of groups to choose from.
 */
public class TopicCreateHolder {
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public TextView submitButton;
	public EditText contentInput;
	public GridView imageGrid;
	public TextView locationText;
	public TextView groupName;
	public GridView groupGrid;
	public ProgressBar progressView;

	public TopicCreateHolder(Activity activity) {
		// setContentView must come first, because findViewById on the activity only sees the
		// content that is already set.
		activity.setContentView(R.layout.fresh_activity_topic_create);
		backButton = (ImageButton) activity.findViewById(R.id.back);
		// The cast needs a MarqueeTextView under title_bar_text in this layout, or it throws
		// ClassCastException.
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		// The send button is a TextView in the title bar's right slot; TopicCreateActivity makes
		// it clickable again after a refused or finished send.
		submitButton = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		contentInput = (EditText) activity.findViewById(R.id.topic_create_content);
		imageGrid = (GridView) activity.findViewById(R.id.topic_create_images);
		locationText = (TextView) activity.findViewById(R.id.topic_create_location);
		groupName = (TextView) activity.findViewById(R.id.topic_create_group_name);
		groupGrid = (GridView) activity.findViewById(R.id.topic_create_group_grid);
		progressView = (ProgressBar) activity.findViewById(R.id.topic_create_progress);
	}
}
