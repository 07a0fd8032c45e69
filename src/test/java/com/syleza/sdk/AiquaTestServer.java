package com.syleza.sdk;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The AIQUA servers for the QG tests, one for the whole test run (the SDK keeps its engine and its
 * in-app manager for the process): the config host (app "app-1"), the data endpoint, the user
 * endpoint with its in-app campaigns, the recommendation endpoint and an image.
 */
final class AiquaTestServer {
  static final String APP_ID = "app-1";
  private static AiquaTestServer server;

  final String base;
  /** Data uploads, as "path body". */
  final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
  /** Recommendation queries, as path and query. */
  final BlockingQueue<String> recommendationQueries = new LinkedBlockingQueue<>();
  final BlockingQueue<String> configRequests = new LinkedBlockingQueue<>();
  final BlockingQueue<String> userRequests = new LinkedBlockingQueue<>();
  volatile String inApp = "{}";
  volatile String products = "{}";

  private static final byte[] PNG = Base64.decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);

  private AiquaTestServer() throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    base = "http://127.0.0.1:" + http.getAddress().getPort();
    http.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      if (path.equals("/" + APP_ID + ".json")) {
        configRequests.add(path);
        body = utf8("{\"endpoints\":{\"dback\":\"" + base + "\",\"user\":\"" + base + "/user\",\"recommendation\":\""
            + base + "/rec\"}}");
      } else if (path.equals("/user")) {
        userRequests.add(exchange.getRequestURI().toString());
        body = utf8(inApp);
      } else if (path.startsWith("/rec/")) {
        recommendationQueries.add(exchange.getRequestURI().toString());
        body = utf8(products);
      } else if (path.equals("/icon.png")) {
        body = PNG;
      } else {
        uploads.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        body = utf8("{\"success\":true}");
      }
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    http.start();
  }

  private static byte[] utf8(String s) {
    return s.getBytes(StandardCharsets.UTF_8);
  }

  /** The server, with the app's hosts pointed at it and the SDK set up for APP_ID (its config fetched). */
  static synchronized AiquaTestServer start(android.app.Application app) throws Exception {
    if (server == null) server = new AiquaTestServer();
    System.setProperty("mall.server.url", server.base);
    server.configRequests.clear();
    QG.initializeSdk(app, APP_ID);
    if (server.configRequests.poll(10, TimeUnit.SECONDS) == null) throw new AssertionError("config not asked for");
    return server;
  }

  static void stop() {
    System.clearProperty("mall.server.url");
  }
}
