package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Shopping lists ("爸爸说"): writing one with a photo, posted as multipart to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void logIn() throws Exception {
		AppConfig.getInstance().saveMember(PrivateMsgsTest.context(), PrivateMsgsTest.member("{id:1,password:pw1,nickname:果果}"));
		net.enterShop();
	}

	private static PapaTalkCreateActivity openComposer() {
		Intent intent = new Intent(PrivateMsgsTest.context(), PapaTalkCreateActivity.class);
		return Robolectric.buildActivity(PapaTalkCreateActivity.class, intent).setup().get();
	}

	private static void waitUntilFinishing(Activity activity) throws InterruptedException {
		for (int waited = 0; !activity.isFinishing(); waited += 10) {
			if (waited > 10000) {
				throw new AssertionError("still open");
			}
			StubServerRule.idle(10);
		}
	}

	@Test
	public void aListWithTextAndAPhotoIsPostedAsMultipart() throws Exception {
		PapaTalkCreateActivity composer = openComposer();
		View screen = composer.getWindow().getDecorView();
		GridView grid = (GridView) screen.findViewById(R.id.grid_view);
		// The only cell is the add button: it asks ImageSelectActivity for a photo.
		View add = grid.getAdapter().getView(0, null, grid);
		add.findViewById(R.id.square_image3).performClick();
		Intent asked = shadowOf(composer).getNextStartedActivityForResult().intent;
		assertEquals(ImageSelectActivity.class.getName(), asked.getComponent().getClassName());
		File photo = folder.newFile("orange.jpg");
		Files.write(photo.toPath(), new byte[] { (byte) 0xff, (byte) 0xd8, 1, 2, 3 });
		shadowOf(composer).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(2, grid.getAdapter().getCount());

		((TextView) screen.findViewById(R.id.search_field)).setText("周末的橙子很甜");
		screen.findViewById(R.id.title_action_text).performClick();
		waitUntilFinishing(composer);

		assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
		JsonObject list = net.server.store.find("shopping_lists", "3");
		assertEquals("周末的橙子很甜", list.get("description").getAsString());
		assertEquals("1", list.get("member_id").getAsString());
		assertEquals("img/upload_orange.png", list.getAsJsonArray("shopping_items").get(0).getAsJsonObject()
				.getAsJsonObject("image").get("url").getAsString());
	}

	@Test
	public void anEmptyTextIsRefusedAndAGuestIsSentToLogIn() throws Exception {
		PapaTalkCreateActivity composer = openComposer();
		composer.findViewById(R.id.title_action_text).performClick();
		assertEquals("写点感受吧。亲。。。", ShadowToast.getTextOfLatestToast());
		StubServerRule.idle(100);
		assertFalse(composer.isFinishing());
		assertEquals(2, net.server.store.list("shopping_lists").size());

		FreshCache.deleteCache(PrivateMsgsTest.context(), "MEMBER");
		composer = openComposer();
		assertEquals("注册之后才能发表", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLoginActivity.class.getName(), shadowOf(composer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(composer.isFinishing());
	}
}
