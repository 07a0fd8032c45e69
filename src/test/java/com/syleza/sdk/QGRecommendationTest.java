package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.minevel.aiqua.api.model.ProductsResponse;
import com.minevel.aiqua.api.request.TagsToProductsRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** A recommendation scenario asks the recommendation endpoint for a page of products by tags and reads the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGRecommendationTest {
  @Test
  public void scenarioReturnsProductsForTags() throws Exception {
    CountDownLatch configServed = new CountDownLatch(1);
    BlockingQueue<String> queries = new ArrayBlockingQueue<>(10);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String body;
      if (path.endsWith(".json")) {
        body = "{\"endpoints\":{\"dback\":\"" + base + "\",\"recommendation\":\"" + base + "/rec\"}}";
        configServed.countDown();
      } else {
        queries.add(exchange.getRequestURI().toString());
        body = "{\"items\":[{\"id\":\"P1\",\"title\":\"Cushion\",\"price\":\"32000\"},{\"id\":\"P2\",\"title\":\"Lip tint\",\"price\":\"18000\"}],"
            + "\"scenarioId\":\"s-1\",\"totalItem\":25,\"perPage\":10,\"pageNum\":0}";
      }
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    System.setProperty("mall.server.url", base);
    try {
      Application app = RuntimeEnvironment.getApplication();
      QG.initializeSdk(app, "app-3");
      assertTrue(configServed.await(10, TimeUnit.SECONDS));
      BlockingQueue<Object> results = new ArrayBlockingQueue<>(10);
      TagsToProductsRequest request = new TagsToProductsRequest(new ArrayList<>(Arrays.asList("skincare", "sale")), 10, 0, -1);
      // until the config's endpoints are stored (on the SDK's request thread) there is no server to ask
      for (int i = 0; i < 30 && results.isEmpty(); i++) {
        QG.getInstance(app).getRecommendation("s-1").getProducts(request,
            products -> { results.add(products); return Unit.INSTANCE; },
            error -> { return Unit.INSTANCE; });
        Object result = results.poll(300, TimeUnit.MILLISECONDS);
        if (result != null) results.add(result);
      }

      ProductsResponse products = (ProductsResponse) results.poll(5, TimeUnit.SECONDS);
      assertEquals(2, products.getItems().size());
      assertEquals("Cushion", products.getItems().get(0).getTitle());
      assertTrue(products.getHasNextPage());
      String query = queries.poll(1, TimeUnit.SECONDS);
      assertTrue(query, query.startsWith("/rec/api/v1.0/app-3/scenarios/s-1/products?num_items=10&tags="));
    } finally {
      System.clearProperty("mall.server.url");
      server.stop(0);
    }
  }
}
