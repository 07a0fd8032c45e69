package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.minevel.aiqua.api.model.ProductsResponse;
import com.minevel.aiqua.api.request.TagsToProductsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A recommendation scenario asks the recommendation endpoint for a page of products by tags and reads the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGRecommendationTest {
  @Test
  public void scenarioReturnsProductsForTags() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AiquaTestServer server = AiquaTestServer.start(app);
    try {
      server.products = "{\"items\":[{\"id\":\"P1\",\"title\":\"Cushion\",\"price\":\"32000\"},"
          + "{\"id\":\"P2\",\"title\":\"Lip tint\",\"price\":\"18000\"}],\"scenarioId\":\"s-1\",\"totalItem\":25,\"perPage\":10}";
      BlockingQueue<ProductsResponse> results = new ArrayBlockingQueue<>(40);
      TagsToProductsRequest request = new TagsToProductsRequest(new ArrayList<>(Arrays.asList("skincare", "sale")), 10, 0, -1);
      // until the config's endpoints are stored (on the SDK's request thread) there is no server to ask
      ProductsResponse products = null;
      for (int i = 0; i < 30 && products == null; i++) {
        QG.getInstance(app).getRecommendation("s-1").getProducts(request,
            response -> { results.add(response); return Unit.INSTANCE; },
            error -> Unit.INSTANCE);
        products = results.poll(300, TimeUnit.MILLISECONDS);
      }

      assertEquals(2, products.getItems().size());
      assertEquals("Cushion", products.getItems().get(0).getTitle());
      assertTrue(products.getHasNextPage());
      String query = server.recommendationQueries.poll(1, TimeUnit.SECONDS);
      assertTrue(query, query.startsWith("/rec/api/v1.0/app-1/scenarios/s-1/products?num_items=10&tags="));
    } finally {
      AiquaTestServer.stop();
    }
  }
}
