package com.dravotra.sft.fresh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.server.StubServer;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * For tests: a fresh stub server per test, with the app pointed at it (fresh.server), and ways to
 * wait for the app's replies. Use as a JUnit @Rule in a Robolectric test.
 */
public class StubServerRule extends ExternalResource {

	public StubServer server;

	@Override
	protected void before() throws Throwable {
		server = StubServer.start();
		System.setProperty("fresh.server", server.url());
	}

	@Override
	protected void after() {
		server.stop();
		System.clearProperty("fresh.server");
	}

	/** Sends request through the app's RequestSender and returns the reply its listener got. */
	public BaseResponse send(ApiRequest request) throws InterruptedException {
		AtomicReference<BaseResponse> reply = new AtomicReference<BaseResponse>();
		RequestSender.send(RuntimeEnvironment.getApplication(), request, reply::set);
		for (int waited = 0; reply.get() == null; waited += 10) {
			if (waited > 10000) {
				throw new AssertionError("no reply to " + request.getUrl());
			}
			idle(10);
		}
		return reply.get();
	}

	/** The app's own shop enter (FreshApplication.fetchShopsEnter), waited for until its keys are kept. */
	public void enterShop() throws InterruptedException {
		FreshApplication app = (FreshApplication) RuntimeEnvironment.getApplication();
		app.fetchShopsEnter();
		for (int waited = 0; DeviceUtils.getMetaData(app, "aihuo_secret_key").equals("0"); waited += 10) {
			if (waited > 10000) {
				throw new AssertionError("no shop enter");
			}
			idle(10);
		}
	}

	/** A header of reply, its name matched whatever its case (as the app's lists do). */
	public static String header(BaseResponse reply, String name) {
		for (Object key : reply.getHeaders().keySet()) {
			if (name.equalsIgnoreCase((String) key)) {
				return (String) reply.getHeaders().get(key);
			}
		}
		return null;
	}

	/** Lets the network threads and the main looper run for millis. */
	public static void idle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
