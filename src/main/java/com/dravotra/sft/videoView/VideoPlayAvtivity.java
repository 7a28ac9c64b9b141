/*
 * A full-screen video player activity that plays the URL given in the "video_url" extra. The
 * separate listener classes reach back into its package-private fields (binding, handler,
 * hideControlsTask, the touch state and the screen sizes), so onCreate must set these before any
 * of them run. The controls hide 5 seconds after being shown, through hideControlsTask on the
 * handler. Drags change brightness, volume or position, scaled by the screen size, and onPause
 * restores the brightness read at creation.
 */
package com.dravotra.sft.videoView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.VideoPlayerHolder;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.Locale;

public class VideoPlayAvtivity extends Activity implements View.OnClickListener {

	/** The Constant TAG. */
	static final String TAG = VideoPlayAvtivity.class.getSimpleName();

	/** The audio manager. */
	private AudioManager audioManager;

	/** The binding. */
	VideoPlayerHolder binding;

	/** The screen width. */
	float screenWidth;

	/** The screen height. */
	private float screenHeight;

	/** The video url. */
	private String videoUrl = "";

	/** The context. */
	private Context context;

	/** The volume toast. */
	private VolumeToast volumeToast;

	/** The original brightness. */
	private int originalBrightness;

	/** The touch down x. */
	float touchDownX;

	/** The touch down y. */
	float touchDownY;

	/** The down x. */
	int downX;

	/** The down y. */
	int downY;

	/** The touch slop in pixels. */
	int touchSlop;

	/** The position to seek to once the video is prepared. */
	int seekPosition;

	/** The seek bar listener. */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekListener(this);

	/**
	 * Format time.
	 *
	 * @param milliseconds the milliseconds
	 * @return the string
	 */
	@SuppressLint("SimpleDateFormat")
	String formatTime(long milliseconds) {
		// For example, 125000 ms gives "02:05". Minutes are not folded into hours, so 3725000 ms
		// gives "62:05".
		long totalSeconds = milliseconds / 1000;
		return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
	}

	/** The handler. */
	@SuppressLint("HandlerLeak")
	Handler handler = new MessageHandler(this);

	/** The hide controls task. */
	Runnable hideControlsTask = new ControlsTask(this);

	/** The tap enabled. */
	boolean tapEnabled = true;

	/** The touch listener. */
	private View.OnTouchListener touchListener = new TouchListener(this);

	/**
	 * Seek forward.
	 *
	 * @param x the x
	 */
	final void seekForward(float x) {
		// The drag distance as a share of the screen width is scaled by the duration: with width
		// 1080 and a 600000 ms video, a 54 px step moves 30000 ms.
		int pos = binding.videoView.getCurrentPosition() + (int) (x / screenWidth * binding.videoView.getDuration());
		binding.videoView.seekTo(pos);
		// Progress is kept as a percentage, matching the seek bar's 0 to 100 range used by
		// MessageHandler and SeekListener.
		binding.progressSeekBar.setProgress(pos * 100 / binding.videoView.getDuration());
		binding.currentTimeText.setText(formatTime(pos));
	}

	/**
	 * Seek backward.
	 *
	 * @param x the x
	 */
	void seekBackward(float x) {

		// Mirror of seekForward, subtracting the same scaled offset.
		int pos = binding.videoView.getCurrentPosition() - (int) (x / screenWidth * binding.videoView.getDuration());
		binding.videoView.seekTo(pos);
		binding.progressSeekBar.setProgress(pos * 100 / binding.videoView.getDuration());
		binding.currentTimeText.setText(formatTime(pos));
	}

	/**
	 * Toggle controls.
	 */
	final void toggleControls() {
		// The visibility of the bottom controls decides whether both panels slide out or in.
		if (binding.bottomControls.getVisibility() == View.VISIBLE) {
			// hide animations; a pending auto-hide would show them again
			handler.removeCallbacks(hideControlsTask);
			// clearAnimation drops any running animation so the new one takes over.
			binding.bottomControls.clearAnimation();
			Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.fresh_option_leave_from_top);
			// The views become GONE only in the animation-end listeners, so they stay visible
			// while they slide out.
			outAnimation.setAnimationListener(new TopHideListener(this));
			binding.bottomControls.startAnimation(outAnimation);

			binding.centerLayout.clearAnimation();
			outAnimation = AnimationUtils.loadAnimation(this, R.anim.fresh_option_leave_from_bottom);
			outAnimation.setAnimationListener(new BottomHideListener(this));
			binding.centerLayout.startAnimation(outAnimation);

		} else {
			// show animations
			binding.bottomControls.setVisibility(View.VISIBLE);
			// The views are made VISIBLE before the entry animation starts, so the animation can
			// be seen.
			binding.bottomControls.clearAnimation();
			Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.fresh_option_entry_from_top);
			binding.bottomControls.startAnimation(inAnimation);

			binding.centerLayout.setVisibility(View.VISIBLE);
			binding.centerLayout.clearAnimation();
			inAnimation = AnimationUtils.loadAnimation(this, R.anim.fresh_option_entry_from_bottom);
			binding.centerLayout.startAnimation(inAnimation);

