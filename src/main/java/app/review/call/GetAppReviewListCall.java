/*
 * Fetches the app survey's questions through Retrofit's queue once run is called. It passes the
 * ApiResponse body to the listener only on HTTP 200; any other status, or any network or
 * conversion error, ends in the listener's onFailure with no details.
 */
package app.review.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.AppReviewChecker;
import app.review.model.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the survey's questions.
 */
public final class GetAppReviewListCall extends APICall {

    private final ApiCallback<ApiResponse> listener;

    public GetAppReviewListCall(Context context, ApiCallback<ApiResponse> listener) {
        super(context, false);

        this.listener = listener;
    }

    @Override
    public void run() {
        // AppReviewChecker.applClCd is read when run executes, not when the call is built, so any
        // change made in between is what the request carries.
        this.call = ApiFactory.getAmoreMallInstance().getAppReviewQuestions(AppReviewChecker.applClCd, null);
        this.call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                GetAppReviewListCall.this.callDone(response, GetAppReviewListCall.this);
                if (listener == null) return;
                if (response.code() == 200) listener.onResponse(response.body());
                else listener.onFailure();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The exception is recorded in Crashlytics first; callDone is not called on this
                // path.
                FirebaseCrashlytics.getInstance().recordException(t);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
