/*
 * Sets the media-player layout as content and caches the shared title bar, a controls layout, two
 * check boxes and a progress bar. The check boxes are bound by the generic ids
 * media_player_check_box_one and media_player_check_box_two. The progress bar uses the shared
 * progress_bar id, which ListLoadingHolder's layout also uses.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MediaPlayerHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public LinearLayout controlsLayout;
	/**
	 * CheckBox is a CompoundButton, so callers read and set its state with isChecked and
	 * setChecked or listen through setOnCheckedChangeListener.
	 */
	public CheckBox messageNotificationSwitch;
	public CheckBox replyNotificationSwitch;
	public ProgressBar loadingView;
	
	public MediaPlayerHolder(Activity activity){
		// Runs first so every findViewById below resolves in this layout.
		activity.setContentView(R.layout.activity_media_player);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.controlsLayout = (LinearLayout) activity.findViewById(R.id.media_player_controls_layout);
		this.messageNotificationSwitch = (CheckBox) activity.findViewById(R.id.media_player_check_box_one);
		this.replyNotificationSwitch = (CheckBox) activity.findViewById(R.id.media_player_check_box_two);
		this.loadingView = (ProgressBar) activity.findViewById(R.id.progress_bar);
	}
}