			// Removing before posting keeps a single pending hide, so the controls always hide 5
			// seconds after the last show.
			handler.removeCallbacks(hideControlsTask);
			handler.postDelayed(hideControlsTask, 5000);
		}
	}

	// 降低音量
	/**
	 * Decrease volume.
	 *
	 * @param px the px
	 */
	final void decreaseVolume(float px) {

		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A step changes the volume by its share of the screen height times three full ranges.
		// With height 1600 and max 15, a 64 px step gives 1.8, truncated to 1. A step shorter than
		// about 36 px changes nothing.
		int deltaVolume = (int)(px / screenHeight * max * 3);
		int newVolume = currentVolume - deltaVolume;
		if (newVolume < 0) {
			newVolume = 0;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

		// The volume is shown as a percentage of the maximum; for example, 7 of 15 gives 46.
		int percentage = (newVolume * 100) / max;
		volumeToast.showVolume(percentage);
	}

	// 提高音量
	/**
	 * Increase volume.
	 *
	 * @param px the px
	 */
	final void increaseVolume(float px) {

		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int deltaVolume = (int)(px / screenHeight * max * 3);
		int newVolume = currentVolume + deltaVolume;
		if (newVolume > max) {
			newVolume = max;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
		int percentage = ( newVolume * 100) / max;
		volumeToast.showVolume(percentage);
	}

	// 调低屏幕亮度
	/**
	 * Decrease brightness.
	 *
	 * @param px the px
	 */
	final void decreaseBrightness(float px) {

		int current = BrightnessUtil.getBrightness(this);
		// Same scaling over a 0 to 255 range: 64 px on a 1600 px height gives 30.6, truncated to
		// 30.
		int delta = (int)((px / screenHeight) * 255 * 3);
		current -= delta;
		BrightnessUtil.setBrightness(this, current);
	}

	// 调亮屏幕
	/**
	 * Increase brightness.
	 *
	 * @param px the px
	 */
	final void increaseBrightness(float px) {

		// Mirror of decreaseBrightness, adding the scaled amount.
		int brightness = (int) ((px / screenHeight) * 255 * 3);
		int current = BrightnessUtil.getBrightness(this);
		current += brightness;
		BrightnessUtil.setBrightness(this, current);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_icon:
			// The icon is set to show the action the next tap will perform.
			if (binding.videoView.isPlaying()) {
				binding.videoView.pause();
				binding.playIcon.setImageResource(R.drawable.video_btn_play);
			} else {
				binding.videoView.start();
				binding.playIcon.setImageResource(R.drawable.video_btn_pause);
			}
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// screenWidth drives seek scaling and the left/right split, and screenHeight drives volume
		// and brightness scaling. Both are reassigned here from the current orientation, with the
		// two DisplayUtil values swapped in landscape.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenHeight = DisplayUtil.getScreenWidth(this);
			screenWidth = DisplayUtil.getScreenHeight(this);
		} else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			screenWidth = DisplayUtil.getScreenWidth(this);
			screenHeight = DisplayUtil.getScreenHeight(this);
		}
		super.onConfigurationChanged(newConfig);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding is created first because every later step and every listener reads its
		// views.
		binding = new VideoPlayerHolder(this);
		context = this;
		volumeToast = new VolumeToast(this);

		audioManager =(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		screenWidth = DisplayUtil.getScreenWidth(this);
		screenHeight = DisplayUtil.getScreenHeight(this);
		// Touch slop is 18 dp converted to pixels.
		touchSlop = DisplayUtil.dip2px(this, 18.0F);
		// The brightness is read once here so onPause can put it back.
		originalBrightness = BrightnessUtil.getBrightness(this);

		binding.playIcon.setOnClickListener(this);
		binding.progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
		Intent intent = getIntent();
		videoUrl = intent.getStringExtra("video_url");
		// Only URLs that pass the StringUtils.isEmpty check and end in .mp4 or .mp3 are played.
		// Any other URL shows a toast and closes the activity.
		if (!isVideoFile(videoUrl)) {
			Toast.makeText(context, "invalide video url " + videoUrl, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Logger.info(TAG, "onCreate  :: video url = " + videoUrl);
			prepareVideo();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeCallbacksAndMessages(null) clears every pending runnable and message, including
		// the hide task and the progress messages.
		handler.removeMessages(0);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Checks if is video file.
	 *
	 * @param url the url
	 * @return true, if is video file
	 */
	private boolean isVideoFile(String url) {

		return !StringUtils.isEmpty(url) && (url.endsWith(".mp4") || url.endsWith(".mp3"));
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Every time the activity leaves the foreground, the brightness from onCreate is restored.
		BrightnessUtil.setBrightness(this, originalBrightness);
	}

	/**
	 * Prepare video.
	 */
	private void prepareVideo() {

		// The buffering bar stays visible until PreparedListener hides it.
		binding.bufferingBar.setVisibility(View.VISIBLE);
		binding.videoView.setVideoPath(videoUrl);
		binding.videoView.requestFocus();
		// PreparedListener starts playback, seeks to seekPosition, schedules the hide task and
		// starts the progress timer. CompletionListener closes the activity.
		binding.videoView.setOnPreparedListener(new PreparedListener(this));
		binding.videoView.setOnCompletionListener(new CompletionListener(this));
		binding.videoView.setOnTouchListener(touchListener);
	}
}
