/*
 * Composes either a group topic or a private message on one form, chosen by the "send_pm" extra
 * that onCreate reads. onCreate needs a stored member and otherwise sends the visitor to the login
 * screen and finishes. setupViews then hides the photo, place and group widgets for a message, or
 * wires them for a topic. Several requests share this activity as VoListener, and
 * onRequestFinished tells them apart by response type: the place fills the label, the joined
 * groups fill the grid, and a sent message closes the screen. A topic is posted by
 * TopicUploadTask, whose reply text dealWithResult interprets; a running task is cancelled in
 * onDestroy.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.CurrentLocationRequest;
import com.dravotra.sft.fresh.http.GetNodesRequest;
import com.dravotra.sft.fresh.http.GetNodesResponse;
import com.dravotra.sft.fresh.http.LocationResponse;
import com.dravotra.sft.fresh.http.PrivateMessageSendRequest;
import com.dravotra.sft.fresh.http.PrivateMessageSendResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.GroupIconAdapter;
import com.dravotra.sft.fresh.view.adapter.ImageStripAdapter;
import com.dravotra.sft.fresh.view.adapter.ImageStripListener;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a topic in a group (extra "group", else chosen from the member's groups) with text,
 * photos and the current place, posted as multipart by TopicUploadTask; or, with the extra
 * "send_pm", a private message to "receiver_id".
 */
public class TopicCreateActivity extends BaseActivity implements ImageStripListener, VoListener {

	static final String TAG33 = TopicCreateActivity.class.getSimpleName();

	/** The longer side of a photo is scaled down to this before upload. */
	private static final int MAX_IMAGE_SIDE = 1280;

	Context context;
	TopicCreateHolder binding;
	Group group;
	boolean sendPm;
	/**
	 * The place text shown with the topic; null or empty means that no place was fetched.
	 */
	String label;
	/**
	 * The same list object is handed to imageAdapter, so a change here followed by
	 * notifyDataSetChanged redraws the image strip.
	 */
	List<Uri> selectedImages = new ArrayList<Uri>();
	GroupIconAdapter groupListAdapter;
	private String receiverId;
	private Member member;
	private ImageStripAdapter imageAdapter;
	/**
	 * Only the latest task is kept, which lets onDestroy cancel an upload that is still running.
	 */
	private TopicUploadTask uploadTask;

