/*
 * Exercises the skin-note notification settings screen against a stub server shared by its three
 * tests. Each test marks the user as logged in through preferences and builds the screen with
 * Robolectric. It then acts on a row found by its container id plus a common inner id for the
 * switch, the score or the layout. The record test waits for the score and for a notification
 * request at the server. The water test follows the navigation from settings and plays the alarm
 * through to the notification and its tap intent. The sleep test confirms a time in the bottom
 * sheet and inspects the scheduled alarm.
 */
package com.alvobex.amorepacificmall.app.screen.activity.renbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvobex.amorepacificmall.AppDriver;

import app.prefs.PrefHelper;
import app.util2.UserSessionHelper;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.config.AppUrls;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.MallStubServer;

/** Skin-note settings: the record row shows the member's score and its switch reaches the server; turning the water reminder on (also after a logout) sets an alarm, whose firing posts a notification that opens the skin note. */
@RunWith(RobolectricTestRunner.class)
public class RenbeMexNotiActivityTest {
  /**
   * One server for the whole class; skinNoteNotifications collects the bodies the screen sent, and
   * the record test reads its first entry.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void recordRowShowsTheScoreAndItsSwitchReachesTheServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Login is set up directly through the login flag, the member number and the access token,
    // without running the login flow.
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setStringPref("incsNo", "9000001");
    GlobalVariable.setAccessToken(server.signIn("1001"));
    RenbeMexNotiActivity screen = Robolectric.buildActivity(RenbeMexNotiActivity.class).setup().get();
    TextView score = screen.findViewById(R.id.sv_skin_note_record).findViewById(R.id.setting_item_score);
    // The score arrives asynchronously from the server for member 1001; the wait ends once the row
    // reads 72.
    AppDriver.idleUntil(() -> "72".contentEquals(score.getText()));
    assertEquals("72", score.getText().toString());

    screen.findViewById(R.id.sv_skin_note_record).findViewById(R.id.setting_item_switch_button).performClick();
    AppDriver.idleUntil(() -> !server.skinNoteNotifications.isEmpty());
    // The body must carry the member id in the form the helper produces, compared against a fresh
    // call to that helper so the test holds no fixed value.
    assertEquals(UserSessionHelper.getEncryptedIncsNoForBeautyTech(), server.skinNoteNotifications.get(0).get("btCustIdNo").getAsString());
  }

  @Test
  public void waterReminderPostsItsNotification() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    UserSessionHelper.setLogout(app);  // an earlier logout cancelled the skin-note alarms
    PrefHelper.setBooleanPref(app, "is_login", true);
    // Opening through NavigationUtils from SettingActivity and then building the screen from the
    // captured intent keeps whatever extras that navigation adds.
    NavigationUtils.moveToRenbeMexSetting(Robolectric.buildActivity(SettingActivity.class).setup().get());
    Intent opened = shadowOf(app).getNextStartedActivity();
    RenbeMexNotiActivity screen = Robolectric.buildActivity(RenbeMexNotiActivity.class, opened).setup().get();
    // Idling the main looper lets work posted during setup finish before the switch is clicked.
    shadowOf(Looper.getMainLooper()).idle();

    screen.findViewById(R.id.sv_skin_note_water).findViewById(R.id.setting_item_switch_button).performClick();
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    // A null here would mean that turning the switch on after the earlier logout scheduled
    // nothing.
    assertNotNull(alarm);

    // the alarm fires
    Intent fired = shadowOf(alarm.operation).getSavedIntent();
    // Broadcasting the alarm's saved intent plays its firing; idling the looper next runs what the
    // receiver posted.
    app.sendBroadcast(fired);
    shadowOf(Looper.getMainLooper()).idle();
    // The notification is looked up by the id extra of the fired intent, -1 if that extra is
    // absent, so the receiver must post under that same id.
    Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(fired.getIntExtra("id", -1));
    assertEquals(fired.getStringExtra("title"), posted.extras.getString(Notification.EXTRA_TITLE));
    // The content intent must route through SchemeActivity with the skin-note URL as link_url,
    // which is how a tap reaches the skin note.
    Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
    assertEquals(SchemeActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals(AppUrls.URL_SKIN_NOTE, tap.getStringExtra("link_url"));
  }

  @Test
  public void confirmingASleepReminderTimeSetsItsAlarm() {
    Application app = RuntimeEnvironment.getApplication();
    PrefHelper.setBooleanPref(app, "is_login", true);
    RenbeMexNotiActivity screen = Robolectric.buildActivity(RenbeMexNotiActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // Clicking the row layout, not its switch, opens the bottom-sheet time picker.
    screen.findViewById(R.id.sv_skin_note_sleep).findViewById(R.id.setting_item_layout).performClick();
    screen.bottomSheetTimePicker.getBinding().timePickerButton.performClick(); // the sleep reminder's own time, 23:00
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    // Calendar.getInstance uses the default time zone, so the hour 23 and minute 0 checks compare
    // in local time.
    java.util.Calendar at = java.util.Calendar.getInstance();
    at.setTimeInMillis(alarm.triggerAtTime);
    assertEquals(23, at.get(java.util.Calendar.HOUR_OF_DAY));
    assertEquals(0, at.get(java.util.Calendar.MINUTE));
    // The alarm's intent must carry 293 as its id extra; -1 marks an intent without one.
    assertEquals(293, shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1));
    // The switch must end up selected as a result of confirming the time, without being clicked
    // itself.
    assertEquals(true, screen.findViewById(R.id.sv_skin_note_sleep).findViewById(R.id.setting_item_switch_button).isSelected());
  }
}
