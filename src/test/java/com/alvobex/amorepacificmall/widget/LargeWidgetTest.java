/*
 * Drives the large home-screen widget against the stub mall server. With the login flags set in
 * preferences, each test creates a widget through Robolectric's app widget manager and idles until
 * its points text is filled. The first test signs member 1001 in on the server, then sends the
 * point-detail action to the provider and checks that the scheme activity is started with the
 * detail link. The second test sets no token. Instead it opens the pouch page in the web activity
 * and calls the page's JavaScript bridge with a points value, which must redraw the widget.
 */
package com.alvobex.amorepacificmall.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppUrls;
import app.prefs.PrefHelper;
import app.widget.WidgetUpdater;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity;
import com.alvobex.amorepacificmall.common.GlobalVariable;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubs.server.MallStubServer;

/** The large home-screen widget of a signed-in member shows the points from the server; tapping them opens the app at a link. */
@RunWith(RobolectricTestRunner.class)
public class LargeWidgetTest {
  /**
   * A class rule, so one stub server serves both tests.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void widgetShowsPointsAndOpensTheApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Stored before the widget is created, so the flags are in place for its first update.
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setBooleanPref(app, "is_auto_login", true);
    // The server's token for member 1001 is set globally; the widget is then expected to show
    // 1,200P for this member.
    GlobalVariable.setAccessToken(server.signIn("1001"));
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(LargeWidget.class, R.layout.layout_large_widget);

    // Updates arrive asynchronously, so the helper idles until the text matches. The view is
    // looked up again on each check instead of being held.
    AppDriver.idleUntil(() -> "1,200P".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.widget_large_point)).getText()));
    TextView points = widgets.getViewFor(id).findViewById(R.id.widget_large_point);
    assertEquals("1,200P", points.getText().toString());

    // onReceive is called directly on a fresh provider instance with the action, without a click
    // or a broadcast.
    new LargeWidget().onReceive(app, new Intent(app, LargeWidget.class).setAction(WidgetUpdater.ACTION_POINT_DETAIL));
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(SchemeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL, opened.getStringExtra("link_url"));
  }

  @Test
  public void thePointsAPageReportsRedrawTheWidget() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setBooleanPref(app, "is_auto_login", true);
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(LargeWidget.class, R.layout.layout_large_widget);
    // The navigation helper starts an activity for the address, and the intent it started is used
    // below to build the web activity.
    com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(app, "https://www.shop.example/kr/ko/my/page/info/myPouch");
    android.app.Activity page = org.robolectric.Robolectric.buildActivity(
        com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    ((com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge) shadowOf((android.webkit.WebView) page.findViewById(R.id.webMainWebView))
        .getJavascriptInterface("apmall")).beautyPointData("c-1", "3400", "G", "GOLD", "N");

    AppDriver.idleUntil(() -> "3,400P".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.widget_large_point)).getText()));
    TextView points = widgets.getViewFor(id).findViewById(R.id.widget_large_point);
    assertEquals("3,400P", points.getText().toString());
  }
}
