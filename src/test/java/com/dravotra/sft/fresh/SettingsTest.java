/*
 * Runs SettingActivity against the stub server and checks what its rows and footer start. Helpers
 * open the screen, tap a row by its label and play the clear-cache dialog by building
 * ClearCacheActivity from the recorded request and handing back its result. The clearing test
 * first seeds a Volley cache entry and a private message. It then shows that cancelling keeps
 * both, and that confirming clears both after a delayed toast. The other tests cover the update
 * check over a faked Wi-Fi connection, the licence page loaded from assets and the call dialog on
 * its own.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Cache;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings screen: clearing the cache after the dialog confirms it, the update check, the
 * licence page, and the call-the-shop dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public StubServerRule rule = new StubServerRule();

	private static SettingActivity open() {
		// The title is checked so every test starts from a settings screen whose title bar has
		// been inflated.
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("设置", ((TextView) setting.findViewById(R.id.title_marquee)).getText().toString());
		return setting;
	}

	private static void tapRow(SettingActivity setting, String label) {
		ListView list = (ListView) setting.findViewById(R.id.list_view);
		// Items are compared with the label by equals, so this works only while the adapter's
		// items are the row strings themselves. Position and id are both passed as i.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (label.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** Runs the clear-cache dialog the settings row opens and hands its result back. */
	private static void answerClearCache(SettingActivity setting, int button) {
		// The row starts the dialog for a result, and Robolectric only records it, so the dialog
		// is built from that intent.
		ShadowActivity.IntentForResult asked = shadowOf(setting).getNextStartedActivityForResult();
		assertEquals(ClearCacheActivity.class.getName(), asked.intent.getComponent().getClassName());
		ClearCacheActivity dialog = Robolectric.buildActivity(ClearCacheActivity.class, asked.intent).setup().get();
		assertEquals("清除缓存", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
		dialog.findViewById(button).performClick();
		assertTrue(dialog.isFinishing());
		ShadowActivity shadow = shadowOf(dialog);
		// The code and intent the pressed button set are delivered unchanged, so the settings
		// screen reacts as it would to a real dialog.
		shadowOf(setting).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
	}

	@Test
	public void clearingTheCacheEmptiesTheRequestCacheAndThePrivateMessagesOnlyWhenConfirmed() {
		Cache cache = RequestQueueHolder.getRequestQueue().getCache();
		Cache.Entry entry = new Cache.Entry();
		entry.data = "{}".getBytes();
		// The entry goes straight into the shared request queue's cache, and whether it is still
		// there after each answer shows whether clearing ran.
		cache.put("http://x/v2/products", entry);
		PrivateMsg msg = new PrivateMsg();
		msg.setId("7");
		msg.setBody("你好");
		Member from = new Member();
		from.setId("2");
		msg.setMember(from);
		// A stored message from member 2 is read back at the end through that member's chat list.
		PrivateMsgDao.getInstance(AppRun.app()).insertMsg(msg);
		SettingActivity setting = open();

		tapRow(setting, "清除缓存");
		answerClearCache(setting, R.id.negative_btn);
		// Idling longer than the three seconds the confirmed path needs shows that cancelling
		// schedules nothing to run later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNotNull(cache.get("http://x/v2/products"));

		tapRow(setting, "清除缓存");
		answerClearCache(setting, R.id.positive_btn);
		// Confirming shows the loading bar at once; the clearing and the toast come only after the
		// main looper has run for three seconds.
		assertEquals(View.VISIBLE, setting.findViewById(R.id.progress_loading).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, setting.findViewById(R.id.progress_loading).getVisibility());
		assertNull(cache.get("http://x/v2/products"));
		// Member 2's chat list comes back empty, so the private messages were cleared along with
		// the request cache.
		assertTrue(PrivateMsgDao.getInstance(AppRun.app()).getMsgChatList(AppRun.app(), 0, 10, "created_at", false, "2").isEmpty());
	}

	@Test
	public void theUpdateCheckAsksTheServerAndShowsTheNewVersionOrSaysThereIsNone() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network is registered so the screen sees an active connection when it
		// checks for updates.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		SettingActivity setting = open();
		ListView list = (ListView) setting.findViewById(R.id.list_view);
		// The list is measured and laid out by hand so its child views exist before child 2's
		// description is read.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("(当前版本:1.0)", ((TextView) list.getChildAt(2).findViewById(R.id.cell_title_desc)).getText().toString());

		tapRow(setting, "检查更新");
		StubServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The stub server's update record is newer, so its version name and notes are shown in the
		// dialog.
		assertEquals("1.1", shadowOf(dialog).getTitle().toString());
		assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());

		// Setting the server's version_code to 1 makes it no newer than the installed build, so
		// the second check reports no update.
		rule.server.store.object("app_update").addProperty("version_code", 1);
		ShadowToast.reset();
		tapRow(setting, "检查更新");
		StubServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFooterOpensTheLicencePageShippedWithTheApp() throws Exception {
		SettingActivity setting = open();
		setting.findViewById(R.id.footer_1_text).performClick();
		LicenseActivity licence = AppRun.next(LicenseActivity.class);
		assertEquals("用户协议", ((TextView) licence.findViewById(R.id.title_bar_text)).getText().toString());
		WebView web = (WebView) licence.findViewById(R.id.web_view);
		assertEquals("file:///android_asset/license.html", shadowOf(web).getLastLoadedUrl());
		// The page comes from the app's bundled assets, and the asset itself is read to show it
		// exists and holds HTML.
		assertTrue(new String(AppRun.app().getAssets().open("license.html").readAllBytes(), "UTF-8").contains("<html>"));
		licence.findViewById(R.id.back).performClick();
		assertTrue(licence.isFinishing());
	}

	@Test
	public void theCallDialogDialsTheShopOrCloses() {
		CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
		assertEquals("拨打客服电话", ((TextView) call.findViewById(R.id.title_text)).getText().toString());
		assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.body_text)).getText().toString());
		call.findViewById(R.id.positive_btn).performClick();
		Intent dial = shadowOf(call).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The positive button dials the number shown in the body with ACTION_DIAL, which only
		// opens the dialer, and then closes the dialog.
		assertEquals("tel:400-000-0000", dial.getDataString());
		assertTrue(call.isFinishing());

		// A second dialog shows that the negative button closes it without starting anything.
		Activity other = Robolectric.buildActivity(CallActivity.class).setup().get();
		other.findViewById(R.id.negative_btn).performClick();
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
