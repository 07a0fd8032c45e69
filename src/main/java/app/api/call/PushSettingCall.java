/*
 * Reads the server's push and marketing settings for the push token stored under the "gcmid"
 * preference. On success it copies the marketing flag into local preferences before it notifies
 * the optional listener. The token is read from preferences when run() executes, so the current
 * stored token is used. Transport errors are logged and passed to the listener without callDone.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.prefs.PrefHelper;
import app.util2.HangulUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushSettingCall extends APICall {
    public ApiCallback<AgreeYnRequest> actionResponseListener;

    public PushSettingCall(Context context, ApiCallback<AgreeYnRequest> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().getPushSettingAgree(PrefHelper.getStringPref(getContext(), "gcmid"));
        this.call.enqueue(new Callback<AgreeYnRequest>() {
            @Override
            public void onResponse(Call<AgreeYnRequest> call, Response<AgreeYnRequest> response) {
                PushSettingCall.this.callDone(response, PushSettingCall.this);
                // Any status other than 200 calls onFailure, and the stored marketing flag is left
                // unchanged.
                if (response.code() != 200) {
                    if (PushSettingCall.this.actionResponseListener != null) {
                        PushSettingCall.this.actionResponseListener.onFailure();
                    }
                } else {
                    try {
                        // The stored flag changes only when the body and its mktgAgreeYn are
                        // present and non-empty. The comparison ignores case: "Y" or "y" stores
                        // true, "N" or any other non-empty value stores false, and an empty value
                        // leaves the flag as it was.
                        if (!(response.body() == null || HangulUtils.isEmpty(response.body().mktgAgreeYn))) {
                            PrefHelper.setIsMarketingAgreed("Y".equalsIgnoreCase(response.body().mktgAgreeYn));
                        }
                    } catch (Exception e) {
                        // An error while updating the preference is recorded in Crashlytics, but
                        // the listener still receives the body below.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    if (PushSettingCall.this.actionResponseListener != null) {
                        PushSettingCall.this.actionResponseListener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeYnRequest> call, Throwable t) {
                // A transport error reaches Crashlytics and the listener's onFailure, and the
                // stored marketing flag is left unchanged.
                FirebaseCrashlytics.getInstance().recordException(t);
                if (PushSettingCall.this.actionResponseListener != null) {
                    PushSettingCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
