/*
 * Drives the app-promotion screen against the stub server rule's data. open() builds the activity
 * as the account menu launches it and waits for the first load to end, and titles() flattens the
 * list adapter into a "title;title;" string so a whole list is compared in one line. The tests
 * cover the listed ads with and without the wall tactic, and a row's tap that downloads the APK
 * and hands it to the installer. They also cover the download task resuming a partial file and
 * skipping a complete one, and the stored ad slots that the ad controller fills into image views.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravotra.sft.fresh.download.AdController;
import com.dravotra.sft.fresh.download.AdDispatcher;
import com.dravotra.sft.fresh.download.ApkDownloadTask2;
import com.dravotra.sft.fresh.download.DownloadCallback;
import com.dravotra.sft.fresh.http.AdConfigResponse;
import com.dravotra.sft.fresh.http.GetAdsensesRequest;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.privatemsg.db.AdvertisementStore;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The app-promotion wall: the wall tactic's apps, a tap's download with progress and the install offer. */
@RunWith(RobolectricTestRunner.class)
public class AdvListActivityTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Application app = RuntimeEnvironment.getApplication();

	private AdvListActivity open() throws Exception {
		// As the account menu's "推荐应用" opens it.
		Intent intent = new Intent();
		intent.setClass(app, AdvListActivity.class);
		AdvListActivity activity = Robolectric.buildActivity(AdvListActivity.class, intent).setup().get();
		// The progress bar covers the first load, so once it is hidden the server's ad list has
		// been applied; reading the adapter earlier would see it empty.
		StubServerRule.waitFor(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
		return activity;
	}

	private static String titles(ListView list) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each title ends with ';', so two ads read "a;b;" and an empty list reads "".
			titles.append(((AppAdvertisement) list.getAdapter().getItem(i)).getTitle()).append(';');
		}
		return titles.toString();
	}

	@Test
	public void aTapDownloadsTheApkWithProgressAndOffersTheInstall() throws Exception {
		AdvListActivity activity = open();
		ListView list = activity.binding.productList;
		// The wall tactic names ads 3 and 1, in that order.
		assertEquals("菜谱大全;记账助手;", titles(list));
		assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());

		// getView with no recycled view builds a fresh row bound to item 0, whose button carries
		// the same click handler a shown row would.
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.buttonRight).performClick();
		assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
		// The install offer arrives as an activity start recorded on the application once the
		// download finishes, after which the progress bar is hidden again.
		Intent install = StubServerRule.await(() -> shadowOf(app).getNextStartedActivity());
		assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installed file must match the served APK byte for byte, so a short or corrupt
		// download fails here; the server's record then shows one click for ad 3, the row that was
		// tapped.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/promoted.apk")),
				Files.readAllBytes(Paths.get(install.getData().getPath())));
		// The download is told to the server.
		assertEquals(1, net.server.store.find("advertisements", "3").get("clicks").getAsInt());
	}

	@Test
	public void withoutAWallTacticEveryAdShows() throws Exception {
		// With tactic 1 gone there is no ordering rule, and the stub store's three ads appear in
		// their stored order.
		net.server.store.remove("tactics", net.server.store.find("tactics", "1"));
		assertEquals("记账助手;天气预报;菜谱大全;", titles(open().binding.productList));
	}

	@Test
	public void aDownloadResumesAPartialFileAndSkipsACompleteOne() throws Exception {
		AppAdvertisement adv = new AppAdvertisement(new JSONObject().put("id", 2).put("title", "天气预报")
				.put("url", net.server.url() + "/apk/ad2.apk"));
		byte[] apk = Files.readAllBytes(Paths.get("stubs/server/files/promoted.apk"));
		// The task writes to the path the dispatcher derives for this ad, so seeding that exact
		// file with the first 100 bytes sets up a partial download.
		File file = new File(AdDispatcher.getInstance(app).getSavePath(adv));
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(apk, 0, 100);
		}
		String[] saved = new String[1];
		// The callback joins its two arguments, so success at the seeded path reads "true " plus
		// the absolute path; the one-element array lets the lambda set the value.
		DownloadCallback callback = (result, path) -> saved[0] = result + " " + path;
		new ApkDownloadTask2(app, adv.getUrl(), adv.getTitle(), 2, null, callback).execute(new String[] { adv.getUrl() });
		StubServerRule.waitFor(() -> saved[0] != null);
		assertEquals("true " + file.getAbsolutePath(), saved[0]);
		// The file now holds all of the APK, the first 100 bytes kept and the rest fetched from
		// the server.
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		// The notification shows while it runs and is gone when done.
		assertNull(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(2));

		long modified = file.lastModified();
		// Backdating the finished file by 60000 ms makes any rewrite visible, since a second write
		// would give it a fresh modification time.
		file.setLastModified(modified - 60000);
		saved[0] = null;
		new ApkDownloadTask2(app, adv.getUrl(), adv.getTitle(), 2, null, callback).execute(new String[] { adv.getUrl() });
		StubServerRule.waitFor(() -> saved[0] != null);
		assertEquals("true " + file.getAbsolutePath(), saved[0]);
		// The time is still the backdated one, so the second run reported success for the complete
		// file without writing to it.
		assertEquals(modified - 60000, file.lastModified());
	}

	@Test
	public void aListRowsAdSlotShowsTheStoredAdWhoseTapInstallsIt() throws Exception {
		// The ad slots as TabAccountActivity keeps them from the server's reply.
		AdConfigResponse slots = (AdConfigResponse) net.send(new GetAdsensesRequest());
		// Storing the server's slots is what the account tab does with that reply; showAdView
		// reads its ads from this store.
		AdvertisementStore.getInstance(app).saveAll(slots.getAds());
		ImageView first = new ImageView(app);
		ImageView second = new ImageView(app);
		AdController.getInstance(app).showAdView(0, first);
		AdController.getInstance(app).showAdView(1, second);
		assertEquals(View.VISIBLE, first.getVisibility());
		// With the stub's reply, slot 0 is shown and slot 1 is hidden.
		assertEquals(View.GONE, second.getVisibility());

		first.performClick();
		Intent install = StubServerRule.await(() -> shadowOf(app).getNextStartedActivity());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The tap on slot 0 downloads its ad's APK into the apks folder and offers it for install
		// under ad 3's name.
		assertTrue(install.getData().getPath().endsWith("/apks/ad3.apk"));
	}
}
