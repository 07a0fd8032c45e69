package com.alvobex.amorepacificmall.app.screen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.home3.MenuItem2;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.MallStubServer;

/** The main screen as the intro leaves it (its menu from the stub server's intro), on a fresh stub server. */
public final class MainScreen {
  public final MallStubServer server = MallStubServer.start();
  public MainActivity activity;

  public MainScreen() {
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  /** Signs the member in as the web login leaves the app: login flag, member number and token. */
  public MainScreen signIn(String memberSn) {
    PrefHelper.setBooleanPref(RuntimeEnvironment.getApplication(), "is_login", true);
    GlobalVariable.setMemberSn(Long.parseLong(memberSn));
    GlobalVariable.setAccessToken(server.signIn(memberSn));
    return this;
  }

  /** Opens the main screen on the tab with this menu id. */
  public MainScreen open(String menuId) {
    ArrayList<MenuItem2> menus = new ArrayList<>();
    for (String id : new String[] {"giftRecommend", "bigSale"}) {
      MenuItem2 m = new MenuItem2();
      m.displayMenuId = id;
      m.menuTitle = id;
      menus.add(m);
    }
    MainMenuBuilder.initMainTabList(menus);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.binding.mainViewpager.setCurrentItem(MainMenuBuilder.getTabPosition(menuId));
    return idle(3000);
  }

  /** Lets the main looper and the network threads run for about this long. */
  public MainScreen idle(int millis) {
    for (int t = 0; t < millis; t += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
    }
    return this;
  }

  /** The texts shown under this view, in layout order. */
  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (!v.isShown()) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    return out;
  }

  /** Taps the shown view with this text, as a person would. */
  public MainScreen tap(String text) {
    View v = find(activity.getWindow().getDecorView(), text);
    if (v == null) throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
    v.performClick();
    return idle(1500);
  }

  private static View find(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  public List<String> texts() {
    return texts(activity.getWindow().getDecorView());
  }

  public void stop() {
    server.stop();
  }
}
