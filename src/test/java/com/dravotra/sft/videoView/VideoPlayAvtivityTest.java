package com.dravotra.sft.videoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** Plays the stub server's video: controls shown and hidden, play/pause, seek by swipe and volume. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayAvtivityTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private VideoPlayAvtivity play() throws Exception {
		String url = net.server.url() + "/video/sample.mp4";
		// As the product page's video button starts it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayAvtivity.class);
		intent.putExtra("video_url", url);
		VideoPlayAvtivity activity = Robolectric.buildActivity(VideoPlayAvtivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf(activity.binding.videoView);
		assertEquals(url, video.getVideoPath());
		// Robolectric's video view decodes nothing: the device's player reports the served file (two seconds) ready.
		video.setDuration(2000);
		video.getOnPreparedListener().onPrepared(new MediaPlayer());
		return activity;
	}

	private static void swipe(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void playsTheServersVideoWithItsControls() throws Exception {
		VideoPlayAvtivity activity = play();
		assertTrue(activity.binding.videoView.isPlaying());
		assertEquals(View.GONE, activity.binding.bufferingBar.getVisibility());
		assertEquals("00:02", activity.binding.totalTimeText.getText().toString());

		activity.binding.playIcon.performClick();
		assertFalse(activity.binding.videoView.isPlaying());
		assertEquals(R.drawable.video_btn_play, shadowOf(activity.binding.playIcon.getDrawable()).getCreatedFromResId());
		activity.binding.playIcon.performClick();
		assertTrue(activity.binding.videoView.isPlaying());
		assertEquals(R.drawable.video_btn_pause, shadowOf(activity.binding.playIcon.getDrawable()).getCreatedFromResId());

		// A tap hides the controls, another shows them.
		swipe(activity.binding.videoView, 10, 10, 10, 10);
		StubServerRule.idle(1000);
		assertEquals(View.GONE, activity.binding.bottomControls.getVisibility());
		// The auto-hide that showing them queued doesn't show them again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, activity.binding.bottomControls.getVisibility());
		swipe(activity.binding.videoView, 10, 10, 10, 10);
		assertEquals(View.VISIBLE, activity.binding.bottomControls.getVisibility());
	}

	@Test
	public void aSidewaysSwipeSeeksAndAnUpwardOneOnTheRightRaisesTheVolume() throws Exception {
		VideoPlayAvtivity activity = play();
		activity.binding.videoView.pause();
		activity.binding.videoView.seekTo(0);
		// Half the screen's width is half the video.
		swipe(activity.binding.videoView, 0, 10, activity.screenWidth / 2, 10);
		assertEquals(1000, activity.binding.videoView.getCurrentPosition());
		assertEquals(50, activity.binding.progressSeekBar.getProgress());
		assertEquals("00:01", activity.binding.currentTimeText.getText().toString());

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		float x = activity.screenWidth * 3 / 4;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// A third of the screen's height spans the whole volume.
		swipe(activity.binding.videoView, x, height * 2 / 3f, x, height / 3f - 1);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
