/*
 * Feeds the singleton an init reply carrying three ids, then opens the debug console, taps the
 * session entry, and checks that each id appears in its own text view.
 */
package com.minevel.aideal.console;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.minevel.AiDeal;
import com.minevel.aideal.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AiDeal debug console shows the session ids the socket's init reply gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsoleActivityTest {
  @Test
  public void sessionScreenShowsStoredIds() throws Exception {
    AiDeal aiDeal = AiDeal.getInstance();
    aiDeal.configure(RuntimeEnvironment.getApplication(), "test-key");
    // onReply receives the ids under the keys uuid, usid and sid, and each must reach its matching
    // view on the console.
    aiDeal.onReply(new JSONObject().put("uuid", "uuid-1").put("usid", "usid-2").put("sid", "sid-3"));

    ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
    // The ids are shown only after the session entry is tapped, so the click comes before any text
    // is read.
    console.findViewById(R.id.txtSession).performClick();
    // Idling runs whatever the click posts, so the views are filled before they are read.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("uuid-1", ((TextView) console.findViewById(R.id.txtUuid)).getText().toString());
    assertEquals("usid-2", ((TextView) console.findViewById(R.id.txtUsid)).getText().toString());
    assertEquals("sid-3", ((TextView) console.findViewById(R.id.txtSid)).getText().toString());
  }
}
