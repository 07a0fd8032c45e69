package com.alvobex.amorepacificmall.app.screen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.home3.IntroMenuItem;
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
  public org.robolectric.android.controller.ActivityController<MainActivity> controller;
  public String token;

  public MainScreen() {
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
    // calls queued and screens still subscribed to the event bus by an earlier test stay behind
    app.api.ApiCallQueue.getInstance().finish();
    app.data.Disposables.clear();
    com.garnolor.mvvm.utils.snackbar.SnackbarManager.instance = null; // its shown snackbar may be an earlier test's
  }

  /** Signs the member in as the web login leaves the app: login flag, member number and token. */
  public MainScreen signIn(String memberSn) {
    token = server.signIn(memberSn);
    PrefHelper.setBooleanPref(RuntimeEnvironment.getApplication(), "is_login", true);
    GlobalVariable.setMemberSn(Long.parseLong(memberSn));
    GlobalVariable.setAccessToken(token);
    return this;
  }

  /** Opens the main screen with these tabs (as the intro's menu gives them), on the first. */
  public MainScreen open(String... menuIds) {
    ArrayList<IntroMenuItem> menus = new ArrayList<>();
    for (String id : menuIds) {
      IntroMenuItem m = new IntroMenuItem();
      m.displayMenuId = id;
      m.menuTitle = id;
      menus.add(m);
    }
    MainMenuBuilder.initMainTabList(menus);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    return idle(3000);
  }

  /** Lets the main looper and the network threads run for about this long. */
  public MainScreen idle(int millis) {
    for (int t = 0; t < millis; t += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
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
    com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null); // as a person waits for it
    View v = find(activity.getWindow().getDecorView(), text);
    if (v == null) throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // the touch goes up to what takes it
    v.performClick();
    return idle(1000);
  }

  /** Taps the first shown view with this id, as a person would. */
  public MainScreen tap(int id) {
    com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> find(activity.getWindow().getDecorView(), id) != null);
    View v = find(activity.getWindow().getDecorView(), id);
    if (v == null) throw new AssertionError("no view shows #" + activity.getResources().getResourceEntryName(id));
    v.performClick();
    return idle(1000);
  }

  private static View find(View v, Object textOrId) {
    if (!v.isShown()) return null;
    if (textOrId.equals(v.getId()) || v instanceof TextView && textOrId.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), textOrId);
        if (found != null) return found;
      }
    }
    return null;
  }

  public List<String> texts() {
    return texts(activity.getWindow().getDecorView());
  }

  /** What the server answers the signed-in member on this path, as the app's own calls would ask it. */
  public String get(String path) throws java.io.IOException {
    return request("GET", path, null, "Authorization", "Bearer " + token);
  }

  /** One request to the server with these header name/value pairs and JSON body. */
  public String request(String method, String path, String json, String... headers) throws java.io.IOException {
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
    c.setRequestMethod(method);
    for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
    if (json != null) {
      c.setDoOutput(true);
      c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
    try (java.io.InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
  }

  /** Closes the screen (its event subscriptions go with it) and the server. */
  public void stop() {
    if (controller != null) controller.pause().stop().destroy();
    server.stop();
  }
}
