/*
 * Sends the same marketing-consent request as MarketingAgreeCall but extends APICall directly and
 * reports to the caller's listener. The consent body, built from the notification-permission
 * state, is fixed at construction. The response path updates the stored device push agreement
 * before it checks the status. Neither callback calls callDone or records anything in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import app.util2.PushTokenSync;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MarketingAgreeRetryCall extends APICall {
    private final AgreeYnRequest agreeYN;
    public ApiCallback<ApiResult> actionResponseListener;
    private final String token;

    public MarketingAgreeRetryCall(Context context, String token, boolean isMarketingAgree, ApiCallback<ApiResult> actionResponseListener) {
        super(context, false);
        this.token = token;
        this.agreeYN = new AgreeYnRequest(PushTokenSync.areNotificationsEnabled(), isMarketingAgree);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // An exception thrown while building or enqueuing the request is swallowed; in that case
        // neither listener method runs.
        try {
            this.call = ApiFactory.getAmoreMallInstance().putPushMarketingAgree(this.token, this.agreeYN);
            this.call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The stored device push agreement is updated on every HTTP response, whatever
                    // its status; for example, a 500 still stores the current permission state.
                    // Only transport failures skip this update.
                    PrefHelper.setDevicePushAgree(PushTokenSync.areNotificationsEnabled());
                    if (response.code() == 200) {
                        if (MarketingAgreeRetryCall.this.actionResponseListener != null) {
                            MarketingAgreeRetryCall.this.actionResponseListener.onResponse(response.body());
                        }
                    } else if (MarketingAgreeRetryCall.this.actionResponseListener != null) {
                        MarketingAgreeRetryCall.this.actionResponseListener.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A transport failure only notifies the listener; the stored preference is
                    // left unchanged.
                    if (MarketingAgreeRetryCall.this.actionResponseListener != null) {
                        MarketingAgreeRetryCall.this.actionResponseListener.onFailure();
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
