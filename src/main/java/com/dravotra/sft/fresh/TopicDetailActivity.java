/*
 * Shows one topic and its grouped replies in an expandable list, and lets the user like, favorite
 * or unfavorite, report, share and reply to the topic or to a single reply. onCreate reads the
 * topic and follow flag from the intent, builds the adapter over the shared replies list and calls
 * reloadTopic. When a TopicWithErrorResponse arrives, updateTopic swaps in the topic, resets page
 * to 1 and calls loadReplies, so replies load after the topic. Every request reports back to
 * onRequestFinished, which dispatches on the response type and updates replies, footer state and
 * the adapter. Replies come in pages of 10, and the fields page and replies are shared by loading,
 * appending, sorting and paging.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.callback.BooleanCallback;
import com.dravotra.sft.fresh.http.FollowTopicRequest;
import com.dravotra.sft.fresh.http.FollowTopicResponse;
import com.dravotra.sft.fresh.http.GroupReplyRequest;
import com.dravotra.sft.fresh.http.GroupReplyResponse;
import com.dravotra.sft.fresh.http.LikeTopicRequest;
import com.dravotra.sft.fresh.http.LikeTopicResponse;
import com.dravotra.sft.fresh.http.TopicRepliesRequest;
import com.dravotra.sft.fresh.http.TopicRepliesResponse;
import com.dravotra.sft.fresh.http.TopicReplyRequest;
import com.dravotra.sft.fresh.http.TopicReplyResponse;
import com.dravotra.sft.fresh.http.TopicRequest;
import com.dravotra.sft.fresh.http.TopicResponse;
import com.dravotra.sft.fresh.http.TopicUnfollowRequest;
import com.dravotra.sft.fresh.http.TopicUnfollowResponse;
import com.dravotra.sft.fresh.http.TopicWithErrorResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.TopicDetailAdapter;
import com.dravotra.view.ExpandableOnPullDownListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes list clicks, the sort-order callback (onResult), request results (onRequestFinished) and
 * pull-down refresh and load-more events for the same screen.
 */
