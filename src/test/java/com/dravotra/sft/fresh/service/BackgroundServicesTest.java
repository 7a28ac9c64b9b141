package com.dravotra.sft.fresh.service;

import static com.dravotra.sft.fresh.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import com.dravotra.sft.fresh.ShortCutActivity;
import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.OrderStrategy;
import com.dravotra.sft.fresh.privatemsg.db.TacticStore;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.telnenor.mobile.csdk.umupdate.network.CheckTask;
import com.telnenor.mobile.csdk.umupdate.network.EventReport;
import com.telnenor.mobile.csdk.umupdate.network.Fetcher;
import com.telnenor.mobile.csdk.umupdate.network.UpdateResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.update.UpdateChecker;
import app.update.UpdateRequest;
import app.update.UpdateResult.Status;

/** The services the app starts (order strategy, ad tactics, shortcuts, background ads) and the update check. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Application app = RuntimeEnvironment.getApplication();

	private static void start(Class<? extends Service> type, Intent intent) {
		Robolectric.buildService(type, intent).create().startCommand(0, 1);
	}

	private Intent startedService(String action) {
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	@Test
	public void topfunServiceKeepsTheServersOrderStrategy() throws Exception {
		// As MainActivity starts it.
		Intent intent = new Intent(app, TopfunService.class);
		intent.setAction("com.dravotra.sft.fresh.order.yunfei.strategy");
		start(TopfunService.class, intent);
		OrderStrategy strategy = await(() -> AppConfig.getInstance().getOrderStrategy(app));
		assertEquals(20f, strategy.getHDFK_yunfei(), 0);
		assertEquals(99f, strategy.getZXZF_top(), 0);
		assertEquals("4008001234", strategy.getOrderConfirmPhoneNumber());
	}

	private void getData() throws Exception {
		// As MainActivity starts it while the channel is open.
		Intent intent = new Intent(app, SystemUpdateService.class);
		intent.setAction("com.dravotra.sft.fresh.notification.get.data");
		start(SystemUpdateService.class, intent);
		await(() -> TacticStore.getInstance(app).getTactic("wall"));
	}

	@Test
	public void anEventsTacticPutsShortcutsWhoseTapInstallsTheApp() throws Exception {
		getData();
		AnalyticsHolder.getService().trackEvent(app, "from_articlelist_to_articledetail");
		start(SystemUpdateService.class, startedService(SystemUpdateService.ACTION_TASK_TIME_UP));
		List<Intent> shortcuts = new ArrayList<Intent>();
		for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
				shortcuts.add(broadcast);
			}
		}
		assertEquals(2, shortcuts.size());
		assertEquals("记账助手", shortcuts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals("天气预报", shortcuts.get(1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

		// The launcher starts the shortcut's intent; ShortCutActivity hands it to the service.
		Intent tap = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		Robolectric.buildActivity(ShortCutActivity.class, tap).setup();
		start(SystemUpdateService.class, startedService(SystemUpdateService.ACTION_INSTALL_APP));
		Intent install = await(() -> shadowOf(app).getNextStartedActivity());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(tap.getStringExtra("savePath"), install.getData().getPath());
	}

	@Test
	public void anEventWithoutATacticStartsNothing() throws Exception {
		getData();
		AnalyticsHolder.getService().trackEvent(app, "from_splash_to_shop");
		assertNull(startedService(SystemUpdateService.ACTION_TASK_TIME_UP));
	}

	@Test
	public void whenEveryScreenHasStoppedTheBackgroundTacticsAdsAreShown() throws Exception {
		getData();
		ApplicationUtils.clearActivityStates();
		Intent shortcut = new Intent(app, ShortCutActivity.class);
		shortcut.putExtra("adv", "{}");
		ActivityController<ShortCutActivity> screen = Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup();
		assertNull(startedService(SystemUpdateService.ACTION_BACKGROUND_AD));
		screen.pause().stop();
		start(SystemUpdateService.class, startedService(SystemUpdateService.ACTION_BACKGROUND_AD));
		List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("天气预报", shadowOf(shown.get(0)).getContentTitle());
		Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		assertEquals(ShortCutActivity.class.getName(), tap.getComponent().getClassName());
		assertNotNull(tap.getStringExtra("savePath"));
	}

	@Test
	public void theUpdateCheckReportsTheServersAnswerAndAReportReachesIt() throws Exception {
		Status[] status = new Status[1];
		new UpdateChecker().checkUpdate(new UpdateRequest(app), s -> status[0] = s);
		assertEquals(Status.YES, await(() -> status[0]));

		net.server.store.object("app_update").addProperty("version_code", 1);
		assertEquals(Status.NO, new UpdateChecker().getStatus(new UpdateRequest(app)));
		CheckTask answer = new Fetcher().fetch(new UpdateResult(app));
		assertEquals(false, answer.content.getBoolean("update"));

		java.util.Map<String, String> report = new java.util.HashMap<String, String>();
		report.put("appkey", "fresh_api_key");
		report.put("action", "update");
		new EventReport(report).send();
		assertEquals("update", await(() -> net.server.store.list("update_reports").isEmpty() ? null
				: net.server.store.list("update_reports").get(0).get("action").getAsString()));

		net.server.stop();
		assertEquals(Status.FAIL, new UpdateChecker().getStatus(new UpdateRequest(app)));
	}
}
