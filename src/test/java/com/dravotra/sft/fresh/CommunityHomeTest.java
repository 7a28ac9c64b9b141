package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.view.PullDownView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Community tab of the main screen, and the member's own screens its menu opens, against the
 * stub server's seed (member 1, 果果, has joined 吃货联盟).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityHomeTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void enterShop() throws Exception {
		net.enterShop();
	}

	private void logIn() throws Exception {
		AppConfig.getInstance().saveMember(app, new Member(new JSONObject("{id:1,password:pw1,nickname:果果,avatar:'01'}")));
	}

	/** The main screen on its Community tab, as a tap on the tab shows it. */
	static TabCommunityHomeActivity openTab() throws InterruptedException {
		return AppRun.tab(AppRun.start(), 2, TabCommunityHomeActivity.class);
	}

	@Test
	public void theTabShowsTheRecommendedTopicsAndTheJoinedGroupsFirst() throws Exception {
		logIn();
		TabCommunityHomeActivity home = openTab();
		View screen = home.getWindow().getDecorView();
		ViewGroup pager = (ViewGroup) screen.findViewById(R.id.pager);
		ListView topics = ((PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.list_view)).getRefreshableView();
		// Recommended topics are those of recommended groups: the seed's two in 吃货联盟.
		StubServerRule.waitFor(() -> topics.getAdapter().getCount() - 1 == 2);

		ListView groups = ((PullDownView) pager.getChildAt(1).findViewById(R.id.contacts_list)).getListView();
		// The list's header, my groups' title, 吃货联盟, the recommended title, those for her (吃货联盟
		// and 美容养颜), the row to all groups and the list's footer.
		StubServerRule.waitFor(() -> groups.getAdapter().getCount() == 8);
		assertEquals("吃货联盟", AppRun.text(groups.getAdapter().getView(2, null, groups), R.id.row_name));
		assertEquals("美容养颜", AppRun.text(groups.getAdapter().getView(5, null, groups), R.id.row_name));
		// My groups' title, shown in a row that the recommended title's row is recycled for.
		View recycled = groups.getAdapter().getView(3, null, groups);
		assertEquals("我的小组", AppRun.text(groups.getAdapter().getView(1, recycled, groups), R.id.row_title));
		assertTrue(AppConfig.getInstance().containsGroup(app, "1"));
		groups.performItemClick(null, 2, 2);
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals("吃货联盟", ((Group) page.getSerializableExtra("group")).getName());
	}

	@Test
	public void theShortcutsNeedAMemberAndOpenTheMembersScreens() throws Exception {
		TabCommunityHomeActivity home = openTab();
		View screen = home.getWindow().getDecorView();
		assertEquals(View.GONE, screen.findViewById(R.id.tab_one_layout).getVisibility());
		screen.findViewById(R.id.title_bar_text).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tab_one_layout).getVisibility());

		screen.findViewById(R.id.tab_three).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		logIn();
		int[] shortcuts = { R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four, R.id.tab_five };
		Class<?>[] screens = { ReplyMeTopicsActivity.class, PrivateMsgsActivity.class, MyTopicsActivity.class, MyTopicsActivity.class,
				UserMisssionActivity.class };
		for (int i = 0; i < shortcuts.length; i++) {
			screen.findViewById(shortcuts[i]).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(i == 3, started.getBooleanExtra("isFollowTopics", false));
		}

		screen.findViewById(R.id.title_bar_right_button).performClick();
		assertEquals(TopicCreateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMenuOpensMySecretsWhereMyTopicsAreDeletedInEditMode() throws Exception {
		logIn();
		String device = DeviceUtils.getIMEI(app);
		net.server.store.find("topics", "2").addProperty("device_id", device);
		TabCommunityHomeActivity home = openTab();
		home.findViewById(R.id.title_bar_right_button_text).performClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(0);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(CommunityMySecretActivity.class.getName(), intent.getComponent().getClassName());

		CommunityMySecretActivity secrets = Robolectric.buildActivity(CommunityMySecretActivity.class, intent).setup().get();
		View screen = secrets.getWindow().getDecorView();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.secondary_pager);
		pager.setCurrentItem(1);
		StubServerRule.idle(10);
		ListView mine = ((PullDownView) screen.findViewById(R.id.pull_down_list)).getListView();
		// The list's header, topic 2 and the list's footer.
		StubServerRule.waitFor(() -> mine.getAdapter().getCount() == 3);

		screen.findViewById(R.id.title_bar_right_button_text).performClick();
		assertEquals("完成", AppRun.text(screen, R.id.title_bar_right_button_text));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.secondary_tab_pager_footer_layout).getVisibility());
		screen.findViewById(R.id.secondary_left_text).performClick();
		screen.findViewById(R.id.secondary_right_text).performClick();
		AppRun.waitForToast("删除成功");
		JsonObject topic = net.server.store.find("topics", "2");
		assertTrue(topic.get("deleted").getAsBoolean());
		assertEquals(2, mine.getAdapter().getCount());
		assertFalse(net.server.store.find("topics", "1").get("deleted").getAsBoolean());
	}
}
