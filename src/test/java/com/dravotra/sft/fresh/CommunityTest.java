package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotra.sft.fresh.http.GetNodesRequest;
import com.dravotra.sft.fresh.http.GetNodesResponse;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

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

import java.io.File;
import java.io.FileOutputStream;

/**
 * The community's groups and topics against the stub server's seed: member 1 (果果) has joined
 * 吃货联盟 (node 1), member 2 (菜菜) no group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void enterShop() throws Exception {
		net.enterShop();
	}

	private void logIn(String id, String password) throws Exception {
		AppConfig.getInstance().saveMember(context, new Member(new JSONObject().put("id", id).put("password", password).put("nickname", "n" + id)));
	}

	private Group node(String id) throws Exception {
		for (Object group : ((GetNodesResponse) net.send(new GetNodesRequest())).getNodes()) {
			if (((Group) group).getId().equals(id)) {
				return (Group) group;
			}
		}
		throw new AssertionError("no node " + id);
	}

	/** Topics for node on the server, newest last, made by device. */
	private void addTopics(int count, int node, String device) {
		for (int i = 0; i < count; i++) {
			JsonObject topic = new JsonObject();
			topic.addProperty("node_id", node);
			topic.addProperty("member_id", 2);
			topic.addProperty("device_id", device);
			topic.addProperty("body", "帖子" + i);
			topic.addProperty("approved", true);
			topic.addProperty("created_at", String.format("2016-05-%02dT10:00:00+08:00", i + 1));
			net.server.store.add("topics", topic);
		}
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		StubServerRule.idle(10);
		return activity;
	}


	private boolean joined(String member, int node) {
		for (JsonElement id : net.server.store.find("members", member).getAsJsonArray("joins")) {
			if (id.getAsInt() == node) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aGroupsPageShowsItsTopicsPageByPageAndOpensTheComposerForIt() throws Exception {
		logIn("1", "pw1");
		AppConfig.getInstance().addGroup(context, "1");
		addTopics(12, 1, "another-device");
		TabCommunityActivity page = open(TabCommunityActivity.class, new Intent(context, TabCommunityActivity.class).putExtra("group", node("1")));
		View screen = page.getWindow().getDecorView();
		assertEquals("吃货联盟", AppRun.text(screen, R.id.title_marquee));
		assertEquals("退出", AppRun.text(screen, R.id.menu_text));
		// The pager makes the first two pages; the first is "hot".
		ViewGroup pager = (ViewGroup) screen.findViewById(R.id.tab_pager);
		PullToRefreshListView hot = (PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.list_view);
		AppRun.waitForRows(hot.getRefreshableView(), 10);
		AppRun.failedPullUp(hot, net);
		AppRun.pull(hot, true);
		AppRun.waitForRows(hot.getRefreshableView(), 14);

		screen.findViewById(R.id.float_icon).performClick();
		Intent composer = shadowOf(page).getNextStartedActivity();
		assertEquals(TopicCreateActivity.class.getName(), composer.getComponent().getClassName());
		assertEquals("1", ((Group) composer.getSerializableExtra("group")).getId());
	}

	@Test
	public void aGroupsPageJoinsAndQuits() throws Exception {
		logIn("2", "pw2");
		TabCommunityActivity page = open(TabCommunityActivity.class, new Intent(context, TabCommunityActivity.class).putExtra("group", node("1")));
		TextView button = (TextView) page.findViewById(R.id.menu_text);
		assertEquals("加入", button.getText().toString());
		button.performClick();
		AppRun.waitForToast("已加入小组");
		assertTrue(joined("2", 1));
		assertTrue(AppConfig.getInstance().containsGroup(context, "1"));
		assertEquals("退出", button.getText().toString());

		button.performClick();
		AppRun.waitForToast("已退出小组");
		assertFalse(joined("2", 1));
		assertFalse(AppConfig.getInstance().containsGroup(context, "1"));
	}

	@Test
	public void allGroupsJoinsOneAndAVisitorIsSentToLogIn() throws Exception {
		GroupsAllActivity all = open(GroupsAllActivity.class, new Intent(context, GroupsAllActivity.class));
		ListView list = (ListView) all.findViewById(R.id.list_loading_list);
		StubServerRule.waitFor(() -> list.getAdapter().getCount() == 3);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("健身餐", AppRun.text(row, R.id.row_name));
		row.findViewById(R.id.icon2).performClick();
		assertEquals("请先注册", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());

		logIn("1", "pw1");
		row.findViewById(R.id.icon2).performClick();
		AppRun.waitForToast("加入成功");
		assertTrue(joined("1", 2));
		assertTrue(AppConfig.getInstance().containsGroup(context, "2"));
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.icon3).getVisibility());

		list.performItemClick(row, 1, 1);
		assertEquals("健身餐", ((Group) shadowOf(all).getNextStartedActivity().getSerializableExtra("group")).getName());
	}

	/** A photo as the gallery hands it back: a file the composer reads at upload time. */
	private Uri photo() throws Exception {
		File file = File.createTempFile("photo", ".png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.parse("file://" + file.getAbsolutePath());
	}

	private JsonObject lastTopic() {
		return net.server.store.list("topics").get(net.server.store.list("topics").size() - 1);
	}

	@Test
	public void aTopicIsPostedWithItsPhotoAndAnEmptyOneIsRefused() throws Exception {
		logIn("1", "pw1");
		int topics = net.server.store.list("topics").size();
		TopicCreateActivity composer = open(TopicCreateActivity.class, new Intent(context, TopicCreateActivity.class).putExtra("group", node("1")));
		View screen = composer.getWindow().getDecorView();
		screen.findViewById(R.id.title_bar_right_button_text).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		StubServerRule.idle(100);
		assertEquals(topics, net.server.store.list("topics").size());

		GridView photos = (GridView) screen.findViewById(R.id.topic_create_images);
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.square_image3).performClick();
		Intent gallery = shadowOf(composer).getNextStartedActivityForResult().intent;
		assertEquals(ImageSelectActivity.class.getName(), gallery.getComponent().getClassName());
		shadowOf(composer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo()));
		assertEquals(2, photos.getAdapter().getCount());

		screen.findViewById(R.id.topic_create_location).performClick();
		StubServerRule.waitFor(() -> AppRun.text(screen, R.id.topic_create_location).equals("浙江省杭州市"));
		((EditText) screen.findViewById(R.id.topic_create_content)).setText("自家种的草莓");
		screen.findViewById(R.id.title_bar_right_button_text).performClick();
		AppRun.waitForToast("发帖成功");
		assertTrue(composer.isFinishing());
		JsonObject topic = lastTopic();
		assertEquals("自家种的草莓", topic.get("body").getAsString());
		assertEquals(1, topic.get("node_id").getAsInt());
		assertEquals(1, topic.getAsJsonArray("images").size());
	}

	@Test
	public void aTopicWithoutAGroupAsksForOneFromTheMembersGroups() throws Exception {
		logIn("1", "pw1");
		TopicCreateActivity composer = open(TopicCreateActivity.class, new Intent(context, TopicCreateActivity.class));
		View screen = composer.getWindow().getDecorView();
		((EditText) screen.findViewById(R.id.topic_create_content)).setText("有人一起吗");
		screen.findViewById(R.id.title_bar_right_button_text).performClick();
		assertEquals("请选择要发帖的小组", ShadowToast.getTextOfLatestToast());

		GridView groups = (GridView) screen.findViewById(R.id.topic_create_group_grid);
		StubServerRule.waitFor(() -> groups.getAdapter().getCount() == 1);
		groups.performItemClick(null, 0, 0);
		assertEquals("发到：吃货联盟", AppRun.text(screen, R.id.topic_create_group_name));
		screen.findViewById(R.id.title_bar_right_button_text).performClick();
		AppRun.waitForToast("发帖成功");
		assertEquals("有人一起吗", lastTopic().get("body").getAsString());
	}

	@Test
	public void myTopicsFollowedTopicsAndRepliesToMeArePaged() throws Exception {
		logIn("1", "pw1");
		String device = DeviceUtils.getIMEI(context);
		addTopics(12, 2, device);
		MyTopicsActivity mine = open(MyTopicsActivity.class, new Intent(context, MyTopicsActivity.class));
		PullToRefreshListView list = (PullToRefreshListView) mine.findViewById(R.id.pull_to_refresh_list);
		AppRun.waitForRows(list.getRefreshableView(), 10);
		assertEquals("我的帖子", AppRun.text(mine, R.id.title_bar_text));
		// A pull-up that fails leaves the next one to ask for the same page.
		AppRun.failedPullUp(list, net);
		AppRun.pull(list, true);
		AppRun.waitForRows(list.getRefreshableView(), 12);

		net.server.store.set("follows").add(device + "/2");
		MyTopicsActivity followed = open(MyTopicsActivity.class, new Intent(context, MyTopicsActivity.class).putExtra("isFollowTopics", true));
		ListView rows = ((PullToRefreshListView) followed.findViewById(R.id.pull_to_refresh_list)).getRefreshableView();
		AppRun.waitForRows(rows, 1);
		rows.performItemClick(null, 1, 1);
		Intent detail = shadowOf(followed).getNextStartedActivity();
		assertTrue(detail.getBooleanExtra("isFollowed", false));
		assertEquals("蓝莓怎么保存？", ((com.dravotra.sft.fresh.model.Topic) detail.getSerializableExtra("topic")).getBody());

		// Replies from others to my topic 1, eleven more than the seed's one.
		net.server.store.find("topics", "1").addProperty("device_id", device);
		for (int i = 0; i < 11; i++) {
			JsonObject reply = new JsonObject();
			reply.addProperty("topic_id", 1);
			reply.addProperty("replyable_id", 1);
			reply.addProperty("replyable_type", "Topic");
			reply.addProperty("member_id", 2);
			reply.addProperty("device_id", "seed-device2");
			reply.addProperty("body", "回复" + i);
			net.server.store.add("replies", reply);
		}
		ReplyMeTopicsActivity replies = open(ReplyMeTopicsActivity.class, new Intent(context, ReplyMeTopicsActivity.class));
		PullToRefreshListView replyList = (PullToRefreshListView) replies.findViewById(R.id.pull_to_refresh_list);
		AppRun.waitForRows(replyList.getRefreshableView(), 10);
		AppRun.failedPullUp(replyList, net);
		assertEquals(context.getString(R.string.fresh_state_connect_exception), AppRun.text(replies, R.id.empty_text));
		AppRun.pull(replyList, true);
		AppRun.waitForRows(replyList.getRefreshableView(), 12);
	}

	@Test
	public void theNotificationSwitchesAreSavedToTheMember() throws Exception {
		AppConfig.getInstance().saveMember(context, new Member(new JSONObject(
				"{id:1,password:pw1,nickname:果果,avatar:'01',receive_message_notification:true,receive_reply_notification:true}")));
		CommuitySettingActivity settings = open(CommuitySettingActivity.class, new Intent(context, CommuitySettingActivity.class));
		CheckBox messages = (CheckBox) settings.findViewById(R.id.media_player_check_box_one);
		assertTrue(messages.isChecked());
		messages.performClick();
		AppRun.waitForToast("设置成功");
		assertFalse(net.server.store.find("members", "1").get("receive_message_notification").getAsBoolean());
		assertTrue(net.server.store.find("members", "1").get("receive_reply_notification").getAsBoolean());
		assertFalse(AppConfig.getInstance().getMember(context).isReceive_message_notification());
	}

	@Test
	public void aTopicWithSeveralPhotosOpensThemAll() throws Exception {
		logIn("1", "pw1");
		addTopics(1, 1, DeviceUtils.getIMEI(context));
		com.google.gson.JsonArray images = new com.google.gson.JsonArray();
		for (int i = 1; i <= 2; i++) {
			JsonObject image = new JsonObject();
			image.add("image", new JsonObject());
			image.getAsJsonObject("image").addProperty("thumb", "@/img/p" + i + "s.png");
			image.getAsJsonObject("image").addProperty("file", "@/img/p" + i + ".png");
			images.add(image);
		}
		lastTopic().add("images", images);
		MyTopicsActivity mine = open(MyTopicsActivity.class, new Intent(context, MyTopicsActivity.class));
		ListView list = ((PullToRefreshListView) mine.findViewById(R.id.pull_to_refresh_list)).getRefreshableView();
		AppRun.waitForRows(list, 1);
		list.getAdapter().getView(1, null, list).findViewById(R.id.topics_item_img_btn_more).performClick();
		Intent intent = shadowOf(mine).getNextStartedActivity();
		ImageAllActivity all = open(ImageAllActivity.class, intent);
		ListView pictures = (ListView) all.findViewById(R.id.list);
		assertEquals(2, pictures.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			ImageView picture = (ImageView) pictures.getChildAt(i).findViewById(R.id.topics_item_detail_img);
			StubServerRule.waitFor(() -> picture.getDrawable() != null);
		}
	}
}
