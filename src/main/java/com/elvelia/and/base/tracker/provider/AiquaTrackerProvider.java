/*
 * Adapts the tracker interface to the QG SDK. Every other method relies on init, which sets the
 * SDK instance that getTracker() returns. Each event passes through the provider's interpreter,
 * and createInterpreter supplies an AiquaInterpreter that yields an event name and a JSON payload.
 * User-data calls copy profile, birth and custom fields onto the SDK, and resetUserData restores a
 * device-ID identity. Exceptions from SDK calls are caught and ignored.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.AiquaInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.syleza.sdk.QG;

import org.json.JSONObject;

public class AiquaTrackerProvider extends TrackerProvider<QG, Pair<String, JSONObject>> {

    private String appId;
    private String senderId;

    public AiquaTrackerProvider(String appId, String senderId) {
        super(null, false);
        trackingType = AmoreTracker.TrackingType.AIQUA;
        this.appId = appId;
        this.senderId = senderId;
    }

    @Override
    public void setPushSubscription(boolean isOn) {
        // The subscription flag is stored as the string "true" or "false", not as a boolean.
        getTracker().setCustomUserParameter("qg_filter_subscription_push", isOn ? "true" : "false");
    }

    @Override
    public TrackerInterpreter<Pair<String, JSONObject>> createInterpreter() {
        return new AiquaInterpreter();
    }

    @Override
    public void init() {
        // initializeSdk needs an Application. With any other Context type, initialization is
        // skipped but the instance is still fetched below.
        if (AmoreTracker.getContext() instanceof Application) {
            QG.initializeSdk((Application) AmoreTracker.getContext(), appId, senderId);
        }
        setTracker(QG.getInstance(AmoreTracker.getContext()));
    }

    @Override
    public void resetUserData() {
        try {
            // Reset uses the device ID as the user ID, sets birth day, month and year to 0 and
            // marks the user logged out. An exception skips the remaining steps without notice.
            getTracker().setUserId(APTrackerUtils.getDeviceId(AmoreTracker.getContext()));
            getTracker().setDayOfBirth(0);
            getTracker().setMonthOfBirth(0);
            getTracker().setYearOfBirth(0);
            getTracker().setCustomUserParameter("login_status", "false");
        } catch (Exception e) {
        }
    }

    @Override
    public void setupWebView(WebView webView) {
        getTracker().addJavaScriptInterface(webView);
    }

    @Override
    public void send(GADataModel gaModel) {
        Pair<String, JSONObject> data = mTrackerInterpreter.doAction(gaModel);
        // When the interpreter returns null, nothing is logged or sent.
        if (data == null) {
            return;
        }
        try {
            // first is the event name and second is its JSON properties.
            getTracker().logEvent(data.first, data.second);
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "    AIQUA tracker send key = " + data.first + ", value : " + data.second);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        try {
            //Set User Login Information
            getTracker().setUserId(userData.userProfileId);

            // Empty birth fields keep the previous value. A non-numeric value throws
            // NumberFormatException, which is caught here and skips only the remaining birth fields.
            try {
                if (!TextUtils.isEmpty(userData.dayOfBirth)) {
                    getTracker().setDayOfBirth(Integer.parseInt(userData.dayOfBirth));
                }
                if (!TextUtils.isEmpty(userData.monthOfBirth)) {
                    getTracker().setMonthOfBirth(Integer.parseInt(userData.monthOfBirth));
                }
                if (!TextUtils.isEmpty(userData.yearOfBirth)) {
                    getTracker().setYearOfBirth(Integer.parseInt(userData.yearOfBirth));
                }
            } catch (NumberFormatException e) {
            }

            // These four values are passed through as given, with no emptiness check.
            getTracker().setCustomUserParameter("user_age", userData.age);
            getTracker().setCustomUserParameter("user_gender", userData.gender);
            getTracker().setCustomUserParameter("user_membership", userData.userLevel);
            getTracker().setCustomUserParameter("is_employee", userData.isEmployee);
            // login_status becomes "true" only when loginStatus is "Y" and loginType is "AUTO".
            // Otherwise it is left unchanged, so a "false" set by resetUserData stays.
            if ("Y".equals(userData.loginStatus) && "AUTO".equals(userData.loginType)) {
                getTracker().setCustomUserParameter("login_status", "true");
            }
        } catch (Exception e) {
        }
    }
}
