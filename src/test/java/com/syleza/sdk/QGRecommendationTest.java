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

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** A recommendation scenario asks the recommendation endpoint for a page of products by tags and reads the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGRecommendationTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void scenarioReturnsProductsForTags() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    QG.initializeSdk(app, "app-1");
    BlockingQueue<ProductsResponse> results = new ArrayBlockingQueue<>(40);
    TagsToProductsRequest request = new TagsToProductsRequest(new ArrayList<>(Arrays.asList("skincare", "lipstick")), 2, 0, -1);
    // until the config's endpoints are stored (on the SDK's request thread) there is no server to ask
    ProductsResponse products = null;
    for (int i = 0; i < 30 && products == null; i++) {
      QG.getInstance(app).getRecommendation("s-1").getProducts(request,
          response -> { results.add(response); return Unit.INSTANCE; },
          error -> Unit.INSTANCE);
      products = results.poll(300, TimeUnit.MILLISECONDS);
    }

    // the first page of the skin-care products (the data set has no "lipstick" category or brand)
    assertEquals(2, products.getItems().size());
    assertEquals("Daybreak Serum", products.getItems().get(0).getTitle());
    assertEquals("88200", products.getItems().get(0).getPrice());
    assertTrue(products.getHasNextPage());
    assertTrue(server.requests.toString(), server.requests.contains(
        "GET /aiqua/rec/api/v1.0/app-1/scenarios/s-1/products?num_items=2&tags=skincare%2Clipstick&page_num=0"));
  }
}