	private void setupViews() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new FinishClickListener(this));
		binding.submitButton.setOnClickListener(new TopicSubmitClickListener(this));
		// A private message has no photos, place or group, so those widgets are hidden and their
		// adapters are never made; imageAdapter and groupListAdapter stay null in this mode.
		if (sendPm) {
			binding.titleText.setText(R.string.fresh_title_activity_create_pm);
			binding.contentInput.setHint(R.string.fresh_commu_create_private_msg_hint);
			binding.imageGrid.setVisibility(View.GONE);
			binding.locationText.setVisibility(View.GONE);
			binding.groupName.setVisibility(View.GONE);
			binding.groupGrid.setVisibility(View.GONE);
			return;
		}
		binding.titleText.setText(R.string.fresh_title_activity_create_topic);
		binding.contentInput.setHint(R.string.fresh_commu_create_topic_content_hint);
		imageAdapter = new ImageStripAdapter(context, selectedImages, this);
		binding.imageGrid.setAdapter(imageAdapter);
		binding.locationText.setOnClickListener(new TopicPublishClickListener(this));
		// The place text starts as the prompt and changes once fetchLabel's response arrives.
		setLabel(null);
		// The grid starts empty, and loadGroups fills it when its response arrives.
		groupListAdapter = new GroupIconAdapter(context, new ArrayList());
		binding.groupGrid.setAdapter(groupListAdapter);
		binding.groupGrid.setOnItemClickListener(new TopicCreateItemClickListener(this));
		// setGroup also runs for null, so the group line shows its prompt text until a group is
		// picked.
		setGroup(group);
		// A group passed in the extra is fixed, so the grid is hidden; otherwise the member's
		// joined groups are fetched to pick from.
		if (group == null) {
			loadGroups();
		} else {
			binding.groupGrid.setVisibility(View.GONE);
		}
	}

	/**
	 * The groups the member has joined, to choose the topic's group from.
	 */
	private void loadGroups() {
		GetNodesRequest request = new GetNodesRequest();
		// The "joins" filter with member_id asks for this member's groups; member is non-null here
		// because onCreate returns before setupViews when it is null.
		request.getParams().put("filter", "joins");
		request.getParams().put("member_id", member.getId());
		RequestSender.send(context, request, this);
	}

	final void setGroup(Group group) {
		this.group = group;
		binding.groupName.setText(group == null ? getString(R.string.fresh_commu_create_topic_group)
				: getString(R.string.fresh_commu_topic_from_group, group.getName()));
	}

	/**
	 * The place shown with the topic; null shows the button that asks for it.
	 */
	final void setLabel(String label) {
		this.label = label;
		// Any label that StringUtils counts as empty shows the prompt text instead.
		binding.locationText.setText(StringUtils.isEmpty(label) ? getString(R.string.fresh_commu_create_topic_location) : label);
	}

	final void fetchLabel() {
		// This interim text is replaced by setLabel when the LocationResponse arrives, whether it
		// succeeds or fails.
		binding.locationText.setText(R.string.fresh_commu_create_topic_location_getting);
		RequestSender.send(context, new CurrentLocationRequest(), this);
	}

	/**
	 * The text, or null after telling the member that it is empty.
	 */
	private String readContent() {
		// The text is trimmed, so input made only of spaces counts as empty.
		String content = binding.contentInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(context, R.string.fresh_commu_create_topic_null, Toast.LENGTH_SHORT).show();
			// The submit button is made clickable again, so the member can correct the text and
			// send once more.
			binding.submitButton.setClickable(true);
			return null;
		}
		return content;
	}

	final void createTopic() {
		String content = readContent();
		if (content == null) {
			return;
		}
		// group is null until it comes from the extra or from the grid, and a topic cannot be
		// posted without one.
		if (group == null) {
			Toast.makeText(context, R.string.fresh_commu_create_topic_group, Toast.LENGTH_SHORT).show();
			binding.submitButton.setClickable(true);
			return;
		}
		binding.progressView.setVisibility(View.VISIBLE);
		// Each submit makes a new task, and the field keeps only this latest one for cancelling.
		uploadTask = new TopicUploadTask(this, content, member);
		uploadTask.execute();
	}

	final void sendPrivateMessage() {
		String content = readContent();
		if (content == null) {
			return;
		}
		binding.progressView.setVisibility(View.VISIBLE);
		// Unlike a topic, a message goes through RequestSender, and onRequestFinished hides the
		// progress bar for either outcome.
		PrivateMessageSendRequest request = new PrivateMessageSendRequest(context);
		request.setBody(content);
		request.setReceiverId(receiverId);
		request.setMemberId(member.getId());
		request.setPassword(member.getPassword());
		RequestSender.send(context, request, this);
	}

	/**
	 * Keep-alive is off for the upload: a reused connection may already be closed by the server.
	 */
	final void applyHttpSettings() {
		// This sets a process-wide system property, so it applies to every later HTTP connection
		// in the app, not only the upload.
		System.setProperty("http.keepAlive", "false");
	}

	/**
	 * The photo as a JPEG whose longer side is at most MAX_IMAGE_SIDE; throws when it is no image.
	 */
	final InputStream getConvertedInputStream(File file) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only reads the size, because with inJustDecodeBounds no bitmap is
		// allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		// The sample grows in powers of two: a 4000×3000 photo gives 4000 at 1, 2000 at 2 and 1000
		// at 4, so the sample is 4 and the decoded width is about 1000. A size that cannot be read
		// never passes the limit, so the loop stops at once.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
			sample *= 2;
		}
		// A fresh Options object clears inJustDecodeBounds, so the second decode returns pixels,
		// shrunk by the chosen sample.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		if (bitmap == null) {
			throw new IOException("not an image: " + file);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The bitmap is compressed to JPEG at quality 85 and recycled once its bytes are in
		// memory; the returned stream reads from that byte copy.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		bitmap.recycle();
		return new ByteArrayInputStream(out.toByteArray());
	}

	/**
	 * Resolves a content Uri to a file path from the "_data" column of the first row.
	 */
	final String getPathFromUri(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
		} finally {
			cursor.close();
		}
	}

	/**
	 * The stream's text as UTF-8, or null for no stream or a failed read.
	 */
	final String readStreamToString(InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// The loop stops at the first read that returns 0 or -1.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			// The bytes are decoded as UTF-8 only after the whole stream is read, so a multi-byte
			// character split across two reads stays intact.
			return out.toString("utf-8");
		} catch (IOException e) {
			Logger.info(TAG33, "readStreamToString :: " + e.getMessage());
			return null;
		} finally {
			try {
				// The stream is closed on every path, and a failure to close is only logged.
				in.close();
			} catch (IOException e) {
				Logger.info(TAG33, "readStreamToString :: " + e.getMessage());
			}
		}
	}

	/**
	 * The server answers a new topic with its JSON, and a refusal with {"error": ...}.
	 */
	final void dealWithResult(String result) {
		Logger.info(TAG33, "dealWithResult :: result = " + result);
		// A result equal to "cancle" ends here, without any toast.
		if ("cancle".equals(result)) {
			return;
		}
		String error = null;
		try {
			JSONObject json = new JSONObject(result);
			// Any JSON object without an "error" key counts as success: the success toast shows
			// and the screen finishes.
			if (!json.has("error")) {
				Toast.makeText(context, R.string.fresh_commu_create_topic_success, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			error = json.optString("error");
		} catch (Exception e) {
			Logger.info(TAG33, "dealWithResult :: " + e.getMessage());
		}
		// A non-empty "error" value from the server is shown as it is; an empty one falls back to
		// the generic failure text.
		Toast.makeText(context, StringUtils.isEmpty(error) ? getString(R.string.fresh_commu_create_topic_failure) : error,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG33, "onRequestFinished :: response = " + response);
		if (response instanceof LocationResponse) {
			String area = ((LocationResponse) response).getArea();
			// A failed request or a blank area shows a toast and then puts the prompt text back.
			if (response.getResultType() != ResultType.SUCCESS || StringUtils.isEmpty(area)) {
				Toast.makeText(context, R.string.fresh_commu_create_topic_location_unknown, Toast.LENGTH_SHORT).show();
				area = null;
			}
			setLabel(area);
		} else if (response instanceof GetNodesResponse) {
			// A failed group load leaves the grid as it was, without any message.
			if (response.getResultType() == ResultType.SUCCESS && ((GetNodesResponse) response).getNodes() != null) {
				groupListAdapter.setGroups(((GetNodesResponse) response).getNodes());
				groupListAdapter.notifyDataSetChanged();
			}
		} else if (response instanceof PrivateMessageSendResponse) {
			// The progress bar and the submit button are restored before the outcome is checked,
			// so both paths leave the form usable.
			binding.progressView.setVisibility(View.GONE);
			binding.submitButton.setClickable(true);
			if (response.getResultType() == ResultType.SUCCESS && ((PrivateMessageSendResponse) response).getPrivateMessage() != null) {
				Toast.makeText(context, R.string.fresh_commu_create_pm_success, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(context, R.string.fresh_commu_mine_notes_send_failure, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onAddClicked() {
		Intent intent = new Intent(context, ImageSelectActivity.class);
		// Request code 7 must match the case handled in onActivityResult.
		startActivityForResult(intent, 7);
		// The picker slides in from the bottom while this screen holds still.
		overridePendingTransition(R.anim.fresh_bottom_in, R.anim.fresh_hold);
	}

	@Override
	public void onItemClicked(int position) {
		// Positions at or beyond the list size are ignored, so only a picked image can be removed.
		if (position < selectedImages.size()) {
			selectedImages.remove(position);
			imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each return adds one image, and its Uri is stored as it was given.
		if (requestCode == 7 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			selectedImages.add(data.getData());
			imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new TopicCreateHolder(this);
		context = this;
		sendPm = getIntent().getBooleanExtra("send_pm", false);
		receiverId = getIntent().getStringExtra("receiver_id");
		group = (Group) getIntent().getSerializableExtra("group");
		// The member is read once here and used by every request this screen sends.
		member = AppConfig.getInstance().getMember(context);
		if (member == null) {
			Toast.makeText(context, R.string.fresh_commu_create_topic_register, Toast.LENGTH_SHORT).show();
			ActivityNavigator.startActivityByClass(context, UserLoginActivity.class);
			// The activity finishes and returns before setupViews, so no widget is wired and no
			// request is sent for a visitor.
			ActivityNavigator.finishActivity(this);
			return;
		}
		setupViews();
	}

	@Override
	protected void onDestroy() {
		// The field is null when no topic was submitted; otherwise the latest upload is cancelled
		// before the screen goes away.
		if (uploadTask != null) {
			uploadTask.cancel(true);
		}
		super.onDestroy();
	}
}
