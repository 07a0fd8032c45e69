/*
 * Requests a fresh token and hands the result to an ApiCallback. The constructor turns off the
 * inherited error popup for this call. On status 200, run's callback stores the token cookie from
 * the response before giving the body to the listener. Any other status goes straight to
 * onFailure. A transport error is recorded in Crashlytics and passed to callDone with the
 * throwable. callDone is called only on the transport-error path.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.TokenInfo;
import app.util2.CookieHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenRefreshCall extends APICall {

    public ApiCallback<TokenInfo> actionResponseListener;

    public TokenRefreshCall(Context context, ApiCallback<TokenInfo> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        // Must be set after super(context), so the value the base constructor assigned is
        // overridden for this call only.
        enableErrorPopup = false;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(2).getToken();
        call.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                if (response.code() == 200) {
                    try {
                        // Runs before the listener is notified, so a listener that sends a
                        // follow-up request can use the newly stored cookie; "RefreshAPI" is
                        // passed as a label along with the response.
                        CookieHelper.saveTokenCookieInHeader("RefreshAPI", response);
                    } catch (Exception e) {
                        // a failure to store the token cookie does not fail the refresh
                    }
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenInfo> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // This overload receives the throwable itself and this call object, unlike the
                // ResultType form used by the store calls.
                callDone(t, TokenRefreshCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
