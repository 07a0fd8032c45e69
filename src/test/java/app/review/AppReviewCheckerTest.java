package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.prefs.PrefHelper;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart1Dialog;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.MallStubServer;

/** The app survey a page starts: the member is asked once, and the answer is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class AppReviewCheckerTest {
  private static MallStubServer server;

  @BeforeClass
  public static void startServer() {
    server = MallStubServer.start();
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static long count(String path) {
    return server.requests.stream().filter(r -> r.endsWith(path)).count();
  }

  private static void waitFor(String path, long times) throws Exception {
    for (int i = 0; i < 40 && count(path) < times; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  @Test
  public void surveyAnswerIsKeptAndNotAskedAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setLongPref(app, "member_sn", 1001L);
    GlobalVariable.setAccessToken(server.signIn("1001"));
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebView page = screen.findViewById(R.id.webMainWebView);
    WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(page).getJavascriptInterface("apmall");

    bridge.checkAppReview();
    waitFor("/checkAppSatisfactionSurvey", 1);
    Dialog asked = ShadowDialog.getLatestDialog();
    assertTrue(asked instanceof AppReviewStart1Dialog);
    TextView satisfied = asked.findViewById(R.id.tv_answer_01);
    assertEquals("I like it", satisfied.getText().toString());
    satisfied.performClick();
    waitFor("/saveAppSatisfactionSurveyResult", 1);
    assertEquals(1, count("/1001/saveAppSatisfactionSurveyResult"));

    bridge.checkAppReview();
    waitFor("/checkAppSatisfactionSurvey", 2);
    assertEquals(2, count("/1001/checkAppSatisfactionSurvey"));
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppReviewStart1Dialog).count());
  }
}
