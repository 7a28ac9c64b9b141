package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.adapter.MessagePagerAdapter;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Private messages ("小纸条") of the seed's member 1 (果果), whose inbox on the server holds a message
 * from member 2 (菜菜): the inbox merged into the local database, the chat with one member, the edit
 * mode's delete, and the two-tab screen of the Community menu (inbox and spam).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateMsgsTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Before
	public void logIn() throws Exception {
		AppConfig.getInstance().saveMember(AppRun.app(), member("{id:1,password:pw1,nickname:果果}"));
		net.enterShop();
	}

	static Member member(String json) throws Exception {
		return new Member(new JSONObject(json));
	}

	/** A message as the app keeps it locally (its own sends and what it fetched before). */
	static PrivateMsg local(String id, String from, String nickname, String to, String body, String at) throws Exception {
		PrivateMsg msg = new PrivateMsg();
		msg.setId(id);
		msg.setMember(member("{id:" + from + ",nickname:" + nickname + "}"));
		msg.setReceiver_id(to);
		msg.setBody(body);
		msg.setCreated_at(at);
		return msg;
	}

	static ListView list(View screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	/** The inbox as the Community tab's private-message shortcut opens it. */
	private PrivateMsgsActivity openInbox() throws InterruptedException {
		CommunityHomeTest.openTab().findViewById(R.id.tab_two).performClick();
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		PrivateMsgsActivity inbox = Robolectric.buildActivity(PrivateMsgsActivity.class, intent).setup().get();
		StubServerRule.idle(10);
		return inbox;
	}

	private JsonObject serverMessage(String id) {
		return net.server.store.find("messages", id);
	}

	@Test
	public void theInboxIsKeptLocallyAndATapOpensTheChat() throws Exception {
		PrivateMsgsActivity inbox = openInbox();
		ListView list = list(inbox.getWindow().getDecorView(), R.id.product_pulllistview);
		AppRun.waitForRows(list, 1);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("菜菜 :", AppRun.text(row, R.id.pm_item_nickname));
		assertEquals("你好，脐橙还有吗？", AppRun.text(row, R.id.pm_item_body));
		assertEquals("你好，脐橙还有吗？", conversations().get(0).getBody());

		list.performItemClick(row, 1, 1);
		Intent chat = shadowOf(inbox).getNextStartedActivity();
		assertEquals(PrivateMsgChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("2", ((PrivateMsg) chat.getSerializableExtra("msg")).getMember().getId());
	}

	static List<PrivateMsg> conversations() {
		return PrivateMsgDao.getInstance(AppRun.app()).getPrivateMsgList(AppRun.app(), 0, 10, "created_at", false, "1");
	}

	@Test
	public void theInboxShowsEachSenderOnceWithTheNewestMessageAndTheServerCopyWins() throws Exception {
		PrivateMsgDao dao = PrivateMsgDao.getInstance(AppRun.app());
		// Kept from before: an older message of 菜菜, a stale copy of the server's message 1, and a
		// conversation with 小米 that is only local now.
		dao.insertMsg(local("40", "2", "菜菜", "1", "上周的脐橙不错", "2016-04-01T09:00:00+08:00"));
		dao.insertMsg(local("1", "2", "菜菜", "1", "旧的内容", "2016-04-09T09:00:00+08:00"));
		dao.insertMsg(local("41", "3", "小米", "1", "明天见", "2016-04-10T09:00:00+08:00"));
		// And one the member sent, which is no conversation of its own.
		dao.insertMsg(local("42", "1", "果果", "3", "好的", "2016-04-10T10:00:00+08:00"));

		ListView list = list(openInbox().getWindow().getDecorView(), R.id.product_pulllistview);
		AppRun.waitForRows(list, 2);
		List<PrivateMsg> rows = conversations();
		assertEquals(2, rows.size());
		assertEquals("3", rows.get(0).getMember().getId());
		assertEquals("明天见", rows.get(0).getBody());
		assertEquals("2", rows.get(1).getMember().getId());
		assertEquals("你好，脐橙还有吗？", rows.get(1).getBody());
		assertEquals("菜菜 :", AppRun.text(list.getAdapter().getView(2, null, list), R.id.pm_item_nickname));
	}

	@Test
	public void editModeDeletesTheCheckedConversationOnTheServerAndLocally() throws Exception {
		// A password that the delete's query would cut, were it not encoded.
		net.server.store.find("members", "1").addProperty("password", "p&w+1");
		AppConfig.getInstance().saveMember(AppRun.app(), member("{id:1,password:'p&w+1',nickname:果果}"));
		PrivateMsgDao dao = PrivateMsgDao.getInstance(AppRun.app());
		dao.insertMsg(local("41", "3", "小米", "1", "明天见", "2016-04-10T09:00:00+08:00"));
		dao.insertMsg(local("43", "1", "果果", "2", "有的", "2016-04-09T10:00:00+08:00"));
		PrivateMsgsActivity inbox = openInbox();
		View screen = inbox.getWindow().getDecorView();
		ListView list = list(screen, R.id.product_pulllistview);
		AppRun.waitForRows(list, 2);

		// Nothing checked: the delete is refused.
		screen.findViewById(R.id.menu_button).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_tip_layout).getVisibility());
		screen.findViewById(R.id.bottom_text).performClick();
		assertEquals("请选择至少一个小纸条", ShadowToast.getTextOfLatestToast());

		// 菜菜's conversation is the second row, ticked as the list shows it.
		screen.findViewById(R.id.menu_button).performClick();
		StubServerRule.idle(10);
		View row = list.getChildAt(2 - list.getFirstVisiblePosition());
		assertEquals(View.VISIBLE, row.findViewById(R.id.pm_item_check_layout).getVisibility());
		((CheckBox) row.findViewById(R.id.pm_item_checkbox)).performClick();
		StubServerRule.idle(10);
		screen.findViewById(R.id.bottom_text).performClick();
		AppRun.waitForRows(list, 1);

		assertEquals("小纸条已删除", ShadowToast.getTextOfLatestToast());
		assertNull(serverMessage("1"));
		// Every message between the two members went, the other conversation stays.
		assertTrue(dao.getMsgChatList(AppRun.app(), 0, 10, "created_at", false, "2").isEmpty());
		assertEquals("3", conversations().get(0).getMember().getId());
		assertEquals(1, conversations().size());
		assertEquals(View.GONE, screen.findViewById(R.id.bottom_tip_layout).getVisibility());
		StubServerRule.idle(10);
		row = list.getChildAt(1 - list.getFirstVisiblePosition());
		assertEquals("out of edit mode", View.GONE, row.findViewById(R.id.pm_item_check_layout).getVisibility());

		// Then all of them.
		screen.findViewById(R.id.menu_button).performClick();
		StubServerRule.idle(10);
		row = list.getChildAt(1 - list.getFirstVisiblePosition());
		assertEquals(View.VISIBLE, row.findViewById(R.id.pm_item_check_layout).getVisibility());
		screen.findViewById(R.id.title_label).performClick();
		StubServerRule.idle(10);
		screen.findViewById(R.id.bottom_text).performClick();
		AppRun.waitForRows(list, 0);
		assertTrue(conversations().isEmpty());
	}

	private PrivateMsgChatActivity openChat() throws Exception {
		PrivateMsgsActivity inbox = openInbox();
		ListView list = list(inbox.getWindow().getDecorView(), R.id.product_pulllistview);
		AppRun.waitForRows(list, 1);
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(inbox).getNextStartedActivity();
		return Robolectric.buildActivity(PrivateMsgChatActivity.class, intent).setup().get();
	}

	private static List<String> bodies(ListView list) {
		List<String> bodies = new ArrayList<String>();
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			bodies.add(((PrivateMsg) list.getAdapter().getItem(i)).getBody());
		}
		return bodies;
	}

	@Test
	public void theChatJoinsTheServerHistoryReadsItAndSends() throws Exception {
		// Sent from another phone: only the server has it.
		JsonObject sent = new JsonObject();
		sent.addProperty("member_id", 1);
		sent.addProperty("receiver_id", 2);
		sent.addProperty("body", "还有的");
		sent.addProperty("opened", true);
		sent.addProperty("spam", false);
		sent.addProperty("created_at", "2016-04-09T10:00:00+08:00");
		net.server.store.add("messages", sent);

		PrivateMsgChatActivity chat = openChat();
		View screen = chat.getWindow().getDecorView();
		assertEquals("菜菜", AppRun.text(screen, R.id.title_text));
		ListView list = list(screen, R.id.library_list_view);
		AppRun.waitForRows(list, 2);
		assertEquals("[你好，脐橙还有吗？, 还有的]", bodies(list).toString());
		assertTrue(serverMessage("1").get("opened").getAsBoolean());

		((TextView) screen.findViewById(R.id.search_input)).setText("要两箱");
		screen.findViewById(R.id.empty_textview).performClick();
		list = list(screen, R.id.library_list_view);
		AppRun.waitForRows(list, 3);
		assertEquals("要两箱", bodies(list).get(2));
		assertEquals("", AppRun.text(screen, R.id.search_input));
		JsonObject mine = serverMessage("3");
		assertEquals("要两箱", mine.get("body").getAsString());
		assertEquals("2", mine.get("receiver_id").getAsString());
	}

	@Test
	public void anEmptyMessageIsRefusedAndALoggedOutMemberIsSentToLogIn() throws Exception {
		PrivateMsgChatActivity chat = openChat();
		View screen = chat.getWindow().getDecorView();
		screen.findViewById(R.id.empty_textview).performClick();
		assertEquals("写点什么吧", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(chat).getNextStartedActivity());

		FreshCache.deleteCache(AppRun.app(), "MEMBER");
		((TextView) screen.findViewById(R.id.search_input)).setText("在吗");
		screen.findViewById(R.id.empty_textview).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, net.server.store.list("messages").size());
	}

	@Test
	public void theRongScreensOpenOnTheirOwnLayouts() {
		for (Class<? extends Activity> type : Arrays.asList(RongConversationActivity.class,
				RongConversationListActivity.class)) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
			assertEquals(1, content.getChildCount());
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void myNotesShowInboxAndSpamAndDeleteTheCheckedOnesInEditMode() throws Exception {
		PrivateMsgDao.getInstance(AppRun.app()).insertMsg(local("41", "3", "小米", "1", "明天见", "2016-04-10T09:00:00+08:00"));
		// The Community menu's second row.
		CommunityHomeTest.openTab().openMenuItem(1);
		Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
		CommunityMyNotesActivity notes = Robolectric.buildActivity(CommunityMyNotesActivity.class, intent).setup().get();
		StubServerRule.idle(10);
		View screen = notes.getWindow().getDecorView();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.tab_pager_view_pager);
		MessagePagerAdapter pages = (MessagePagerAdapter) pager.getAdapter();
		ListView inbox = list(pages.getItem(0).getView(), R.id.pm_pull_refresh_listview);
		ListView spam = list(pages.getItem(1).getView(), R.id.pm_pull_refresh_listview);
		AppRun.waitForRows(inbox, 2);
		// This screen lists the conversations oldest first.
		assertEquals("菜菜 :", AppRun.text(inbox.getAdapter().getView(1, null, inbox), R.id.pm_item_nickname));
		assertEquals(0, spam.getAdapter().getCount() - 1);

		// Edit, select all, then uncheck 小米's row: only 菜菜's conversation is deleted.
		TextView edit = (TextView) screen.findViewById(R.id.title_bar_right_button_text);
		edit.performClick();
		assertEquals("完成", edit.getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tab_pager_footer_layout).getVisibility());
		screen.findViewById(R.id.left_text).performClick();
		assertEquals("取消全选", AppRun.text(screen, R.id.left_text));
		((CheckBox) inbox.getAdapter().getView(2, null, inbox).findViewById(R.id.pm_item_checkbox)).performClick();
		assertEquals("全选", AppRun.text(screen, R.id.left_text));
		screen.findViewById(R.id.right_text).performClick();
		AppRun.waitForRows(inbox, 1);
		assertNull(serverMessage("1"));
		assertEquals("3", conversations().get(0).getMember().getId());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.tab_pager_footer_layout).getVisibility());

		// Back first leaves edit mode, then closes.
		edit.performClick();
		notes.onBackPressed();
		assertEquals(View.GONE, screen.findViewById(R.id.tab_pager_footer_layout).getVisibility());
		assertFalse(notes.isFinishing());
		notes.onBackPressed();
		assertTrue(notes.isFinishing());
	}
}
