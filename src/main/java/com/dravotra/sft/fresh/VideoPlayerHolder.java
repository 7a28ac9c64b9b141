/*
 * Sets an activity's content to the video player layout and keeps the video surface, the top and
 * bottom control bars, a center area with a play icon, current and total time texts, a seek bar
 * and a buffering bar.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravotra.sft.videoView.FullScreenVideoView;

public class VideoPlayerHolder {

	public FullScreenVideoView videoView;
	public RelativeLayout topControls;
	public RelativeLayout bottomControls;
	public RelativeLayout centerLayout;
	public ImageView playIcon;
	public TextView currentTimeText;
	public TextView totalTimeText;
	/**
	 * progressSeekBar is the SeekBar under id progress_bar, while bufferingBar is a separate
	 * ProgressBar, so playback position and buffering are shown by different widgets.
	 */
	public SeekBar progressSeekBar;
	public ProgressBar bufferingBar;

	public VideoPlayerHolder(Activity activity) {
		// This runs before the lookups. FullScreenVideoView is the project's own class, and the
		// layout must declare it for video_surface.
		activity.setContentView(R.layout.activity_videoplayer);
		videoView = (FullScreenVideoView) activity
				.findViewById(R.id.video_surface);
		topControls = (RelativeLayout) activity
				.findViewById(R.id.top_controls);
		bottomControls = (RelativeLayout) activity
				.findViewById(R.id.bottom_controls);
		centerLayout = (RelativeLayout) activity
				.findViewById(R.id.center_layout);
		playIcon = (ImageView) activity
				.findViewById(R.id.play_icon);
		currentTimeText = (TextView) activity
				.findViewById(R.id.current_time);
		totalTimeText = (TextView) activity
				.findViewById(R.id.total_time);
		progressSeekBar = (SeekBar) activity
				.findViewById(R.id.progress_bar);
		bufferingBar = (ProgressBar) activity
				.findViewById(R.id.buffering_bar);
	}
}
