/*
 * Tests the topic screen by clicking its views and checking toasts, started intents and rows in
 * the stub server's store. Before each test the shop is entered and member 2, 菜菜, is saved as the
 * logged-in member. open() fetches the topic through the app's own TopicRequest, builds
 * TopicDetailActivity with it, and waits until the list has one group per direct reply plus the
 * two groups that come before the replies. Group 0 is the topic, group 1 holds the likes, reply
 * and order buttons, and the replies start at group 2. Checks that concern the server read the
 * store directly, not the screen.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dravotra.sft.fresh.http.TopicRequest;
import com.dravotra.sft.fresh.http.TopicWithErrorResponse;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.view.PullDownExpandableListView;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A topic's page against the stub server's seed: topic 1 of 果果 in 吃货联盟, with 菜菜's reply
 * and 果果's answer nested under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TopicDetailTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	private TopicDetailActivity activity;

	private View screen;

	@Before
	public void logIn() throws Exception {
		// The shop must be entered first; without it the app's requests carry no secret and the
		// server refuses them.
		net.enterShop();
		// org.json reads this unquoted text leniently. The member's id 2 is what the sent message
		// checks as member_id further down.
		AppConfig.getInstance().saveMember(context, new Member(new JSONObject("{id:2,password:pw2,nickname:菜菜}")));
	}

	/** Opens topic id as a list does: the topic as the server lists it, in the "topic" extra. */
	private void open(String id) throws Exception {
		TopicRequest request = new TopicRequest();
		request.setTopicId(id);
		// The cast expects a normal topic reply; any other response type throws ClassCastException
		// here.
		Topic topic = ((TopicWithErrorResponse) net.send(request)).getTopic();
		Intent intent = new Intent(context, TopicDetailActivity.class).putExtra("topic", topic);
		activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		screen = activity.getWindow().getDecorView();
		// For topic 1 the store holds one direct reply, so this waits for 2 + 1 = 3 groups.
		waitForGroups(2 + topicReplies(id));
	}

	private int topicReplies(String id) {
		int count = 0;
		for (JsonObject reply : net.server.store.list("replies")) {
			// Only replies to the topic itself count. Answers to a reply have replyable_type
			// "Reply" and appear as children, not groups.
			count += reply.get("topic_id").getAsString().equals(id) && reply.get("replyable_type").getAsString().equals("Topic") ? 1 : 0;
		}
		return count;
	}

	private ExpandableListView list() {
		return ((PullDownExpandableListView) screen.findViewById(R.id.view_list)).getListView();
	}

	private void waitForGroups(int count) throws InterruptedException {
		// If the count never matches, this fails after about ten seconds with "timed out".
		StubServerRule.waitFor(() -> list().getExpandableListAdapter().getGroupCount() == count);
		StubServerRule.idle(50);
	}

	private View group(int position) {
		// Each call builds a new group view with no view to reuse, so a click reaches the listener
		// the adapter sets on that new view, not on the one drawn on screen.
		return list().getExpandableListAdapter().getGroupView(position, true, null, list());
	}

	private double serverNumber(String table, String id, String key) {
		return net.server.store.find(table, id).get(key).getAsDouble();
	}

	@Test
	public void theTopicShowsItsRepliesWithTheAnswersUnderThem() throws Exception {
		open("1");
		assertEquals("今天的脐橙特别甜", AppRun.text(group(0), R.id.topics_item_body));
		assertEquals("果果", AppRun.text(group(0), R.id.topics_item_nickname));
		assertEquals("来自吃货联盟小组 >", AppRun.text(group(0), R.id.topics_group_name));
		// Group 2 is the first reply, 菜菜's, and its one child is 果果's answer.
		GroupReply reply = (GroupReply) list().getExpandableListAdapter().getGroup(2);
		assertEquals("在哪买的？", AppRun.text(group(2), R.id.topic_detail_group_item_body));
		assertFalse("the reply's time is shown", AppRun.text(group(2), R.id.topic_detail_group_item_date).isEmpty());
		assertEquals(1, list().getExpandableListAdapter().getChildrenCount(2));
		assertEquals("就在本店", ((TopicReply) reply.getChildReplies().get(0)).getBody());

		// The "from group" area on the topic row opens the community tab with the topic's group in
		// the "group" extra.
		group(0).findViewById(R.id.topics_from_group_area).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(TabCommunityActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("吃货联盟", ((com.dravotra.sft.fresh.model.Group) page.getSerializableExtra("group")).getName());
	}

	@Test
	public void aTopicIsLikedOnceAndTheSecondTapOnlySaysSo() throws Exception {
		open("2");
		// The left title label likes the topic. The server's liked_count must then be 2, one more
		// than it started at.
		screen.findViewById(R.id.view_left_label).performClick();
		AppRun.waitForToast("点赞成功");
		StubServerRule.settle();
		assertEquals(2, serverNumber("topics", "2", "liked_count"), 0);

		// A second like from either the title label or the row's like button only shows the toast.
		// The count staying at 2 shows that no second like reached the server.
		screen.findViewById(R.id.view_left_label).performClick();
		group(1).findViewById(R.id.topics_item_likes).performClick();
		StubServerRule.idle(200);
		assertEquals("你已经赞过了", ShadowToast.getTextOfLatestToast());
		assertEquals(2, serverNumber("topics", "2", "liked_count"), 0);
	}

	@Test
	public void theFollowButtonFollowsAndThenUnfollows() throws Exception {
		open("2");
		String key = net.server.store.find("topics", "2").get("id").getAsString();
		group(0).findViewById(R.id.topics_item_avatar).performClick();
		AppRun.waitForToast("已关注该帖子");
		// The server stores a follow as "<device IMEI>/<topic id>". A second tap on the same
		// avatar removes it.
		assertTrue(net.server.store.set("follows").contains(com.dravotra.sft.fresh.utils.DeviceUtils.getIMEI(context) + "/" + key));

		group(0).findViewById(R.id.topics_item_avatar).performClick();
		AppRun.waitForToast("已取消关注");
		assertFalse(net.server.store.set("follows").contains(com.dravotra.sft.fresh.utils.DeviceUtils.getIMEI(context) + "/" + key));
	}

	private void send(String body) {
		EditText input = (EditText) screen.findViewById(R.id.view_search_input);
		input.setText(body);
		// Sending goes through the editor action, not a button, so the EditText's action listener
		// receives IME_ACTION_SEND.
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
	}

	@Test
	public void aReplyToTheTopicAndAReplyToAReplyAreSentAndShown() throws Exception {
		open("1");
		// The replies button on group 1 opens the input for a reply to the topic.
		group(1).findViewById(R.id.topics_item_replies).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.view_search_layout).getVisibility());
		// An empty body is rejected on the device with a toast and no request.
		send("");
		assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
		send("楼下的店里");
		// One new direct reply makes 2 + 2 = 4 groups. The new reply is group 3, and the input
		// closes.
		waitForGroups(4);
		assertEquals("楼下的店里", AppRun.text(group(3), R.id.topic_detail_group_item_body));
		assertEquals(View.GONE, screen.findViewById(R.id.view_search_layout).getVisibility());

		// The replies button inside a reply row sends the next input as an answer to that reply.
		// It is stored last in replies, with replyable_type "Reply".
		group(3).findViewById(R.id.topics_detail_group_item_replies).performClick();
		send("谢谢");
		AppRun.waitForToast("回复成功");
		StubServerRule.settle();
		assertEquals(1, list().getExpandableListAdapter().getChildrenCount(3));
		JsonObject child = net.server.store.list("replies").get(net.server.store.list("replies").size() - 1);
		assertEquals("谢谢", child.get("body").getAsString());
		assertEquals("Reply", child.get("replyable_type").getAsString());
	}

	@Test
	public void aReportNeedsAReasonAndThenReachesTheServer() throws Exception {
		open("2");
		screen.findViewById(R.id.view_center_label).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
		View sheet = report.getWindow().getDecorView();
		// Submitting with no reason chosen shows a toast and stores no report.
		sheet.findViewById(R.id.right_text).performClick();
		assertEquals("请选择一个举报理由.", ShadowToast.getTextOfLatestToast());
		assertTrue(net.server.store.list("reports").isEmpty());

		android.widget.GridView reasons = (android.widget.GridView) sheet.findViewById(R.id.friend_grid_view);
		// The reason at position 1 is the one the server must record as 广告. Clicking the checkbox
		// on a newly built item view selects it.
		reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.list_selectionitem_checkbox).performClick();
		sheet.findViewById(R.id.right_text).performClick();
		AppRun.waitForToast("举报成功");
		assertTrue(report.isFinishing());
		JsonObject sent = net.server.store.list("reports").get(0);
		assertEquals("Topic", sent.get("reportable_type").getAsString());
		assertEquals("2", sent.get("reportable_id").getAsString());
		assertEquals("广告", sent.get("reason").getAsString());
	}

	@Test
	public void sharingSaysWeChatIsNotInstalled() throws Exception {
		open("1");
		// The right title label opens the share screen with the topic's body and image URL as
		// extras.
		screen.findViewById(R.id.view_right_label).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("今天的脐橙特别甜", intent.getStringExtra("content"));
		CommuShareActivity share = Robolectric.buildActivity(CommuShareActivity.class, intent).setup().get();
		// The first share option reports that WeChat is not installed, and the footer closes the
		// share screen.
		share.findViewById(R.id.text_detail_first_text).performClick();
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.text_detail_footer_text).performClick();
		assertTrue(share.isFinishing());
		assertTrue(intent.getStringExtra("imageUrl").endsWith("/img/t1s.png"));
	}

	private String replyBody(int group) {
		return ((GroupReply) list().getExpandableListAdapter().getGroup(group)).getBody();
	}

	@Test
	public void repliesComeTenAPageAndTheSortButtonReloadsThemNewestFirst() throws Exception {
		// Twelve direct replies are added to topic 2, named 回复0 to 回复11, so the topic has twelve
		// in all.
		for (int i = 0; i < 12; i++) {
			JsonObject reply = new JsonObject();
			reply.addProperty("topic_id", 2);
			reply.addProperty("replyable_id", 2);
			reply.addProperty("replyable_type", "Topic");
			reply.addProperty("member_id", 1);
			reply.addProperty("device_id", "seed-device");
			reply.addProperty("body", "回复" + i);
			net.server.store.add("replies", reply);
		}
		TopicRequest request = new TopicRequest();
		request.setTopicId("2");
		Intent intent = new Intent(context, TopicDetailActivity.class).putExtra("topic", ((TopicWithErrorResponse) net.send(request)).getTopic());
		activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		screen = activity.getWindow().getDecorView();
		// The first page shows ten replies, 2 + 10 = 12 groups, oldest first, and the first is
		// numbered 1楼.
		waitForGroups(12);
		assertEquals("回复0", replyBody(2));
		assertEquals("1楼", AppRun.text(group(2), R.id.topic_detail_group_floor_num));

		((View) screen.findViewById(R.id.pulldown_footer_text).getParent()).performClick();
		waitForGroups(14);
		assertEquals("回复11", replyBody(13));

		assertEquals("最早", AppRun.text(group(1), R.id.text_change_replies_order));
		// Switching the order reloads from page one newest first. That is ten groups again, 回复11
		// down to 回复2 at groups 2 to 11, and the label changes from 最早 to 最新.
		group(1).findViewById(R.id.btn_change_replies_order).performClick();
		waitForGroups(12);
		assertEquals("回复11", replyBody(2));
		assertEquals("回复2", replyBody(11));
		assertEquals("最新", AppRun.text(group(1), R.id.text_change_replies_order));
	}

	@Test
	public void theAuthorsAvatarOpensAPrivateMessageToThem() throws Exception {
		open("1");
		// The owner's avatar opens the composer in private-message mode. The stored message goes
		// to member 1, the topic's author, from member 2, the logged-in member.
		group(0).findViewById(R.id.img_user_owner).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertTrue(intent.getBooleanExtra("send_pm", false));
		TopicCreateActivity composer = Robolectric.buildActivity(TopicCreateActivity.class, intent).setup().get();
		((EditText) composer.findViewById(R.id.topic_create_content)).setText("脐橙哪里买的？");
		composer.findViewById(R.id.title_bar_right_button_text).performClick();
		AppRun.waitForToast("私信已发送");
		JsonObject sent = net.server.store.list("messages").get(net.server.store.list("messages").size() - 1);
		assertEquals("脐橙哪里买的？", sent.get("body").getAsString());
		assertEquals("1", sent.get("receiver_id").getAsString());
		assertEquals("2", sent.get("member_id").getAsString());
	}

	/** Reports with the first reason from the report screen intent starts, and returns what the server got. */
	private JsonObject reportWith(Intent intent) throws Exception {
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
		android.widget.GridView reasons = (android.widget.GridView) report.findViewById(R.id.friend_grid_view);
		reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.list_selectionitem_checkbox).performClick();
		// The count is taken before submitting so the wait can notice the new row even when
		// earlier reports exist.
		int before = net.server.store.list("reports").size();
		report.findViewById(R.id.right_text).performClick();
		StubServerRule.waitFor(() -> net.server.store.list("reports").size() > before);
		return net.server.store.list("reports").get(net.server.store.list("reports").size() - 1);
	}

	@Test
	public void aReplyAndAnAnswerToItAreReportedAsReplies() throws Exception {
		open("1");
		// Group 2's report button reports reply 1. The report button on its first child reports
		// the answer, reply 2, and both are sent as "Reply".
		group(2).findViewById(R.id.topic_detail_btn_report).performClick();
		JsonObject reply = reportWith(shadowOf(activity).getNextStartedActivity());
		assertEquals("Reply", reply.get("reportable_type").getAsString());
		assertEquals("1", reply.get("reportable_id").getAsString());

		list().getExpandableListAdapter().getChildView(2, 0, true, null, list()).findViewById(R.id.topic_detail_child_report).performClick();
		JsonObject answer = reportWith(shadowOf(activity).getNextStartedActivity());
		assertEquals("Reply", answer.get("reportable_type").getAsString());
		assertEquals("2", answer.get("reportable_id").getAsString());
	}
}
