/*
 * Sends the member's survey answers, held in a SurveyRequest, through Retrofit's queue once run is
 * called, and reports back through the listener. HTTP 200 passes on the TimedApiResponse body; any
 * other status or transport failure ends in onFailure, which carries neither status nor exception.
 */
package app.review.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.AppReviewChecker;
import app.review.model.TimedApiResponse;
import app.review.request.SurveyRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the survey answers.
 */
public final class SetAppReviewCall extends APICall {
    private final SurveyRequest request;
    private final ApiCallback<TimedApiResponse> listener;

    public SetAppReviewCall(Context context, SurveyRequest request, ApiCallback<TimedApiResponse> listener) {
        super(context, false);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // applClCd is read when run executes, and the held request is sent as it is then, so
        // changes made to it before run are included.
        this.call = ApiFactory.getAmoreMallInstance().registAppReview(AppReviewChecker.applClCd, request);
        this.call.enqueue(new Callback<TimedApiResponse>() {
            @Override
            public void onResponse(Call<TimedApiResponse> call, Response<TimedApiResponse> response) {
                SetAppReviewCall.this.callDone(response, SetAppReviewCall.this);
                // With no listener the answers are still sent and callDone still runs; only the
                // reporting is skipped.
                if (listener == null) return;
                if (response.code() == 200) listener.onResponse(response.body());
                else listener.onFailure();
            }

            @Override
            public void onFailure(Call<TimedApiResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
