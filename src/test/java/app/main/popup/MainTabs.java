package app.main.popup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import app.api.ApiResource;
import app.base.BaseMainTabFragment;
import app.intro.repository.IntroDataRepository;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import member.prefs.AppPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.MallStubServer;

/**
 * Test helper: the stub server, the intro's menu loaded as the intro screen loads it (IntroVM), and
 * the main screen with a tab selected as a swipe or a tab-strip tap selects it.
 */
public final class MainTabs implements AutoCloseable {
  public final MallStubServer server = MallStubServer.start();
  public final Application app = RuntimeEnvironment.getApplication();
  public MainActivity activity;

  public MainTabs() {
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  /** Signs the member in the way the app keeps a session: the login flag, the token, the employee flag. */
  public MainTabs signIn(String memberSn, boolean employee) {
    PrefHelper.setBooleanPref(app, "is_login", true);
    PrefHelper.setBooleanPref(app, "employee_account", employee);
    com.alvobex.amorepacificmall.common.GlobalVariable.setMemberSn(Long.parseLong(memberSn));
    com.alvobex.amorepacificmall.common.GlobalVariable.setAccessToken(server.signIn(memberSn));
    return this;
  }

  /** Loads the intro mashup (menu, brands, categories), starts the main screen and selects the tab. */
  public BaseMainTabFragment open(String menuId) {
    if (activity == null) {
      IntroVM intro = new IntroVM(new IntroDataRepository(new AppPreferences(app), Dispatchers.getIO()));
      intro.remoteIntroMashUp(app);
      LiveData<?> data = intro.getIntroMashUpData();
      com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> data.getValue() instanceof ApiResource.Success);
      activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    activity.binding.mainViewpager.setCurrentItem(MainMenuBuilder.getTabPosition(menuId));
    idle(1500);
    return activity.getViewFragment();
  }

  /** Runs the main looper for the time given while the network threads answer. */
  public static void idle(long millis) {
    for (long t = 0; t < millis; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  /** The texts shown under a view, in layout order. */
  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (!v.isShown()) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  /** The texts shown under root while its list is scrolled to each of its rows in turn. */
  public static List<String> textsScrolled(androidx.recyclerview.widget.RecyclerView list, View root) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      idle(100);
      out.addAll(texts(root));
    }
    return out;
  }

  /** The first shown view under root whose text is the one given, or null. */
  public static TextView find(View root, String text) {
    if (!root.isShown()) return null;
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The next screen the app started, built from its intent and set up. */
  public android.app.Activity nextScreen() {
    android.content.Intent intent = shadowOf(app).getNextStartedActivity();
    try {
      Class<? extends android.app.Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
      android.app.Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
      idle(1500);
      return screen;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void close() {
    // A snackbar still up would stay the app-wide snackbar manager's current one into the next test.
    idle(2000);
    server.stop();
    System.clearProperty(MallStubServer.URL_PROPERTY);
  }
}
