package analytics.tracking;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import app.analytics2.AnalyticsWebInterface;

import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's Firebase (GA4) analytics: the keys its tracking bundles use, the analytics instance
 * (set by init when the app starts), the user data reset at logout and the web pages' bridges.
 */
public final class AnalyticsTracker {
    /** The bundle key naming the kind of log; TrackingSender sends it as the event's name. */
    public static final String EVENT_LOG_TYPE_KEY = "event_log_type";
    public static final String EVENT_LOG_TYPE_SCREEN_VIEW = "screen_view";
    public static final String EVENT_LOG_TYPE_AP_CLICK = "ap_click";
    public static final String EVENT_LOG_TYPE_CUSTOM_EVENT = "custom_event";
    public static final String EVENT_LOG_TYPE_LOGIN = "login";
    public static final String EVENT_LOG_TYPE_SEARCH_LIST = "view_search_results";
    public static final String EVENT_LOG_TYPE_SEARCH_ITEM = "view_item_list";
    public static final String EVENT_LOG_TYPE_SEARCH_SELECT_ITEM = "select_item";
    public static final String EVENT_LOG_TYPE_VIEW_PROMOTION = "view_promotion";
    public static final String EVENT_LOG_TYPE_SELECT_PROMOTION = "select_promotion";

    public static final String EVENT_TYPE_CATEGORY = "event_category";
    public static final String EVENT_TYPE_ACTION = "event_action";
    public static final String EVENT_TYPE_LABEL = "event_label";

    public static final String SCREEN_TYPE_NAME = "screen_name";
    public static final String SCREEN_TYPE_BREAD = "breadcrumb";
    public static final String SCREEN_TYPE_GROUP = "screen_group";

    /** Null until init runs. */
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker() {
    }

    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /** Sends one log, named by its kind, with the bundle's other values as parameters. */
    public static void logEvent(Bundle bundle) {
        if (firebaseAnalytics == null) {
            return;
        }
        Bundle params = new Bundle(bundle);
        String name = params.getString(EVENT_LOG_TYPE_KEY);
        params.remove(EVENT_LOG_TYPE_KEY);
        if (name != null) {
            firebaseAnalytics.logEvent(name, params);
        }
    }

    /** Forgets the logged-in user (at logout). */
    public static void resetUserData(Context context) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(null);
        }
        GoogleAnalyticsUtil.resetUserData();
    }

    /** Lets the page's scripts track through the app: GA4 ("AnalyticsWebInterface") and the tagging tracker. */
    public static void setupWebView(WebView webView) {
        webView.addJavascriptInterface(new AnalyticsWebInterface(webView.getContext()), "AnalyticsWebInterface");
        GoogleAnalyticsUtil.setupWebView(webView);
    }
}
