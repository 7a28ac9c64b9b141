package com.dravotra.sft.fresh.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's API server, which can't be had here: serves, on a free loopback port, the
 * endpoints the app calls (the API under /v2, shop enter, pay, location, express, images), with
 * answers computed from an in-memory Store seeded from stubs/server/seed.json. Point the app at it
 * with the system property fresh.server = url(). One Api per resource group; add a group with route().
 */
public class StubServer {

	public final Store store;

	private final HttpServer http;

	private final Map<String, Api> routes = new HashMap<String, Api>();

	/** Prints a line per call when set (the start command sets it). */
	public boolean log;

	/** A resource group: answers the calls routed to it, or throws Call.Fail. */
	public interface Api {
		void handle(Call c) throws Exception;
	}

	public StubServer(Store store) throws IOException {
		this.store = store;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.setExecutor(Executors.newCachedThreadPool());
		http.createContext("/", this::serve);
		Api shop = new ShopApi();
		route(shop, "api", "channels", "configurations", "device_infos", "advertising_wall", "adsenses",
				"advertisements", "report", "pay", "Common", "express");
		route(new CatalogApi(), "home", "tabs", "products", "tags", "descriptions");
		route(new OrderApi(), "carts", "orders", "coupons");
		route(new MemberApi(), "members", "tasks");
		route(new CommunityApi(), "nodes", "topics", "replies", "reports");
		route(new ShoppingListApi(), "shopping_lists");
		route(new MessageApi(), "private_messages");
		route(new ArticleApi(), "articles");
	}

	/** Starts a server on the seed data. */
	public static StubServer start() throws IOException {
		StubServer server = new StubServer(Store.seeded());
		server.http.start();
		return server;
	}

	/** Routes every path whose first part (after /v2) is one of names to api. */
	public void route(Api api, String... names) {
		for (String name : names) {
			routes.put(name, api);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Call c = new Call(exchange, store);
		try {
			if (c.bad != null) {
				throw new Call.Fail(400, c.bad);
			}
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith(".png") || path.endsWith(".jpg")) {
				c.reply(200, "image/png", placeholder(path));
				return;
			}
			if (path.endsWith(".apk") || path.endsWith(".mp4")) {
				file(exchange, c, path.endsWith(".apk") ? "promoted.apk" : "sample.mp4");
				return;
			}
			String first = c.path.length > 0 ? c.path[0] : "";
			if (first.isEmpty() && c.query("nu") != null) {
				first = "express";
			}
			Api api = routes.get(first);
			if (api == null) {
				throw new Call.Fail(404, "no route " + c.method + " " + path);
			}
			synchronized (store) {
				api.handle(c);
			}
		} catch (Call.Fail f) {
			JsonObject error = new JsonObject();
			error.addProperty("error", f.getMessage());
			c.reply(f.status, error);
		} catch (Exception e) {
			e.printStackTrace();
			JsonObject error = new JsonObject();
			error.addProperty("error", String.valueOf(e));
			c.reply(500, error);
		} finally {
			exchange.close();
			if (log) {
				System.out.println("stub server: " + c.method + " " + exchange.getRequestURI() + " -> " + c.status);
			}
		}
	}

	/**
	 * Any .apk is stubs/server/files/promoted.apk (a minimal app aapt made), any .mp4 is
	 * files/sample.mp4 (two seconds of green); a "Range: bytes=N-" request gets the rest from byte N.
	 */
	private static void file(HttpExchange exchange, Call c, String name) throws IOException {
		byte[] data = Files.readAllBytes(Paths.get("stubs/server/files", name));
		String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
		String range = c.header("Range");
		if (range == null || !range.matches("bytes=\\d+-")) {
			c.reply(200, type, data);
			return;
		}
		int from = Integer.parseInt(range.substring(6, range.length() - 1));
		if (from >= data.length) {
			exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
			c.reply(416, type, new byte[0]);
			return;
		}
		exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		c.reply(206, type, Arrays.copyOfRange(data, from, data.length));
	}

	/** A plain square PNG, its colour taken from the path. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
