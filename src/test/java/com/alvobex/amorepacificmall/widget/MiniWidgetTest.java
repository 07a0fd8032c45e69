/*
 * Checks the small widget for a signed-in member. After the login flags and a token for member
 * 1001 are set, the widget created through Robolectric's manager must come to show 1,200P, and
 * clicking its barcode view must start the scheme activity with the pouch page's barcode link.
 */
package com.alvobex.amorepacificmall.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.prefs.PrefHelper;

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

/** The small home-screen widget shows a signed-in member's points; tapping its barcode opens the pouch's barcode in the app. */
@RunWith(RobolectricTestRunner.class)
public class MiniWidgetTest {
  /**
   * A class rule, so one stub server is started for the whole class.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void widgetShowsPointsAndItsBarcodeOpensThePouch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setBooleanPref(app, "is_auto_login", true);
    GlobalVariable.setAccessToken(server.signIn("1001"));
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(MiniWidget.class, R.layout.layout_mini_widget);

    // Idles until the asynchronous points update has filled the text before asserting.
    AppDriver.idleUntil(() -> "1,200P".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.widget_mini_point)).getText()));
    View widget = widgets.getViewFor(id);
    assertEquals("1,200P", ((TextView) widget.findViewById(R.id.widget_mini_point)).getText().toString());

    widget.findViewById(R.id.widget_mini_barcode).performClick();
    // Idling after the click lets any work the click posts run before the started activity is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(SchemeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("/my/page/info/myPouch?beautyBarcode=open", opened.getStringExtra("link_url"));
  }
}
