package app.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Application;
import android.webkit.WebView;

import app.prefs.PrefHelper;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MallStubServer;

/** The web login hands the app its session: the member is signed in and the device is registered under the member. */
@RunWith(RobolectricTestRunner.class)
public class LoginHandlerTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void webLoginSignsInAndRegistersTheDevice() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The push token names the device in the login request path, hence tok-3 below.
    PrefHelper.setPushToken("tok-3");
    NavigationUtils.moveToLoginPage(app);
    MainWebActivity page = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebView web = page.findViewById(R.id.webMainWebView);
    String token = server.signIn("1001");
    // The link is handed to the client directly, as a page redirect would reach it.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        "shopapp://setlogin?member_sn=1001&access_token=" + token + "&is_auto_login=Y&is_employee=N");
    String login = "POST /ecp/v1/M01/sales/applications/application/tok-3/login";
    // The login call runs off the main thread, so the test polls the server's request log.
    AppDriver.idleUntil(() -> server.requests.contains(login));

    assertTrue(PrefHelper.isLogin());
    assertEquals(1001L, GlobalVariable.getMemberSn());
    assertEquals(token, GlobalVariable.getAccessToken());
    // The path is appended without a leading slash, so server.url() must end with one.
    try (InputStream in = new URL(server.url() + "ecp/v1/M01/sales/applications/application/tok-3/getPushAndMarketingAgree").openStream()) {
      JsonObject device = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      assertEquals(device.toString(), "Y", device.get("memberYn").getAsString());
      assertTrue(device.toString(), device.has("member"));
    }
  }
}
