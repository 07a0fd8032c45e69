/*
 * Drives ApmallMessagingService through its Firebase messaging entry points: a new token, a push
 * with a QG message payload, and a push whose _sid is SFMC. The shared MallStubServer records
 * requests and answers the token lookup. Notifications and pending jobs are read back from
 * Robolectric's system-service shadows. The QG path queues a NotificationJobIntentService job,
 * which the test runs itself before checking the notification, its tap target and the message box
 * screen.
 */
package com.alvobex.amorepacificmall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.PrefHelper;

import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity;
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.minevel.aiqua.sdk.NotificationJobIntentService;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MallStubServer;

/** The FCM service: a new token registers the device; an AIQUA push is shown and kept for the message box, a Marketing Cloud push goes to that SDK. */
@RunWith(RobolectricTestRunner.class)
public class ApmallMessagingServiceTest {
  /**
   * A ClassRule, so one server is started for the whole class rather than per test.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  /**
   * Builds a RemoteMessage from a Bundle with a fixed "from" and the arguments read as key, value
   * pairs, so an odd count fails on data[i + 1].
   */
  private static RemoteMessage push(String... data) {
    Bundle b = new Bundle();
    b.putString("from", "1234567890");
    // For example, push("title", "Winter sale") stores the key title with the value Winter sale.
    for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
    return new RemoteMessage(b);
  }

  /**
   * Every notification posted to the shadow NotificationManager so far.
   */
  private static List<Notification> notifications() {
    return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  /**
   * Jobs still pending in the JobScheduler.
   */
  private static List<JobInfo> jobs() {
    return ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
  }

  /**
   * Depth-first walk that appends each TextView's text followed by '|', so a single contains check
   * covers every label under the view.
   */
  private static void texts(View v, StringBuilder out) {
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
  }

  @Test
  public void newTokenRegistersTheDevice() throws Exception {
    // Starts the service and hands it a new token.
    Robolectric.setupService(ApmallMessagingService.class).onNewToken("tok-9");
    String path = "POST /ecp/v1/M01/sales/applications/Android/application";
    // The registration POST is sent asynchronously, so the test waits until the server has
    // recorded it.
    AppDriver.idleUntil(() -> server.requests.contains(path));
    // Reads back what the server holds for tok-9 through the agreement lookup. The JSON must carry
    // the token, showing that the registration reached the server.
    try (InputStream in = new URL(server.url() + "ecp/v1/M01/sales/applications/application/tok-9/getPushAndMarketingAgree").openStream()) {
      assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"token\":\"tok-9\""));
    }
  }

  @Test
  public void aiquaPushIsShownAndListedInTheMessageBox() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Marketing agreement is turned on before the QG push is handled.
    PrefHelper.setIsMarketingAgreed(true);
    String payload = "{\"source\":\"QG\",\"notificationId\":77,\"title\":\"Coupon day\",\"message\":\"20% off today\",\"deepLink\":\"apmall://coupon\"}";
    // The payload goes under the "message" data key.
    Robolectric.setupService(ApmallMessagingService.class).onMessageReceived(push("message", payload));

    // A QG push is not posted directly; exactly one job is queued, for
    // NotificationJobIntentService.
    assertEquals(1, jobs().size());
    assertEquals(NotificationJobIntentService.class.getName(), jobs().get(0).getService().getClassName());
    // the job scheduler runs the queued work
    Method work = NotificationJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
    work.setAccessible(true);
    // The work receives an Intent with the same payload under the message key.
    work.invoke(Robolectric.setupService(NotificationJobIntentService.class), new Intent(app, NotificationJobIntentService.class).putExtra("message", payload));
    assertEquals("Coupon day", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    // The tap intent is read back from the notification's PendingIntent through its shadow.
    Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent(); // the tap opens the app at the push's link
    assertEquals("apmall://coupon", tap.getDataString());
    // Resolving the link through the package manager must land on SchemeActivity.
    assertEquals(SchemeActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

    // The message box is created after the push was handled, so the title it shows comes from what
    // that handling stored.
    MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
    // Half a second of looper time lets the box load its list before its texts are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    StringBuilder shown = new StringBuilder();
    texts(box.getWindow().getDecorView(), shown);
    assertTrue(shown.toString(), shown.toString().contains("Coupon day"));
  }

  @Test
  public void marketingCloudPushGoesToItsSdk() {
    // The _sid value selects the other route. No job is queued, and the notification is posted
    // during onMessageReceived, titled from title and with alert as its text.
    Robolectric.setupService(ApmallMessagingService.class).onMessageReceived(push("_sid", "SFMC", "title", "Winter sale", "alert", "Up to 50%"));
    assertEquals(0, jobs().size());
    assertEquals("Winter sale", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Up to 50%", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
  }
}
