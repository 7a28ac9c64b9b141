/*
 * Shares a piece of text to WeChat as a webpage message, either to a friend chat or to the
 * timeline. content and imageUrl come from the launching intent. Each share path checks that
 * WeChat is installed, then either loads imageUrl through BitmapLoader with a callback or decodes
 * the launcher icon, and ends in shareToWx. shareToWx scales the bitmap to a 150x150 thumbnail,
 * encodes it with compressToJpeg and fills the request passed to wxApi.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.image.BitmapLoader;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.d;

import java.io.ByteArrayOutputStream;

public class CommuShareActivity extends BaseActivity {

	private static final String TAG = CommuShareActivity.class.getSimpleName();
	private TextDetailHolder binding;
	private Context context;
	private String imageUrl = "";
	/**
	 * Created in onCreate; every share path calls into it, so none may run before onCreate.
	 */
	private b wxApi;
	String content = "";

	private String appendTimestamp(String prefix) {
		// Yields a value that changes per call: prefix "text" gives "text" followed by the current
		// millisecond count, and a null prefix gives the count alone.
		return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
	}

	private void bindClicks() {
		binding.footerText.setOnClickListener(new CommuShareFinishClickListener(this));
		binding.firstText.setOnClickListener(new CommuShareSubmitClickListener(this));
		binding.secondText.setOnClickListener(new CommuShareCopyClickListener(this));
	}

	final void shareToWx(Bitmap bmp, String text, boolean isToTimeline) {
		Logger.info(TAG, "shareToWx :: text = " + text + " toWxGroup = " + isToTimeline);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dravotra.sft.fresh";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "分享一个好玩的app:";
		msg.description = text;
		Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		// The source bitmap is recycled right after scaling, so callers must not use bmp after
		// this call.
		bmp.recycle();
		// The thumbnail is already square, so compressToJpeg keeps all of it and then recycles it.
		msg.thumbData = compressToJpeg(thumb, true);

		d req = new d();
		req.a = appendTimestamp("text");
		req.b = msg;
		// isToTimeline becomes 1 for the timeline and 0 for a friend chat.
		req.c_3 = isToTimeline ? 1 : 0;

		wxApi.a(req);
	}

	final void shareToFriend() {
		if (!AppConfig.isWeChatInstalled(context)) {
			Toast.makeText(context, getString(R.string.share_wechat_not_install), Toast.LENGTH_SHORT).show();
		} else {
			// With an image URL the share continues asynchronously in CommuShareBitmapCallback
			// once the bitmap loads; without one the launcher icon is used at once.
			if (!StringUtils.isEmpty(imageUrl)) {
				BitmapLoader.getInstance(context)
						.load(imageUrl,
								new CommuShareBitmapCallback(this));
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				shareToWx(bmp, content, false);
			}
		}
	}

	final void shareToTimeline() {
		if (!AppConfig.isWeChatInstalled(context)) {
			Toast.makeText(context, getString(R.string.share_wechat_not_install), Toast.LENGTH_SHORT).show();
		} else if (wxApi.a() >= 553779201) {
			if (!StringUtils.isEmpty(imageUrl)) {
				BitmapLoader.getInstance(context).load(imageUrl,
						new CommuShareBitmapListener(this));
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				shareToWx(bmp, content, true);
			}
		} else {
			Toast.makeText(context, "当前版本不支持", Toast.LENGTH_SHORT).show();
		}
	}

	public byte[] compressToJpeg(Bitmap bitmap, boolean isRecycleBitmap) {
		final int width;
		final int height;
		// Crops to a square whose side is the shorter dimension, taken from the top-left corner: a
		// 200x300 bitmap gives a 200x200 result covering its top rows.
		if (bitmap.getHeight() > bitmap.getWidth()) {
			width = bitmap.getWidth();
			height = bitmap.getWidth();
		} else {
			width = bitmap.getHeight();
			height = bitmap.getHeight();
		}

		// RGB_565 drops the alpha channel, which JPEG cannot store anyway, and uses half the
		// memory of ARGB_8888.
		final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(result);

		canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
		if (isRecycleBitmap) {
			bitmap.recycle();
		}

		final ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		// Encodes at the highest JPEG quality.
		int options = 100;
		result.compress(Bitmap.CompressFormat.JPEG, options, localByteArrayOutputStream);
		result.recycle();
		final byte[] bytes = localByteArrayOutputStream.toByteArray();
		try {
			localByteArrayOutputStream.close();
		} catch (Exception e) {
			// closing an in-memory stream has no effect
		}
		return bytes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new TextDetailHolder(this);
		context = this;

		// Either extra may be absent, leaving the field null instead of its empty-string default.
		content = getIntent().getStringExtra("content");
		imageUrl = getIntent().getStringExtra("imageUrl");
		wxApi = com.tencent.mm.sdk.openapi.e.a(context, "YOUR_WECHAT_APP_ID", false);
		wxApi.a("YOUR_WECHAT_APP_ID");

		bindClicks();
	}
}
