/*
 * Keeps the device push token and marketing consent in step with the app server and several SDKs.
 * A token comes from preferences or is fetched from FirebaseMessaging; updateToken stores it with
 * the device id, runs updateSync, then passes it to AppsFlyer as the uninstall token. updateSync
 * sets the QG subscription parameter and, when a token is stored, queues an install call whose
 * response queues the login update and consent calls, then logs the consent. Most steps swallow
 * exceptions, so callers never see a failure.
 */
package app.util2;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syleza.sdk.QG;

import org.json.JSONObject;

import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.api.call.DeviceInfo;
import app.api.call.MarketingAgreeCall;
import app.api.call.PostAppInstallCall;
import app.api.call.PostUpdateLoginCall;
import app.analytics.EventTracker;
import app.analytics.ScreenTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model2.ApiResult;
import app.prefs.PrefHelper;

public final class PushTokenSync {

    public interface PushTokenCallback {
        void onSuccess(String pushToken);
    }

    /**
     * Reflects the system notification setting for the app, not the in-app consent.
     */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(GlobalApplication.getContext()).areNotificationsEnabled();
    }

    public static void initPushToken() {
        try {
            String pushToken = PrefHelper.getPushToken();
            if (!TextUtils.isEmpty(pushToken)) {
                updateToken(pushToken);
            } else {
                // A failed fetch is ignored: no token is stored and nothing syncs until the next
                // call.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        updateToken(task.getResult());
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    public static void sendAgreeMarketing(boolean agreed) {
        String valueOf = String.valueOf(agreed);
        try {
            QG qg = QG.getInstance(GlobalApplication.getContext());
            JSONObject jSONObject = new JSONObject();
            try {
                // The user id is sent only as a SHA-512 hash
                String convertSha512 = CommonUtil.convertSha512(PrefHelper.getUserIdPref(GlobalApplication.getContext()));
                jSONObject.put("current_status", valueOf);
                jSONObject.put("user_id", convertSha512);
            } catch (Exception e) {
                // On failure the event below still goes out, carrying only the fields set before
                // the failure.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            qg.logEvent("consent_changed", jSONObject);
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        // The click event is sent even when the QG event above failed.
        EventTracker.sendApClick(ScreenTracker.makeScreenInfo("\uc571\uc124\uc815\uad00\ub9ac", "Others", "etc"), "MARKETING", "CONSENT", valueOf);
    }

    public static void updateSoftSync(boolean agreed) {
        try {
            // "true" only when the system allows notifications and the user agreed; either one off
            // gives "false".
            QG.getInstance(GlobalApplication.getContext()).setCustomUserParameter("qg_filter_subscription_push", (areNotificationsEnabled() && agreed) ? "true" : "false");
        } catch (Exception unused) {
        }
    }

    public static void updateSync() {
        try {
            updateSoftSync();
            // Without a stored token no server call is queued; updateToken stores the token before
            // calling here.
            if (!TextUtils.isEmpty(PrefHelper.getPushToken())) {
                ApiCallQueue.getInstance().addCall(new PostAppInstallCall(GlobalApplication.getContext(), new DeviceInfo(GlobalApplication.getContext(), PrefHelper.isMarketingAgreed()), new ApiCallback<ApiResult>() {

                    @Override // app.api.ApiCallback
                    public void onFailure() {
                        AppLog.e("CallAppInstall onFailure");
                    }

                    @Override // app.api.ApiCallback
                    public void onResponse(ApiResult apiResult) {
                        // The login update is queued only when the install call succeeded and a
                        // user is logged in; the consent call below is queued whatever the result.
                        if (apiResult.result && PrefHelper.isLogin()) {
                            ApiCallQueue.getInstance().addCall(new PostUpdateLoginCall());
                            // Each addCall is followed by runNext to start the queued call.
                            ApiCallQueue.getInstance().runNext();
                        }
                        ApiCallQueue.getInstance().addCall(new MarketingAgreeCall(GlobalApplication.getContext(), PrefHelper.getPushToken(), PrefHelper.isMarketingAgreed(), null));
                        ApiCallQueue.getInstance().runNext();
                        PushTokenSync.sendAgreeMarketing(PrefHelper.isMarketingAgreed());
                    }
                }));
                // Starts the install call; its callback drives the follow-up calls.
                ApiCallQueue.getInstance().runNext();
            }
        } catch (Exception unused) {
        }
    }

    public static void updateToken(String pushToken) {
        try {
            // The token is saved before updateSync because updateSync and the install callback
            // read it back from preferences.
            PrefHelper.setStringPref("deviceid", CommonUtil.getDeviceId());
            PrefHelper.setPushToken(pushToken);
            updateSync();
            AppsFlyerLib.getInstance().updateServerUninstallToken(GlobalApplication.getContext(), pushToken);
        } catch (Exception unused) {
        }
    }

    public static void updateSoftSync() {
        updateSoftSync(PrefHelper.isMarketingAgreed());
    }

    public static void initPushToken(PushTokenCallback pushTokenCallback) {
        // A null callback falls back to the callback-free path.
        if (pushTokenCallback == null) {
            initPushToken();
        } else {
            String pushToken = PrefHelper.getPushToken();
            if (!TextUtils.isEmpty(pushToken)) {
                updateToken(pushToken);
                // The callback gets the token read back from preferences after updateToken stored
                // it.
                pushTokenCallback.onSuccess(PrefHelper.getPushToken());
            } else {
                // If the fetch fails, the callback is never called.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        updateToken(task.getResult());
                        pushTokenCallback.onSuccess(PrefHelper.getPushToken());
                    }
                });
            }
        }
    }
}
