/*
 * A JUnit rule that gives each test its own stub server, plus helpers that let a test wait for the
 * app. before() starts the server, points fresh.server at it and empties the cache and the private
 * messages. after() stops the server and removes the property. send, enterShop, waitFor and settle
 * are all built on await, which polls a value and calls idle between polls. idle first sleeps in
 * real time so network threads can deliver, and then runs the main looper so those deliveries
 * reach the app's listeners.
 */
package com.dravotra.sft.fresh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.server.StubServer;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * For tests: a fresh stub server per test, with the app pointed at it (fresh.server), the app's
 * database emptied (its helper is a static that outlives a test, so the cart, the member, favourites
 * and messages of an earlier test would still be there), and ways to wait for the app's replies.
 * Use as a JUnit @Rule in a Robolectric test.
 */
public class StubServerRule extends ExternalResource {

	public StubServer server;

	@Override
	protected void before() throws Throwable {
		// Each test gets a new server, so store changes made by one test (rows added, counts
		// raised) never reach the next.
		server = StubServer.start();
		System.setProperty("fresh.server", server.url());
		FreshCache.deleteCacheByPrefix(RuntimeEnvironment.getApplication(), "");
		PrivateMsgDao.getInstance(RuntimeEnvironment.getApplication()).clearAllMsgs(RuntimeEnvironment.getApplication());
	}

	@Override
	protected void after() {
		server.stop();
		// The property is removed so it never goes on naming a server that has already stopped.
		System.clearProperty("fresh.server");
	}

	/** Sends request through the app's RequestSender and returns the reply its listener got. */
	public BaseResponse send(ApiRequest request) throws InterruptedException {
		// The reference stays null until the listener sets it, and await treats null as "not yet".
		AtomicReference<BaseResponse> reply = new AtomicReference<BaseResponse>();
		RequestSender.send(RuntimeEnvironment.getApplication(), request, reply::set);
		return await(reply::get);
	}

	/** The app's own shop enter (FreshApplication.fetchShopsEnter), waited for until its keys are kept. */
	public void enterShop() throws InterruptedException {
		FreshApplication app = (FreshApplication) RuntimeEnvironment.getApplication();
		app.fetchShopsEnter();
		// This waits until the stored aihuo_secret_key is something other than "0". Until then,
		// requests go out without the secret; MemberRequestTest shows those are refused with 401.
		waitFor(() -> !DeviceUtils.getMetaData(app, "aihuo_secret_key").equals("0"));
	}

	/** A header of reply, its name matched whatever its case (as the app's lists do). */
	public static String header(BaseResponse reply, String name) {
		// The scan is linear and the first key equal to name, ignoring case, wins; if no key
		// matches, the method returns null. Keys and values are cast to String.
		for (Object key : reply.getHeaders().keySet()) {
			if (name.equalsIgnoreCase((String) key)) {
				return (String) reply.getHeaders().get(key);
			}
		}
		return null;
	}

	/** Lets the app run until value gives something, and returns that; fails after ten seconds. */
	public static <T> T await(Supplier<T> value) throws InterruptedException {
		// waited counts only idle time, in 20 ms steps. value is checked before each idle, and the
		// timeout fires once waited reaches 10,020, after 501 idles, or about ten seconds.
		for (int waited = 0;; waited += 20) {
			T got = value.get();
			if (got != null) {
				return got;
			}
			if (waited > 10000) {
				throw new AssertionError("timed out");
			}
			idle(20);
		}
	}

	/** Lets the app run until done holds, and a moment more for what that sets off. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// false is turned into null so that await keeps polling until done turns true.
		await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
		// The extra 20 ms lets work set off by the final change run before the caller goes on.
		idle(20);
	}

	/** Lets the app run until every request it has sent is answered and the reply handed to its listener. */
	public static void settle() throws InterruptedException {
		waitFor(() -> {
			int[] open = { 0 };
			// The filter only counts the queue's requests; it cancels none.
			RequestQueueHolder.getRequestQueue().cancelAll(request -> ++open[0] < 0);
			// The queue is settled only when it holds no requests at all; with three pending, open
			// is 3 and the wait goes on.
			return open[0] == 0;
		});
	}

	/** Lets the network threads and the main looper run for millis. */
	public static void idle(long millis) throws InterruptedException {
		// Sleeping first matters: if the looper were idled first, a reply that arrives during the
		// sleep would wait for the next call.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
