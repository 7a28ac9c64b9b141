/*
 * Drives the app through its screens against a stub API server and writes a PNG of each one. The
 * server is started once for the class, and its URL goes into the fresh.server property before the
 * test body runs. The single test then repeats a cycle: build the current activity, let the looper
 * and network threads run, draw the window into a bitmap, and wait for the next activity the app
 * starts. run() is shared by both waits; it advances the main looper in 50 ms steps and starts any
 * services the app has asked for.
 */
package com.dravotra.sft.fresh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dravotra.sft.fresh.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start: starts the stub API server and points the app at it (fresh.server),
 * launches the manifest's launcher activity the way Android does (the application first), lets
 * timers and replies run, follows each screen the app starts and writes a PNG of each into
 * target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/**
	 * This cap ends the walk even if screens keep starting one another, so at most ten files are
	 * written, 1_ to 10_.
	 */
	private static final int MAX_SCREENS = 10;

	private static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start();
		server.log = true;
		// Set in class setup, before the test builds any activity, so every screen below is built
		// while the property already names this server.
		System.setProperty("fresh.server", server.url());
		System.out.println("stub server at " + server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File dir = new File("target/screens");
		dir.mkdirs();
		// This is null when the package has no launcher activity, and then the loop never runs and
		// no screen is saved.
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		for (int shown = 1; next != null && shown <= MAX_SCREENS; shown++) {
			// The class comes from the intent's component name; asSubclass throws
			// ClassCastException if that class is not an Activity.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() takes the activity through create, start, resume and visible, so its views
			// exist before anything is drawn.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
			// This gives the screen one second for its timers and first replies before the picture
			// is taken.
			run(1000);
			System.out.println("screen " + shown + ": " + type.getName());
			// The number comes first so the files sort in the order shown; screen 3 writes
			// 3_<simple class name>.png.
			save(controller.get(), new File(dir, shown + "_" + type.getSimpleName() + ".png"));
			// next is cleared so the wait below only sees activities started after this screen was
			// shown.
			next = null;
			// The wait polls every 100 ms for up to 10,000 ms, which is 100 polls. If no activity
			// is started in that time, next stays null and the outer loop ends.
			for (int waited = 0; next == null && waited < 10000; waited += 100) {
				run(100);
				next = shadowOf(app).getNextStartedActivity();
			}
			// The screen is paused and stopped but never destroyed, which is enough for the next
			// screen to take over.
			controller.pause().stop();
		}
	}

	/**
	 * Lets the main looper's timers and the network threads' replies run for the given time, and
	 * runs each service the app starts, as Android would.
	 */
	static void run(long millis) throws Exception {
		// The time runs in 50 ms steps and rounds up: run(1000) makes 20 steps, and run(120) makes
		// 3 steps, or 150 ms.
		for (long t = 0; t < millis; t += 50) {
			// The real sleep gives background threads time to deliver replies; idleFor then runs
			// what they posted to the looper, along with its timers, up to the new virtual time.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Application app = RuntimeEnvironment.getApplication();
			// Started services are drained at every step. Each one is created and sent a single
			// start command with flags 0 and start id 1, but it is never stopped.
			for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
				System.out.println("service: " + intent.getComponent().getShortClassName() + " " + intent.getAction());
				Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(type, intent).create().startCommand(0, 1);
			}
		}
	}

	static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out
		// when this is called.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