public class TopicDetailActivity extends BaseActivity implements OnChildClickListener, OnGroupClickListener, BooleanCallback, VoListener,
		          ExpandableOnPullDownListener {

	/**
	 * Also used as the request tag for topic, replies, follow and unfollow requests, so onStop's
	 * cancelAll(TAG) stops only those. Like requests are tagged with the topic id, and reply sends
	 * get no tag here.
	 */
	final static String TAG = TopicDetailActivity.class.getSimpleName();
	/**
	 * Refilled from the input by validateBeforeSend just before each send.
	 */
	private String replyBody;
	private boolean followed = false;
	/**
	 * True while the reply input bar replaces the bottom bar; onRequestFinished and onBackPressed
	 * use it to restore the bottom bar.
	 */
	private boolean replying = false;
	/**
	 * Set only by validateBeforeSend, so it is non-null only after a send has passed validation;
	 * appendReply attaches it to the locally built group reply.
	 */
	private Member member;
	private TopicDetailAdapter adapter;
	Context context;
	Topic topic;
	/**
	 * The same list instance is handed to the adapter and changed in place by paging, appending
	 * and reversing, so the adapter sees every change after notifyDataSetChanged.
	 */
	private List replies = new ArrayList();
	ExpandableListPageHolder binding;
	/**
	 * False adds sort=desc to the next replies request.
	 */
	private boolean ascOrder = true;
	/**
	 * Set just before a topic or replies request is sent and cleared when any response arrives;
	 * onRestart reads it.
	 */
	private boolean requestPending = false;
	/**
	 * One-based page of 10 replies; onLoadMore increments it, while updateTopic and a sort change
	 * that reloads reset it to 1.
	 */
	private int page = 1;

	/**
	 * Returning true marks the child click as handled, so the list does nothing more with it.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Logger.info(TAG,
				"onGroupClick :: parent = " + parent + " v = " + v + " groupPosition = " + groupPosition + " childPosition = " + childPosition
						           + " id = " + id);
		return true;
	}

	/**
	 * Returning true keeps ExpandableListView from toggling the group on tap, so groups opened by
	 * expandAllGroups stay open.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		Logger.info(TAG, "onGroupClick :: parent = " + parent + " v = " + v + " groupPosition = " + groupPosition + " id = " + id);
		return true;
	}

	/**
	 * The order matters: binding must exist before any view is touched, and topic must be read
	 * before setupList because the adapter and updateFavorite use it. The intent has to carry a
	 * serializable "topic", since its id is used at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Logger.info(TAG, "onCreate ::");
		super.onCreate(savedInstanceState);
		context = this;
		binding = new ExpandableListPageHolder(this);

		topic = (Topic) getIntent().getSerializableExtra("topic");
		followed = getIntent().getBooleanExtra("isFollowed", false);
		setupTitleBar();
		setupList();
		updateFollowState();
		reloadTopic();

		// Makes the keyboard show a Send action, which the editor listeners installed by
		// showReplyToTopic and showReplyToReply wait for.
		binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEND);

		binding.searchInput.setOnFocusChangeListener(new TopicDetailFocusListener(this));
		// Hides the hint overlay while the input holds text and shows it again once the input is
		// empty.
		binding.searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!StringUtils.isEmpty(s)) {
					binding.searchHint.setVisibility(View.GONE);
				} else {
					binding.searchHint.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.errorLayout.setOnClickListener(new CollapseRepliesClickListener(this));
		// Runs last and sets the liked flag from the favorite cache, overriding the value
		// setupList passed to updateFavorite.
		updateFavoriteButton(topic);
	}

	/**
	 * With favorite true, the topic is saved under "FAVORITE_TOPIC_" plus its id, and the toast
	 * and redraw happen only if that save succeeded and needToast is set. The liked flag ends
	 * equal to favorite even if the save failed. With favorite false nothing is saved or deleted;
	 * only the flag is cleared, without a redraw.
	 */
	private void updateFavorite(Topic topic, boolean needToast, boolean favorite) {
		String key = "FAVORITE_TOPIC_" + topic.getId();
		boolean isFavorite = false;
		if (favorite) {
			isFavorite = FreshCache.saveFreshObject(context, key, topic);
		}
		if (isFavorite && needToast) {
			Toast.makeText(context, R.string.add_favorite_success, Toast.LENGTH_SHORT).show();
			adapter.setLiked(true);
			adapter.notifyDataSetChanged();
		}
		adapter.setLiked(favorite);
	}

	/**
	 * Page 1 replaces the list and later pages append to it. A null rs leaves replies as they are
	 * but still ends the refresh and load spinners and recomputes the footer. More can be loaded
	 * only after a full page: 10 replies keep load-more on, while 7 or null turn it off. The
	 * footer stays hidden while the total is under 10.
	 */
	private void showReplies(List rs) {
		if (rs != null) {
			if (page == 1) {
				replies.clear();
			}
			replies.addAll(rs);
			adapter.setReplies(replies);
			adapter.notifyDataSetChanged();
		}
		binding.expandableList.notifyRefreshComplete();
		binding.expandableList.finishLoading();
		// The error layout appears only when there are no replies and no topic at all.
		if ((replies == null || replies.size() == 0) && (topic == null)) {
			binding.expandableList.setHideFooter();
			binding.errorLayout.setVisibility(View.VISIBLE);
		} else {
			if (rs == null || rs.size() < 10) {
				binding.expandableList.setLoadState(false, 1);
			} else {
				binding.expandableList.setLoadState(true, 1);
			}
			if (replies == null || replies.size() < 10) {
				binding.expandableList.setHideFooter();
			}
		}
	}

	private void appendReply(TopicReply reply) {
		binding.searchInput.setText("");
		GroupReply gr = new GroupReply();
		gr.setId(reply.getId());
		gr.setBody(reply.getBody());
		gr.setNickname(reply.getNickname());
		gr.setCreated_at(reply.getCreated_at());
		gr.setMember(member);
		gr.setChildReplies(new ArrayList());
		if (replies == null) {
			replies = new ArrayList();
		}
		// The new reply is shown only while the list is below the current page's capacity. For
		// example, page 1 with 9 replies adds it, but page 1 with 10 replies does not, since it
		// would belong to a later page.
		if (replies.size() < page * 10) {
			replies.add(gr);
		}
		// The reply count grows even when the reply was not added to the visible list.
		topic.setReplies_count(topic.getReplies_count() + 1);
		adapter.setTopic(topic);
		adapter.setReplies(replies);
		adapter.notifyDataSetChanged();
		if (replies == null || replies.size() < 10) {
			binding.expandableList.setHideFooter();
		}
	}

	/**
	 * Sends a like request tagged with the topic id, so that a failed LikeTopicResponse can clear
	 * the local reaction through getTag().
	 */
	private void requestTopicFollow(Topic topic) {
		LikeTopicRequest followTopicRequest = new LikeTopicRequest();
		followTopicRequest.setTopicId(topic.getId());
		followTopicRequest.setTag(topic.getId());
		RequestSender.send(this, followTopicRequest, this);
	}

	/**
	 * Finds the group whose id equals the reply's replyable_id by a linear scan, then adds the
	 * reply to that group's child list, creating the list if it is null.
	 */
	private void addChildReply(TopicReply reply) {
		binding.searchInput.setText("");
		int i = 0;
		for (Object object : replies) {
			GroupReply gr = (GroupReply) object;
			if (gr.getId().equals(reply.getReplyable_id())) {
				break;
			}
			i++;
		}
		GroupReply gr = (GroupReply) replies.get(i);
		ArrayList childer = gr.getChildReplies();
		if (childer == null) {
			childer = new ArrayList();
			gr.setChildReplies(childer);
		}
		childer.add(reply);
		replies.set(i, gr);

		adapter.setReplies(replies);
		adapter.notifyDataSetChanged();
		if (replies == null || replies.size() < 10) {
			binding.expandableList.setHideFooter();
		}
	}

	final void reportTopic(Topic topic) {
		Intent intent = new Intent(context, ReportActivity.class);
		intent.putExtra("topic", topic);
		ActivityNavigator.startActivityWithTransition(context, intent);

	}

	/**
	 * Favorite state lives only in FreshCache: a cached Topic under this key means liked.
	 */
	private void updateFavoriteButton(Topic topic) {
		String key = "FAVORITE_TOPIC_" + topic.getId();
		if (FreshCache.getFreshObjectByKey(context, key, Topic.class) != null) {
			adapter.setLiked(true);
		} else {
			adapter.setLiked(false);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * The left label shows the promoted icon and colour once FreshCache records a reaction to this
	 * topic. Each call installs new share, report and favorite click handlers, replacing the
	 * earlier ones.
	 */
	private void updateFollowState() {
		boolean hasReaction = FreshCache.hasTopicReaction(context, topic.getId());
		if (hasReaction) {
			binding.leftLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_promoted, 0, 0, 0);
			binding.leftLabel.setTextColor(context.getResources().getColor(R.color.label_promoted_text));
		} else {
			binding.leftLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_label_like, 0, 0, 0);
			binding.leftLabel.setTextColor(context.getResources().getColor(R.color.label_text));
		}
		binding.rightLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareTopic();
			}
		});
		binding.centerLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				reportTopic(topic);
			}
		});
		binding.leftLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				favoriteTopic();
			}
		});

	}

	/**
	 * If the old topic was marked followed, the flag carries over to the new one, which is then
	 * saved to favorites again without a toast. A null newTopic keeps the old topic, but replies
	 * still reload from page 1.
	 */
	private void updateTopic(Topic newTopic) {
		Logger.info(TAG, "updateTopicUI :: newTopic = " + newTopic);
		if (newTopic != null) {
			if (topic.isFollowed()) {
				newTopic.setFollowed(true);
				updateFavorite(newTopic, false, true);
			}
			topic = newTopic;
			adapter.setTopic(newTopic);
			adapter.notifyDataSetChanged();
			binding.expandableList.notifyRefreshComplete();
		}
		page = 1;
		loadReplies();
	}

	/**
	 * The adapter must be created before updateFavorite, which calls adapter.setLiked.
	 * setLoadState(true, 1) allows the first load-more, and the header is hidden because refresh
	 * comes from the pull-down listener.
	 */
	private void setupList() {
		adapter = new TopicDetailAdapter(context, topic, replies);
		updateFavorite(topic, false, followed);
		adapter.setListener(this);

		binding.expandableList.getListView().setAdapter(adapter);
		binding.expandableList.getListView().setOnGroupClickListener(this);
		binding.expandableList.getListView().setOnChildClickListener(this);
		binding.expandableList.getListView().setGroupIndicator(null);
		binding.expandableList.getListView().setSelector(R.drawable.invisible);
		binding.expandableList.setLoadState(true, 1);
		binding.expandableList.setOnPullDownListener(this);
		binding.expandableList.setHideHeader();

	}

	/**
	 * The loading bar shown here is hidden by onRequestFinished; the favorite cache is changed
	 * only in the response branch, not here.
	 */
	private void followTopic() {
		binding.loadingBar.setVisibility(View.VISIBLE);
		FollowTopicRequest request = new FollowTopicRequest();
		request.setTopicId(topic.getId());
		request.setDeviceId(DeviceUtils.getIMEI(context));
		request.setTag(TAG);
		RequestSender.send(context, request, this);
	}

	/**
	 * As with following, the cached favorite is deleted only when a successful unfollow response
	 * arrives.
	 */
	private void unfollowTopic() {
		binding.loadingBar.setVisibility(View.VISIBLE);
		TopicUnfollowRequest request = new TopicUnfollowRequest();
		request.setTopicId(topic.getId());
		request.setDeviceId(DeviceUtils.getIMEI(context));
		request.setTag(TAG);
		RequestSender.send(context, request, this);
	}

	/**
	 * The footer stays hidden during the load. requestPending lets onRestart send the request
	 * again if onStop cancelled it.
	 */
	final void reloadTopic() {
		binding.expandableList.setHideFooter();
		binding.loadingBar.setVisibility(View.VISIBLE);
		TopicRequest topicRequest = new TopicRequest();
		topicRequest.setTopicId(topic.getId());
		topicRequest.setTag(TAG);
		topicRequest.setCacheable(true);
		requestPending = true;
		RequestSender.send(context, topicRequest, this);
	}

	/**
	 * The loading bar is shown only for the first load into an empty list; later pages rely on the
	 * list footer. per_page is 10, which matches the 10-reply thresholds in showReplies and
	 * appendReply.
	 */
	private void loadReplies() {
		Logger.info(TAG, "apiGetTopicReplies :: page = " + page);
		if (page == 1 && replies.size() == 0) {
			binding.loadingBar.setVisibility(View.VISIBLE);
			binding.expandableList.setHideFooter();
		}

		TopicRepliesRequest repliesRequest = new TopicRepliesRequest();
		repliesRequest.setTopicId(topic.getId());
		repliesRequest.getParams().put("page", page);
		repliesRequest.getParams().put("per_page", 10);
		if (!ascOrder) {
			repliesRequest.getParams().put("sort", "desc");
		}
		repliesRequest.setTag(TAG);
		repliesRequest.setCacheable(true);
		requestPending = true;
		RequestSender.send(context, repliesRequest, this);
	}

	/**
	 * The subtitle opens the report screen, just as the center label does.
	 */
	private void setupTitleBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setImageResource(R.drawable.ic_back);
		binding.backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ActivityNavigator.finishActivity(TopicDetailActivity.this);
			}
		});

		binding.titleText.setText(R.string.find_topic);
		binding.subtitleText.setVisibility(View.VISIBLE);
		binding.subtitleText.setText("举报");
		binding.subtitleText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				reportTopic(topic);
			}
		});

	}

	// Likes the topic once; the reaction is remembered locally before the request is sent.
	public void favoriteTopic() {
		// A stored reaction, whether from a finished like or one still in flight, blocks a second
		// request.
		if (FreshCache.hasTopicReaction(context, topic.getId())) {
			Toast.makeText(context, R.string.fresh_commu_item_already_commented, Toast.LENGTH_SHORT).show();
		} else {
			FreshCache.likeTopic(context, topic.getId());
			requestTopicFollow(topic);
		}
	}

	public void reportGroupReply(GroupReply groupReply) {
		Intent intent = new Intent(context, ReportActivity.class);
		intent.putExtra("reply", groupReply);
		ActivityNavigator.startActivityWithTransition(context, intent);
	}

	/**
	 * Swaps the bottom bar for the input and installs editor and hint-click listeners bound to
	 * this topic. These replace any set by showReplyToReply, so the last opened target receives
	 * the send. Empty text on Send only shows a toast; the hint click goes straight to
	 * sendTopicReply, whose validation makes the same check.
	 */
	public void showReplyToTopic(final Topic topic) {
		replying = true;
		binding.searchLayout.setVisibility(View.VISIBLE);
		binding.bottomBar.setVisibility(View.GONE);
		binding.searchInput.requestFocus();
		String details = getString(R.string.reply) + getString(R.string.to) + ":";
		binding.searchInput.setHint(details);
		binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {

					v.clearFocus();
					replyBody = v.getText().toString();
					if (StringUtils.isEmpty(replyBody)) {
						Toast.makeText(context, R.string.empty_reply_body, Toast.LENGTH_SHORT).show();
						return true;
					}
					sendTopicReply(topic);
				}
				// Returns true for every action, so the keyboard's default handling never runs.
				return true;
			}
		});
		binding.searchHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendTopicReply(topic);
			}
		});

	}

	public void reportTopicReply(TopicReply topicReply) {
		Intent intent = new Intent(context, ReportActivity.class);
		intent.putExtra("topic_reply", topicReply);
		ActivityNavigator.startActivityWithTransition(context, intent);
	}

	/**
	 * True sends a follow request and false an unfollow request; the local favorite cache changes
	 * only when the response arrives.
	 */
	public void setFollowed(boolean followed) {
		if (followed) {
			followTopic();
		} else {
			unfollowTopic();
		}

	}

	/**
	 * Passes the body as content, and adds the first image's thumbnail only when getImages() has
	 * more than one entry.
	 */
	public void shareTopic() {
		Intent intent = new Intent(context, CommuShareActivity.class);
		intent.putExtra("content", topic.getBody());
		if (topic.getImages().size() > 1) {
			intent.putExtra("imageUrl", ((TopicImage) topic.getImages().get(0)).getThumb());
		}

		ActivityNavigator.startActivityWithTransition(context, intent);

	}

	/**
	 * The hint uses the group reply's member nickname, so that member must be non-null. Sends go
	 * to sendChildReply with this group reply.
	 */
	public void showReplyToReply(final GroupReply topicReply) {
		replying = true;
		binding.searchLayout.setVisibility(View.VISIBLE);
		binding.bottomBar.setVisibility(View.GONE);
		binding.searchInput.requestFocus();
		String details = getString(R.string.reply) + topicReply.getMember().getNickname() + ":";
		binding.searchInput.setHint(details);
		binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {

					v.clearFocus();

					replyBody = v.getText().toString();
					if (StringUtils.isEmpty(replyBody)) {
						Toast.makeText(context, R.string.empty_reply_body, Toast.LENGTH_SHORT).show();
						return true;
					}
					sendChildReply(topicReply);
				}
				return true;
			}
		});
		binding.searchHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendChildReply(topicReply);
			}
		});

	}

	/**
	 * Validation may open the login screen instead of sending. The request carries no tag, so
	 * onStop's cancelAll(TAG) does not cancel it.
	 */
	protected void sendTopicReply(Topic topic) {
		if (validateBeforeSend()) {
			hideKeyboard();
			binding.loadingBar.setVisibility(View.VISIBLE);
			final TopicReplyRequest sendTopicReplyRequest = new TopicReplyRequest(context);
			sendTopicReplyRequest.setTopicId(topic.getId());
			sendTopicReplyRequest.setBody(replyBody);
			sendTopicReplyRequest.setMember(member);
			sendTopicReplyRequest.setDeviceId(DeviceUtils.getIMEI(context));
			RequestSender.send(context, sendTopicReplyRequest, this);
		}

	}

	/**
	 * Reads the text straight from the input instead of the editor listener's copy. Empty text
	 * gives a toast. With no logged-in member it shows a toast and opens the login screen. Both
	 * cases return false, so nothing is sent.
	 */
	private boolean validateBeforeSend() {
		replyBody = binding.searchInput.getText().toString();
		Logger.debug(TAG, "validateBeforeSend :: body = " + replyBody);
		if (StringUtils.isEmpty(replyBody)) {
			Toast.makeText(context, R.string.empty_reply_body, Toast.LENGTH_SHORT).show();
			return false;
		}
		member = AppConfig.getInstance().getMember(context);
		if (member == null) {
			Toast.makeText(context, R.string.user_logout_text, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(context, UserLoginActivity.class);
			ActivityNavigator.startActivityWithTransition(context, intent);
			return false;
		}

		return true;
	}

	private void hideKeyboard() {
		binding.searchInput.clearFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// send again the request that onStop cancelled before it finished
		if (requestPending) {
			reloadTopic();
		}
	}

	/**
	 * Cancelled requests never report back, so requestPending stays true and onRestart reloads.
	 */
	@Override
	protected void onStop() {
		RequestQueueHolder.getRequestQueue().cancelAll(TAG);
		super.onStop();
	}

	private void hideReplyInput() {
		replying = false;
		binding.bottomBar.setVisibility(View.VISIBLE);
		binding.searchLayout.setVisibility(View.GONE);
	}

	/**
	 * Back works in up to three steps: first it clears input focus, then it hides the reply bar,
	 * and only then it leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (binding.searchInput.hasFocus()) {
			binding.searchInput.clearFocus();
		} else if (replying) {
			hideReplyInput();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Groups are opened only here, because group clicks are consumed and the group indicator is
	 * removed.
	 */
	private void expandAllGroups() {
		int num = adapter.getGroupCount();
		for (int i = 0; i < num; i++) {
			binding.expandableList.getListView().expandGroup(i);
		}
	}

	/**
	 * Every response first clears requestPending, hides the loading bar, shows the footer and
	 * closes the reply input; branches then hide the footer again when fewer than 10 replies
	 * exist. The instanceof checks run in order, so a response matching several types is handled
	 * by the first branch.
	 */
	@Override
	public void onRequestFinished(BaseResponse response) {
		requestPending = false;
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		binding.loadingBar.setVisibility(View.GONE);
		binding.expandableList.setShowFooter();
		if (replying) {
			hideReplyInput();
		}
		if (response instanceof TopicWithErrorResponse) {
			TopicWithErrorResponse topicRepliesResponse = (TopicWithErrorResponse) response;
			updateTopic(topicRepliesResponse.getTopic());
			expandAllGroups();
		} else if (response instanceof TopicRepliesResponse) {
			TopicRepliesResponse topicRepliesResponse = (TopicRepliesResponse) response;
			showReplies(topicRepliesResponse.getReplies());
			expandAllGroups();
		} else if (response instanceof TopicReplyResponse) {
			TopicReplyResponse sendTopicReplyResponse = (TopicReplyResponse) response;
			TopicReply reply = sendTopicReplyResponse.getReply();
			if (reply != null) {
				Toast.makeText(context, R.string.send_reply_success_message, Toast.LENGTH_SHORT).show();
				appendReply(reply);
			} else {

				// Uses the server's error text if there is one, otherwise a generic message.
				String error = sendTopicReplyResponse.getError();
				if (StringUtils.isEmpty(error)) {
					error = getString(R.string.send_reply_error_message);
				}
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
				if (replies == null || replies.size() < 10) {
					binding.expandableList.setHideFooter();
				}
			}
			expandAllGroups();
		} else if (response instanceof GroupReplyResponse) {
			GroupReplyResponse sendGroupReplyResponse = (GroupReplyResponse) response;
			TopicReply reply = sendGroupReplyResponse.getReply();
			if (reply != null) {
				Toast.makeText(context, R.string.send_reply_success_message, Toast.LENGTH_SHORT).show();
				addChildReply(reply);
			} else {
				String error = sendGroupReplyResponse.getError();
				if (StringUtils.isEmpty(error)) {
					error = getString(R.string.send_reply_error_message);
				}
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
				if (replies == null || replies.size() < 10) {
					binding.expandableList.setHideFooter();
				}
			}
			expandAllGroups();
		} else if (response instanceof FollowTopicResponse) {
			if (response.getResultType() == ResultType.SUCCESS) {
				updateFavorite(topic, true, true);
			} else {
				Toast.makeText(context,R.string.favorite_failed_message, Toast.LENGTH_SHORT).show();
			}
			// showReplies(null) ends any pull or load state and recomputes the footer without
			// changing the replies.
			showReplies(null);
		} else if (response instanceof TopicUnfollowResponse) {
			if (response.getResultType() == ResultType.SUCCESS) {
				// Deletes the cached favorite; the liked flag and toast change only if the
				// deletion reports success.
				String key = "FAVORITE_TOPIC_" + topic.getId();
				boolean success = FreshCache.deleteCache(context, key);
				if (success) {
					adapter.setLiked(false);
					adapter.notifyDataSetChanged();
					Toast.makeText(context, R.string.cancel_favorite_success, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, R.string.cancel_favorite_failed_message, Toast.LENGTH_SHORT).show();
			}
			showReplies(null);
		} else if (response instanceof LikeTopicResponse) {
			LikeTopicResponse likeTopicResponse = (LikeTopicResponse) response;
			Topic topic = likeTopicResponse.getTopic();
			// On success with a returned topic, the label is redrawn through updateFollowState.
			// Otherwise the reaction recorded by favoriteTopic is cleared, using the request tag
			// (the topic id), so the user can like again.
			if (response.getResultType() == ResultType.SUCCESS && topic != null) {
				Toast.makeText(context, R.string.like_succeed_message, Toast.LENGTH_SHORT).show();
				adapter.notifyDataSetChanged();
				updateFollowState();
			} else {
				FreshCache.clearTopicReaction(context, likeTopicResponse.getTag());
			}
		} else if (response instanceof TopicResponse) {
			TopicResponse likeTopicResponse = (TopicResponse) response;
			Topic topic = likeTopicResponse.getTopic();
			if (response.getResultType() != ResultType.SUCCESS || topic == null) {
				FreshCache.clearTopicReaction(context, likeTopicResponse.getTag());
			}

		}
	}

	/**
	 * Stores the new order before choosing between a local reverse and a reload.
	 */
	@Override
	public void onResult(boolean ascOrder) {

		Logger.info(TAG, "onOrderChange :: isAscOrder " + ascOrder);
		this.ascOrder = ascOrder;
		// A short first page is reversed locally; otherwise the replies are reloaded in the new order.
		if (page == 1 && replies.size() < 10) {
			// For example, 7 replies on page 1 are reversed in place without a request, while 10
			// replies or page 2 reload page 1 in the new order.
			Collections.reverse(replies);
			adapter.setReplies(replies);
			adapter.setNewestFirst(ascOrder);
			adapter.notifyDataSetChanged();
		} else {
			adapter.setNewestFirst(this.ascOrder);
			page = 1;
			binding.loadingBar.setVisibility(View.VISIBLE);
			loadReplies();
		}
	}

	/**
	 * Reloading the topic then reloads the replies from page 1 through updateTopic.
	 */
	@Override
	public void onRefresh() {
		Logger.info(TAG, "onRefresh :: ");
		reloadTopic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	/**
	 * Each time the screen comes to the front, an extra analytics event is recorded as well as the
	 * resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
		AnalyticsHolder.getService().trackEvent(context, "from_commu_to_topicdetail");
	}

	/**
	 * The group id sent is this GroupReply's id; addChildReply later matches the returned reply's
	 * replyable_id against the group ids.
	 */
	protected void sendChildReply(GroupReply topicReply) {
		if (validateBeforeSend()) {
			hideKeyboard();
			binding.loadingBar.setVisibility(View.VISIBLE);
			final GroupReplyRequest sendGroupReplyRequest = new GroupReplyRequest(context);
			sendGroupReplyRequest.setGroupId(topicReply.getId());
			sendGroupReplyRequest.setBody(replyBody);
			sendGroupReplyRequest.setMember(member);
			sendGroupReplyRequest.setDeviceId(DeviceUtils.getIMEI(context));
			RequestSender.send(context, sendGroupReplyRequest, this);
		}

	}

	/**
	 * page is advanced before the request, so showReplies appends instead of replacing.
	 */
	@Override
	public void onLoadMore() {
		page++;
		loadReplies();
	}

}
