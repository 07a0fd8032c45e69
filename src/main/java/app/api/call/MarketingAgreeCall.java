/*
 * Sends the user's marketing consent, together with the current notification-permission state, for
 * a push token through BaseApiCall, which obtains the request from getCall(). The request body is
 * fixed at construction. The stored device push agreement, by contrast, is read again from the
 * permission state when a true result arrives.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import app.util2.PushTokenSync;
import retrofit2.Call;

public final class MarketingAgreeCall extends BaseApiCall {
    private final AgreeYnRequest agreeYN;
    private final String token;

    public MarketingAgreeCall(Context context, String token, boolean isMarketingAgree, ApiCallback<ApiResult> listener) {
        // The given listener is not used; on success only the device push agreement is stored.
        super(context, new ApiCallback<ApiResult>() {
            @Override
            public void onResponse(ApiResult item) {
                if (item.result) {
                    PrefHelper.setDevicePushAgree(PushTokenSync.areNotificationsEnabled());
                }
            }

            @Override
            public void onFailure() {
            }
        });
        this.token = token;
        // The permission state is read here, not in getCall(), so a permission change between
        // construction and execution is not reflected in the request.
        this.agreeYN = new AgreeYnRequest(PushTokenSync.areNotificationsEnabled(), isMarketingAgree);
    }

    @Override
    public Call getCall() {
        return ApiFactory.getAmoreMallInstance().putPushMarketingAgree(this.token, this.agreeYN);
    }
}
