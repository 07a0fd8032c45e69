package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.prefs.PrefHelper;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity;
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewFinishDialog;
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart1Dialog;
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.MallStubServer;

/** The app survey a page starts: the member is asked once, and the answer is kept by the server; "could be better" leads to the survey screen. */
@RunWith(RobolectricTestRunner.class)
public class AppReviewCheckerTest {
  /**
   * One stub server logs each request and stores each submitted survey, for all tests in the
   * class.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  /**
   * Counts logged requests ending with the path, so the member number in the path tells members
   * apart.
   */
  private static long count(String path) {
    return server.requests.stream().filter(r -> r.endsWith(path)).count();
  }

  /**
   * Waits for the requests, then runs the main looper a little longer so their answers are handled
   * on the main thread.
   */
  private static void waitFor(String path, long times) throws Exception {
    AppDriver.idleUntil(() -> count(path) >= times);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  @Test
  public void surveyAnswerIsKeptAndNotAskedAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setLongPref(app, "member_sn", 1001L);
    GlobalVariable.setAccessToken(server.signIn("1001"));
    // Opening a web page starts MainWebActivity, and the activity is built from that intent so it
    // gets the page's extras.
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebView page = screen.findViewById(R.id.webMainWebView);
    // The apmall interface is the object the page's scripts call; the test calls it directly.
    WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(page).getJavascriptInterface("apmall");

    bridge.checkAppReview();
    AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppReviewStart1Dialog); // shown on the server's answer
    Dialog asked = ShadowDialog.getLatestDialog();
    assertTrue(asked instanceof AppReviewStart1Dialog);
    TextView satisfied = asked.findViewById(R.id.tv_answer_01);
    assertEquals("I like it", satisfied.getText().toString());
    satisfied.performClick();
    AppDriver.idleUntil(() -> count("/1001/saveAppSatisfactionSurveyResult") >= 1);
    // Exactly one save, from the single tap.
    assertEquals(1, count("/1001/saveAppSatisfactionSurveyResult"));

    bridge.checkAppReview();
    // The second check reaches the server, but with the answer kept no new first dialog follows.
    waitFor("/1001/checkAppSatisfactionSurvey", 2);
    assertEquals(2, count("/1001/checkAppSatisfactionSurvey"));
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppReviewStart1Dialog).count());
  }

  @Test
  public void anImprovementOpinionIsRegisteredThroughTheSurvey() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setLongPref(app, "member_sn", 1002L);
    GlobalVariable.setAccessToken(server.signIn("1002"));
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    ((WebViewJsBridge) shadowOf((WebView) screen.findViewById(R.id.webMainWebView)).getJavascriptInterface("apmall")).checkAppReview();
    AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppReviewStart1Dialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_02).performClick(); // it could be better
    // The second dialog is already showing right after the click.
    Dialog second = ShadowDialog.getLatestDialog();
    assertTrue(second instanceof AppReviewStart2Dialog);
    second.findViewById(R.id.tv_answer_01).performClick(); // leave an opinion
    // Running the main looper lets the survey screen's start be recorded before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();

    AppReviewActivity survey = (AppReviewActivity) Screens.open(Screens.started(AppReviewActivity.class));
    Screens.tap(survey, "Search");
    assertTrue(Screens.texts(survey), Screens.texts(survey).contains("Every time"));
    survey.findViewById(R.id.radio_answer_01).performClick();
    // The count before submitting marks which stored survey is the new one.
    int saved = server.surveyAnswers.size();
    survey.findViewById(R.id.tv_regist).performClick();
    AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppReviewFinishDialog && server.surveyAnswers.size() > saved);
    // The tapped Search category is sent as Q1 item 11 and the first radio answer as Q2 item 21,
    // both without text.
    assertEquals("[{\"btpDgnsCompId\":\"Q1\",\"disrItemSn\":11,\"sbqsRspsTxt\":\"\"},{\"btpDgnsCompId\":\"Q2\",\"disrItemSn\":21,\"sbqsRspsTxt\":\"\"}]",
        server.surveyAnswers.get(saved).get("dgnsDisrItemList").toString());
    Dialog done = ShadowDialog.getLatestDialog();
    assertTrue(String.valueOf(done), done instanceof AppReviewFinishDialog);
    done.findViewById(R.id.tv_answer_01).performClick();
    // Closing the finish dialog also finishes the survey screen.
    assertTrue(survey.isFinishing());
  }

  @Test
  public void aMandatoryOpinionUnderTenCharactersIsNotRegistered() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    GlobalVariable.setAccessToken(server.signIn("1001"));
    // Opened directly, without a web page; only the login flag and token are set.
    AppReviewActivity survey = (AppReviewActivity) Screens.open(new android.content.Intent(app, AppReviewActivity.class));
    Screens.tap(survey, "Delivery");
    android.widget.EditText opinion = survey.findViewById(R.id.review_answer_subject_edittext);
    int saved = server.surveyAnswers.size();

    // "Too slow" has eight characters, under the ten a mandatory opinion needs.
    opinion.setText("Too slow");
    survey.findViewById(R.id.tv_regist).performClick();
    Screens.settle();
    assertTrue(com.alvobex.amorepacificmall.AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>())
        .contains(app.getString(R.string.app_review_check_text_count)));
    // Nothing reached the server.
    assertEquals(saved, server.surveyAnswers.size());

    opinion.setText("Too slow to arrive");
    survey.findViewById(R.id.tv_regist).performClick();
    AppDriver.idleUntil(() -> server.surveyAnswers.size() > saved);
    // Delivery is sent as Q1 item 12, and the eighteen-character opinion as Q3 with its text.
    assertEquals("[{\"btpDgnsCompId\":\"Q1\",\"disrItemSn\":12,\"sbqsRspsTxt\":\"\"},{\"btpDgnsCompId\":\"Q3\",\"disrItemSn\":1,\"sbqsRspsTxt\":\"Too slow to arrive\"}]",
        server.surveyAnswers.get(saved).get("dgnsDisrItemList").toString());
  }
}
