/*
 * Robolectric tests that build MainWebActivity, or InAppWebActivity for an outside link, without a
 * real browser and then read the WebView's shadow for the last loaded URL, the chrome client and
 * the JavaScript interface registered as "apmall". Where the app starts a screen through
 * NavigationUtils, the intent it put on the application or activity shadow is taken back and used
 * to build the activity, so the test drives the same extras the app sends. Bridge calls that post
 * work to the main thread are followed by idling the main looper before anything is asserted.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MallStubServer;

/** A web screen loads its page, answers the page's script bridge and hands its file input the picked image; an outside link opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {
  /**
   * As a class rule, one stub server is started before the first test and shared by every test in
   * this class.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void outsideLinkOpensInTheInAppBrowser() {
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class).setup().get();
    NavigationUtils.moveToBrowser(screen, "https://partner.example/notice");
    // moveToBrowser starts an activity from the screen, so the intent is taken from the screen's
    // shadow and used as-is to build the in-app browser.
    Intent opened = shadowOf(screen).getNextStartedActivity();
    InAppWebActivity browser = Robolectric.buildActivity(InAppWebActivity.class, opened).setup().get();
    WebView page = browser.findViewById(R.id.webview);
    assertEquals("https://partner.example/notice", shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void aDownloadThisScreenDidNotStartCompletesWithoutHarm() {
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class).setup().get();
    // Download id 7 was never queued by this screen; the test passes as long as receiving this
    // completion throws nothing.
    screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
    // Idling delivers the broadcast to any receiver the screen registered; without it no receiver
    // code would run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void pageFileInputGetsThePickedImage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both permissions are granted up front so the file chooser can open without a permission
    // request in between.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    // moveToWebPage starts the screen on the application, so its intent, carrying the page URL, is
    // read back from the application shadow.
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebView page = screen.findViewById(R.id.webMainWebView);
    List<Uri> picked = new ArrayList<>();

    // the page's <input type="file"> asks for a file
    shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> picked.addAll(Arrays.asList(uris)), null);
    // The chooser launch may be posted, so the looper is idled before looking for it.
    shadowOf(Looper.getMainLooper()).idle();
    // The chooser has to be started for a result, otherwise the receiveResult call below has no
    // request to answer.
    Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps a GET_CONTENT intent in EXTRA_INTENT, which is what lets the user pick a
    // file from the device.
    assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

    Uri image = Uri.parse("content://media/external/images/media/42");
    // RESULT_OK with the image as the data must reach the callback given to onShowFileChooser as a
    // list holding just that one URI.
    shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
    assertEquals(Arrays.asList(image), picked);
  }

  @Test
  public void pageLoadsAndItsBridgeOpensTheMessageBox() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    Intent intent = shadowOf(app).getNextStartedActivity();
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, intent).setup().get();
    // Idled so the page load the screen posts has run before the last loaded URL is read.
    shadowOf(Looper.getMainLooper()).idle();
    WebView page = screen.findViewById(R.id.webMainWebView);
    assertEquals("https://www.shop.example/kr/ko/display/event", shadowOf(page).getLastLoadedUrl());

    // The cast fails unless the object registered under "apmall" is a WebViewJsBridge.
    WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(page).getJavascriptInterface("apmall");
    assertEquals("1.0.0", bridge.getApplicationVersion());
    // callMsgStorage starts the message box on the application, after idling, so the application
    // shadow holds the intent.
    bridge.callMsgStorage();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(MessageBoxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void theBridgeAnswersThePagesUserInfoRequestWithTheDevice() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c"); // Robolectric's device has none
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebViewJsBridge bridge = (WebViewJsBridge) shadowOf((WebView) screen.findViewById(R.id.webMainWebView)).getJavascriptInterface("apmall");
    // requestUserInfo returns JSON text; its i_sDeviceNum field has to carry the ANDROID_ID
    // written above.
    assertEquals("9774d56d682e549c", new JSONObject(bridge.requestUserInfo()).getString("i_sDeviceNum"));
  }

  @Test
  public void aPagesShortHeaderColourLeavesItsLaterColoursWorking() {
    Application app = RuntimeEnvironment.getApplication();
    NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/display/event");
    MainWebActivity screen = Robolectric.buildActivity(MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    WebViewJsBridge bridge = (WebViewJsBridge) shadowOf((WebView) screen.findViewById(R.id.webMainWebView)).getJavascriptInterface("apmall");
    // "#fff" is the three-digit short form; the test only requires that the six-digit colour sent
    // after it still gets applied.
    bridge.edgeColor("#fff", null);
    bridge.edgeColor("#123456", null);
    shadowOf(Looper.getMainLooper()).idle();
    // #123456 with full alpha added gives 0xFF123456, the status bar colour expected.
    assertEquals(0xFF123456, screen.getWindow().getStatusBarColor());
  }
}
