package com.alvobex.amorepacificmall.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

import analytics.tracking.AnalyticsTracker;
import analytics.tracking.AppsFlyerAttributionListener;

import app.di.AppExtensionInitializer;
import app.di.SfmcInitCallback;
import app.di.StatusBarUpdater;
import app.push.CallbackDispatcher;
import app.push.PushTopicHandler;
import app.util2.AppUiUtils;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.AirbridgeConfig;
import com.alvobex.amorepacificmall.R;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.AiquaTrackerProvider;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.provider.InsiderTrackerProvider;
import com.elvelia.and.base.tracker.util.AppsFlyerUtil;
import com.garnolor.mvvm.base.BaseActivity;
import com.minevel.AiDeal;
import com.syleza.sdk.QG;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

/**
 * The application: keeps the process-wide context and the header colour the status bar follows,
 * and starts the SDKs that nothing else starts.
 */
public class GlobalApplication extends Hilt_GlobalApplication {
    public static GlobalApplication instance;
    public static Context context;
    /** Header background colour from the intro data; -1 (white) until it is set. */
    public static int saveColor = -1;

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static int getSaveColor() {
        return saveColor;
    }

    public static void setSaveColor(int color) {
        saveColor = color;
    }

    @Override
    public void onCreate() {
        instance = this;
        context = getApplicationContext();
        super.onCreate();
        AppExtensionInitializer.initApplicationExtension(this);
        // Marketing Cloud pushes are built by PushTopicHandler and grouped under "message".
        SFMCSdk.configure(this, new PushTopicHandler("message", 0), SfmcInitCallback.INSTANCE);
        AnalyticsTracker.init(this);
        AmoreTracker.init(this, false)
                .addTrackerProvider(new GATrackerProvider(R.xml.global_tracker, true))
                .addTrackerProvider(new AiquaTrackerProvider(getString(R.string.aiqua_app_id), getString(R.string.aiqua_sender_id)))
                .addTrackerProvider(new InsiderTrackerProvider(getString(R.string.insider_partner_name), false))
                .addTrackerProvider(new CollectUserAdidProvider());
        // The message box lists the AIQUA pushes the SDK stored.
        QG.getInstance(this).enablePushNotificationStorage();
        AiDeal.getInstance().configure(this, getString(R.string.aideal_api_key));
        AppsFlyerUtil.init(this, new AppsFlyerAttributionListener());
        // Airbridge: its app name and token are settings; a deferred deep link is always opened.
        AirbridgeConfig airbridgeConfig = new AirbridgeConfig(getString(R.string.airbridge_app_name), getString(R.string.airbridge_app_token));
        airbridgeConfig.setOnDeferredDeeplinkReceiveListener(new CallbackDispatcher(0));
        Airbridge.init(this, airbridgeConfig);
    }

    /** The upper-cased name of the last screen BaseActivity recorded, or "" before the first. */
    public static String getActName(Context ctx) {
        return ctx.getSharedPreferences(BaseActivity.SHARED_PREFERENCES_BASEACTIVITY, Context.MODE_PRIVATE)
                .getString(BaseActivity.SHARED_PREFERENCES_ACTIVITY_NAME, "");
    }

    public static int statusBarHeight(Context ctx) {
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) return;
        activity.runOnUiThread(new StatusBarUpdater(activity, activity.getWindow(), color, 0));
    }

    /** Dims the status bar with the header's dim layer, or gives it back the saved colour. */
    public static void setStatusBarColorDim(Activity activity, boolean dim) {
        if (activity == null || activity.getWindow() == null) return;
        int color = dim ? ColorUtils.blendARGB(saveColor, Color.parseColor("#80000000"), 0.5f) : saveColor;
        activity.runOnUiThread(new StatusBarUpdater(activity, activity.getWindow(), color, dim ? 1 : 0));
    }

    /** Lays the screen out behind a transparent status bar; isLightMode gives it dark icons. */
    public static void setFullScreenStatusBarColor(Activity activity, boolean isLightMode) {
        if (activity == null || activity.getWindow() == null) return;
        Window window = activity.getWindow();
        AppUiUtils.setFullScreenStatusBarContents(activity);
        if (isLightMode) AppUiUtils.setStatusBarContents(activity, true);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
