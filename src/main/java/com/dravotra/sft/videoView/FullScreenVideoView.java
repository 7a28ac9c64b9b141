package com.dravotra.sft.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.dravotra.sft.fresh.utils.Logger;

/**
 * A VideoView that also holds the source video's pixel size, set from outside once the media is
 * prepared. Measuring is left to VideoView, so the stored size does not change the layout.
 */
public class FullScreenVideoView extends VideoView {

	/** The Constant TAG. */
	private static final String TAG = FullScreenVideoView.class.getSimpleName();

	/** The video height. */
	private int videoHeight;

	/** The video width. */
	private int videoWidth;


	/**
	 * Instantiates a new full screen video view.
	 *
	 * @param context the context
	 */
	public FullScreenVideoView(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new full screen video view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public FullScreenVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Instantiates a new full screen video view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Gets the video height.
	 *
	 * @return the video height
	 */
	public int getVideoHeight() {
		// Zero until setVideoHeight has been called.
		return videoHeight;
	}

	/**
	 * Gets the video width.
	 *
	 * @return the video width
	 */
	public int getVideoWidth() {
		// Zero until setVideoWidth has been called.
		return videoWidth;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Logs the raw measure specs with the stored video size on every measure pass. The
		// measured size comes unchanged from VideoView.
		Logger.info(TAG, "onMeasure :: widthMeasureSpec = " + widthMeasureSpec
				+ " heightMeasureSpec = " + heightMeasureSpec
				+ " videoWidth = " + videoWidth
				+ " videoHeight = " + videoHeight);
	}

	/**
	 * Sets the video height.
	 *
	 * @param videoHeight the new video height
	 */
	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	/**
	 * Sets the video width.
	 *
	 * @param videoWidth the new video width
	 */
	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}
}
