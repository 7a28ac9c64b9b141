/*
 * Posts a new topic with its images as one multipart/form-data POST to /nodes/{groupId}/topics.
 * The request runs in doInBackground. Each selected image becomes a file part, followed by text
 * parts for member id, password, device id, body and nickname, and a final sign part. The sign is
 * computed by RequestSigner from the method, the path and name=value pairs gathered in write
 * order. Completion and cancellation both go through showResult on the activity.
 */
package com.dravotra.sft.fresh;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.NumberUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传话题的异步任务
 */
class TopicUploadTask extends AsyncTask<String, Void, String> {

	/**
	 * The activity supplies context, the target group, the selected image URIs and the helpers for
	 * paths, image conversion, HTTP settings and stream reading.
	 */
	final TopicCreateActivity activity;
	private String content;
	private Member member;

	TopicUploadTask(TopicCreateActivity activity, String content, Member member) {
		this.activity = activity;
		this.content = content;
		this.member = member;
	}

	/**
	 * Returns one of three things: the response body, the error stream text if any step throws, or
	 * the marker "cancle" when cancellation is seen at one of three checkpoints.
	 */
	protected String uploadImages(String... params) {
		HttpURLConnection connection = null;
		DataOutputStream outputStream = null;
		String urlString = null;

		// %1$s is filled with 13 random digits for each image, so every image part gets its own
		// array key.
		String attachmentName = "topic_images_attributes[%1$s][image]";
		String crlf = "\r\n";
		String twoHyphens = "--";
		// The boundary is 20 hyphens followed by the current time in milliseconds. It must match
		// the value declared in the Content-Type header.
		String boundary = "--------------------" + Long.toString(System.currentTimeMillis());

		InputStream resultIs = null;
		String result = null;

		// Collects name=value pairs in the order their fields are written: image names, group id,
		// member id, password, device id, body, nickname. Signing uses this list.
		List<String> keyValueList = new ArrayList<String>();

		Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: member = " + this.member + " content = " + this.content);
		String deviceId = DeviceUtils.getIMEI(activity.context);
		// The same path string goes into the URL and into the signature, so the two stay
		// consistent.
		String uri = String.format("/nodes/%1$s/topics", this.activity.group.getId());
		urlString = com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://api.shop.example/v2") + uri;

		try {
			activity.applyHttpSettings();

			URL url = new URL(urlString);
			connection = (HttpURLConnection) url.openConnection();
			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: open connection  url = " + urlString);

			// 30-second connect and read timeouts apply. Output must be enabled for the multipart
			// body to be written.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			connection.setRequestMethod("POST");
			connection.setRequestProperty("APIKey", DeviceUtils.getMetaData(activity.context, "aihuo_api_key"));
			connection.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			outputStream = new DataOutputStream(connection.getOutputStream());
			for (Uri image : activity.selectedImages) {
				File imageFile;
				if (image.toString().contains("file://"))
					imageFile = new File(image.toString().replace("file://", ""));
				else {
					imageFile = new File(activity.getPathFromUri(image));
				}
				InputStream imageInputStream;
				try {
					// If conversion throws, the raw file is streamed instead.
					imageInputStream = activity.getConvertedInputStream(imageFile);
				} catch (Exception e) {
					Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: getConvertedInputStream :: Exception = " + e.getMessage());
					imageInputStream = new FileInputStream(imageFile);
				}

				// Cancellation is checked before each image part is written. Returning here still
				// runs the finally block, which disconnects.
				if (isCancelled()) {
					Logger.info(TopicCreateActivity.TAG33, "UploadTask :: doInBackground :: isCancelled = true");
					return "cancle";
				}
				// The file name is the last path segment. For example, "/sdcard/a/b.jpg" gives
				// "b.jpg", which is used both as the part filename and in the signing pair.
				String imageName = imageFile.getAbsolutePath().split("/")[(imageFile.getAbsolutePath().split("/").length - 1)];

				outputStream.writeBytes(twoHyphens + boundary + crlf);
				outputStream.writeBytes("Content-Disposition: form-data; name=\"" + String.format(attachmentName, NumberUtils.generateRandomDigits(13)) + "\"; filename=\"" + imageName + "\"" + crlf);
				outputStream.writeBytes("Content-Type: image/jpeg" + crlf);
				outputStream.writeBytes("Content-Transfer-Encoding: binary" + crlf);
				outputStream.writeBytes(crlf);
				outputStream.flush();
				keyValueList.add("image=" + imageName);
				Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: image_namge= " + imageName + " file = " + imageFile.getAbsolutePath());

				// The chunk size is recomputed on each pass from available(), capped at 65536
				// bytes. Copying stops when a read returns 0 or -1.
				int i = Math.min(imageInputStream.available(), 65536);
				byte[] buffer = new byte[i];

				int bytesRead = imageInputStream.read(buffer, 0, i);
				while (bytesRead > 0) {
					outputStream.write(buffer, 0, bytesRead);
					i = Math.min(imageInputStream.available(), 65536);
					bytesRead = imageInputStream.read(buffer, 0, i);
					outputStream.flush();
				}
				// A CRLF ends the image bytes before the next boundary line.
				outputStream.writeBytes(crlf);
				outputStream.flush();
				imageInputStream.close();
			}

			if (isCancelled()) {
				Logger.info(TopicCreateActivity.TAG33, "UploadTask :: doInBackground :: isCancelled = true");
				return "cancle";
			}

			// The group id is only added to the signing pairs. No form part carries it, and the
			// server sees it through the URL path.
			keyValueList.add("id=" + this.activity.group.getId());

			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"member[id]\"" + crlf);
			outputStream.writeBytes(crlf);
			// writeBytes keeps only the low 8 bits of each char, so the member id, password,
			// device id and sign must be ASCII. The body and nickname are written as UTF-8 bytes
			// instead.
			outputStream.writeBytes(this.member.getId());
			outputStream.writeBytes(crlf);
			outputStream.flush();

			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: write date member_id = " + this.member.getId());
			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"member[password]\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.writeBytes(member.getPassword());
			outputStream.writeBytes(crlf);
			outputStream.flush();

			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: write date password");
			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"device_id\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.writeBytes(deviceId);
			outputStream.writeBytes(crlf);
			outputStream.flush();
			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: write date device_id = " + deviceId);
			
			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"body\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.write(content.getBytes("utf-8"));
			outputStream.writeBytes(crlf);
			outputStream.flush();

			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"nickname\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.write(member.getNickname().getBytes("utf-8"));
			outputStream.writeBytes(crlf);
			outputStream.flush();
			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: write date content = " + content);

			// These pairs follow the same order as the parts above. This order is what
			// RequestSigner receives.
			keyValueList.add("id=" + this.member.getId());
			keyValueList.add("password=" + this.member.getPassword());
			keyValueList.add("device_id=" + deviceId);
			keyValueList.add("body=" + content);
			keyValueList.add("nickname=" + this.member.getNickname());

			// The sign covers the method "POST", the path and every pair gathered so far. Any
			// field added to the form without a matching pair here changes what is signed.
			String sign = RequestSigner.sign(activity.context, "POST", uri, keyValueList);

			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\"sign\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.writeBytes(sign);
			outputStream.writeBytes(crlf);

			// The closing boundary carries a trailing "--" after the boundary to end the multipart
			// body.
			outputStream.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
			outputStream.flush();

			Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: write data sign = " + sign);
			// The output is closed before the response is read, so the request body is complete
			// when getResponseCode is called.
			outputStream.close();

			// This is the last cancellation check, made after sending and before the response is
			// read.
			if (isCancelled()) {
				Logger.info(TopicCreateActivity.TAG33, "UploadTask :: doInBackground :: isCancelled = true");
				return "cancle";
			}
			
			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: response code " + connection.getResponseCode());
			resultIs = connection.getInputStream();
			Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: resultIs = " + resultIs);
			
			result = activity.readStreamToString(resultIs);
			Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: result = " + result);

			resultIs.close();
		} catch (Exception e) {
			// On any exception, the result becomes the text of the connection's error stream, and
			// the connection and streams are released.
			result = activity.readStreamToString(connection.getErrorStream());
			Logger.info(TopicCreateActivity.TAG33, " apiUploadImage :: Exception :: error msg =" + result);
			try {
				if (connection != null) {
					connection.disconnect();
				}
				if (resultIs != null) {
					resultIs.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
			Logger.info(TopicCreateActivity.TAG33, "apiUploadImage :: Exception =" + e.getMessage());
			e.printStackTrace();
		} finally {
			// The finally block disconnects and closes the streams on every exit path, including
			// the cancellation returns.
			Logger.info(TopicCreateActivity.TAG33, "apiCreateTopic :: close connection");
			if (connection != null) {
				connection.disconnect();
			}

			try {
				if (resultIs != null) {
					resultIs.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Runs after the work ends: it hides the progress view, makes the submit button clickable
	 * again and hands the result to dealWithResult.
	 */
	protected void showResult(final String result) {
		this.activity.binding.progressView.setVisibility(View.GONE);
		this.activity.binding.submitButton.setClickable(true);
		this.activity.dealWithResult(result);
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String[] params) {
		return uploadImages(params);
	}

	@Override
	protected void onCancelled() {
		Logger.info(TopicCreateActivity.TAG33, "UploadTask :: onCancelled");
		showResult("cancle");
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

}
