/*
 * Checks which host ApiFactory's client for each path type targets by building the getSaleData
 * call and reading its URL. Setting the stub-server URL property sends every path type to that one
 * host, and the After method clears the property again. The second test changes the static
 * AppUrls.SERVER_URL and puts it back in finally.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import app.config.AppUrls;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.MallStubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {
  private static String host(int pathType) {
    // request() only builds the Retrofit request, so nothing is sent over the network.
    return ApiFactory.getAmoreMallInstance(pathType).getSaleData().request().url().host();
  }

  @After
  public void clear() {
    System.clearProperty(MallStubServer.URL_PROPERTY);
  }

  @Test
  public void eachPathTypeGoesToItsHostAndTheSettingSendsAllToOne() {
    System.clearProperty(MallStubServer.URL_PROPERTY);
    assertEquals("api-gw.shop.example", host(ApiFactory.API_PATH_TYPE_ECP));
    assertEquals("api-gw.shop.example", host(ApiFactory.API_PATH_TYPE_OOP));
    assertEquals("auth-agent.mall.example", host(ApiFactory.API_PATH_TYPE_TOKEN));
    assertEquals("curationlog.company.example", host(ApiFactory.API_PATH_TYPE_CURATION));
    assertEquals("maintenance.mall.example", host(ApiFactory.API_PATH_TYPE_INTRO_CONFIG));
    System.setProperty(MallStubServer.URL_PROPERTY, "http://127.0.0.1:9/");
    // Once the property is set, every path type from 1 to 8 must resolve to the stub host,
    // including those not checked above.
    for (int type = 1; type <= 8; type++) {
      assertEquals("127.0.0.1", host(type));
    }
  }

  @Test
  public void tokenAndConfigHostsFollowTheServersEnvironment() {
    String server = AppUrls.SERVER_URL;
    try {
      AppUrls.SERVER_URL = "https://stg-api-gw.shop.example";
      assertEquals("stg-auth-agent.mall.example", host(ApiFactory.API_PATH_TYPE_TOKEN));
      assertEquals("stg-maintenance.mall.example", host(ApiFactory.API_PATH_TYPE_INTRO_CONFIG));
      AppUrls.SERVER_URL = "https://beta-api-gw.shop.example"; // beta: production tokens, staging config
      assertEquals("auth-agent.mall.example", host(ApiFactory.API_PATH_TYPE_TOKEN));
      assertEquals("stg-maintenance.mall.example", host(ApiFactory.API_PATH_TYPE_INTRO_CONFIG));
    } finally {
      // Restored even when an assertion throws, because SERVER_URL is static and other tests read
      // it.
      AppUrls.SERVER_URL = server;
    }
  }
}
