/*
 * Sends one member's survey-open check through Retrofit's queue once run is called, so the result
 * comes in the callback and not from run. The listener gets the ResultFlag only on HTTP 200; any
 * other status, and any network or conversion error, reaches its onFailure with no details.
 */
package app.review.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.model.ResultFlag;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether the app satisfaction survey is open for this member.
 */
public final class GetAppReviewCheckCall extends APICall {
    private final long memberSn;
    private final ApiCallback<ResultFlag> listener;

    public GetAppReviewCheckCall(Context context, long memberSn, ApiCallback<ResultFlag> listener) {
        super(context, false);
        this.memberSn = memberSn;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The built call goes into the inherited call field before it is enqueued, with memberSn
        // in the request as given.
        this.call = ApiFactory.getAmoreMallInstance().getAppReviewCheck(memberSn);
        this.call.enqueue(new Callback<ResultFlag>() {
            @Override
            public void onResponse(Call<ResultFlag> call, Response<ResultFlag> response) {
                // callDone runs for every response, even with no listener, and before the listener
                // hears anything; transport failures skip it.
                GetAppReviewCheckCall.this.callDone(response, GetAppReviewCheckCall.this);
                if (listener == null) return;
                // Only 200 counts as success: a 204 and a 404 both end in onFailure.
                if (response.code() == 200) listener.onResponse(response.body());
                else listener.onFailure();
            }

            @Override
            public void onFailure(Call<ResultFlag> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
